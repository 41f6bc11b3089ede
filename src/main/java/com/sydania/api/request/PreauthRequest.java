/*
 * Wraps only a username, which goes out under the JSON key "username" through Gson's
 * SerializedName.
 */
package com.sydania.api.request;

import com.google.gson.annotations.SerializedName;

public class PreauthRequest {

    @SerializedName("username")
    public String username;

    public PreauthRequest(String username) {
        this.username = username;
    }

}
