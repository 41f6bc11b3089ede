package com.sydania.api.request;

/**
 * First login of a new user: the e-mail goes as "username", with the names and the chosen
 * password.
 */
public class FirstTimeLoginRequest {
    public String username;
    public String firstName;
    public String lastName;
    public String password;

    public FirstTimeLoginRequest(String username, String firstName, String lastName, String password) {
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
    }
}
