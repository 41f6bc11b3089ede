/*
 * Holds the login fields sent to authenticate; Gson's SerializedName fixes the JSON key for each
 * field.
 */
package com.sydania.api.request;

import com.google.gson.annotations.SerializedName;

public class AuthenticateRequest {

    /**
     * The email field goes out under the JSON key "username".
     */
    @SerializedName("username")
    public String email;
    @SerializedName("password")
    public String password;
    @SerializedName("clientInterface")
    public String clientInterface;
    @SerializedName("appVersion")
    public String appVersion;
    /**
     * Boxed rather than primitive, so it may be left null.
     */
    @SerializedName("gmtOffset")
    public Float gmtOffset;
    @SerializedName("timeZone")
    public String timeZone;

    public AuthenticateRequest(String email, String password, String clientInterface, String appVersion, Float gmtOffset, String timeZone) {
        this.email = email;
        this.password = password;
        this.clientInterface = clientInterface;
        this.appVersion = appVersion;
        this.gmtOffset = gmtOffset;
        this.timeZone = timeZone;
    }
}
