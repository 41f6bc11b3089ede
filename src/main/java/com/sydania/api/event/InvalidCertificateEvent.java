/*
 * Wraps one OkHttp Request so a bus subscriber can see which call the event concerns.
 */
package com.sydania.api.event;

import okhttp3.Request;

public class InvalidCertificateEvent {

    public Request request;

    public InvalidCertificateEvent(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }
}
