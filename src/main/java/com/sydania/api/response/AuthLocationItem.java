/*
 * A single latitude and longitude pair read by Gson; the boxed Doubles stay null when a key is
 * missing.
 */
package com.sydania.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthLocationItem {

    @SerializedName("lat")
    @Expose
    public Double lat;
    @SerializedName("lng")
    @Expose
    public Double lng;

}
