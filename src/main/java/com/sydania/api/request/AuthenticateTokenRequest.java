/*
 * Holds the fields for token-based authentication. Its Gson keys are lowercase forms that differ
 * from those of AuthenticateRequest, for example "appversion" and "timezone".
 */
package com.sydania.api.request;

import com.google.gson.annotations.SerializedName;

public class AuthenticateTokenRequest {

    @SerializedName("email")
    public String email;
    @SerializedName("token")
    public String token;
    @SerializedName("locale")
    public String locale;
    /**
     * interface is a reserved word in Java, so the field is named iface and mapped to that key.
     */
    @SerializedName("interface")
    public String iface;
    @SerializedName("appversion")
    public String appversion;
    /**
     * Unlike the Float gmtOffset of the other requests, this offset is a String.
     */
    @SerializedName("offset")
    public String offset;
    @SerializedName("timezone")
    public String timezone;

    public AuthenticateTokenRequest(String email, String token, String locale, String iface, String appversion, String offset, String timezone) {
        this.email = email;
        this.token = token;
        this.locale = locale;
        this.iface = iface;
        this.appversion = appversion;
        this.offset = offset;
        this.timezone = timezone;
    }
}
