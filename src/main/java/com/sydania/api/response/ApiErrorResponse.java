/*
 * One error entry from an API reply, a numeric code plus a message, filled by Gson from the code
 * and message keys.
 */
package com.sydania.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiErrorResponse implements Serializable {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String  message;

}
