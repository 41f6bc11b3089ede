/*
 * Pairs the home and work points of a user's location; each is null when its key is absent from
 * the JSON.
 */
package com.sydania.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthLocationResponse {

    @SerializedName("home")
    @Expose
    public AuthLocationItem home;
    @SerializedName("work")
    @Expose
    public AuthLocationItem work;

}
