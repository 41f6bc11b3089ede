/*
 * Reply to the step before login: company id, authentication type, an SSO URL, the user's names
 * and a first-time-login flag, all boxed so missing keys stay null.
 */
package com.sydania.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreAuthDataResponse extends BaseDataResponse {

    @SerializedName("companyId")
    @Expose
    public Integer companyId;
    @SerializedName("authType")
    @Expose
    public String  authType;
    @SerializedName("ssoURL")
    @Expose
    public String  ssoURL;
    @SerializedName("lastName")
    @Expose
    public String  lastName;
    @SerializedName("firstName")
    @Expose
    public String  firstName;
    @SerializedName("firstTimeLogin")
    @Expose
    public Boolean firstTimeLogin;

}
