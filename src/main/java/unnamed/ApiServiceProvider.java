package unnamed;

import com.sydania.api.Api;
import com.sydania.api.NetworkServiceImpl;

/**
 * The interactors' way to the Retrofit service of one backend host. Instances are cached per URL
 * in NetworkServiceImpl, so every caller of the same host shares one client.
 */
public final class ApiServiceProvider {

    public static Api create(String baseUrl) {
        return NetworkServiceImpl.getInstance(baseUrl).use();
    }
}
