/*
 * Pairs a username with a password; both fields are public and set once by the constructor.
 */
package com.sydania.api.request;

public class FirstTimeLoginValidateRequest {
    public String username;
    public String password;

    public FirstTimeLoginValidateRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
