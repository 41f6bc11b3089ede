/*
 * Describes a configured API client: locale sets the request language and returns the service for
 * chaining, and use returns the Api to call.
 */
package com.sydania.api;

public interface NetworkService {
    String BASE_PHP_BACKEND_URL = "https://api.service.example";
    String BASE_AUTH_API_URL = "https://login.service.example";
    String BASE_GATEWAY_API_URL = "https://gateway.service.example";
    String BASE_JAVA_BACKEND_URL = "https://apiv2.service.example";
    String BASE_APP_SIMPLE = "https://app.service.example/";
    String GOOGLE_MAPS_BACKEND_URL = "https://maps.googleapis.com";
    /**
     * A format pattern whose %d takes a numeric user id.
     */
    String IMAGE_SERVER_SUFFIX = "users/%d?medium";

    NetworkService locale(String lang);

    Api use();
}
