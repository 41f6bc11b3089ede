package com.sydania.api.domain;

/**
 * A failed backend call: the code (see ApiErrors) picks the error screen, the message is the
 * server's text.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
