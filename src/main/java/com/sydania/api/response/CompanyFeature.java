/*
 * A name and data pair for one company feature; AuthenticateDataResponse.getFeatureByKey matches
 * on name and returns data.
 */
package com.sydania.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyFeature {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("data")
    @Expose
    public String data;

    public CompanyFeature (String name, String data) {
        this.name = name;
        this.data = data;
    }
}
