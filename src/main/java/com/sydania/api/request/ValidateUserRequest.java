/*
 * Carries the same client details as AuthenticateRequest, with a user id in place of credentials.
 * Gson's SerializedName keeps each JSON key equal to its field name.
 */
package com.sydania.api.request;

import com.google.gson.annotations.SerializedName;

public class ValidateUserRequest {

    @SerializedName("userId")
    public Integer userId;
    @SerializedName("clientInterface")
    public String clientInterface;
    @SerializedName("appVersion")
    public String appVersion;
    /**
     * Boxed Float, like the Integer userId, so either one may be null.
     */
    @SerializedName("gmtOffset")
    public Float gmtOffset;
    @SerializedName("timeZone")
    public String timeZone;

    public ValidateUserRequest(Integer userId, String clientInterface, String appVersion, Float gmtOffset, String timeZone) {
        this.userId = userId;
        this.clientInterface = clientInterface;
        this.appVersion = appVersion;
        this.gmtOffset = gmtOffset;
        this.timeZone = timeZone;
    }
}
