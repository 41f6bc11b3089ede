/*
 * Carries the profile and session data returned by authentication: user and company details,
 * locale and recommended app versions, a token, saved locations and a list of company features.
 * Gson fills the annotated fields from the JSON keys named in @SerializedName. The fields
 * inherited from the raw BaseDataResponse sit alongside them. Feature switches are read by passing
 * one of the static key strings to getFeatureByKey.
 */
package com.sydania.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthenticateDataResponse extends BaseDataResponse {

    @SerializedName("acceptedToS")
    @Expose
    public              Boolean              acceptedToS;
    /**
     * Primitive long, so a missing companyId reads as 0 rather than null; registered and lastUsed
     * behave the same way.
     */
    @SerializedName("companyId")
    @Expose
    public              long                 companyId;
    @SerializedName("companyName")
    @Expose
    public              String               companyName;
    @SerializedName("currentLocale")
    @Expose
    public              String               currentLocale;
    @SerializedName("currentQsnLocale")
    @Expose
    public              String               currentQsnLocale;
    @SerializedName("defaultLanguage")
    @Expose
    public              String               defaultLanguage;
    @SerializedName("email")
    @Expose
    public              String               email;
    @SerializedName("firstName")
    @Expose
    public              String               firstName;
    @SerializedName("recommendedAndroidVersion")
    @Expose
    public              String               recommendedAndroidVersion;
    @SerializedName("recommendedIosVersion")
    @Expose
    public              String               recommendedIosVersion;
    @SerializedName("lastName")
    @Expose
    public              String               lastName;
    @SerializedName("companyLogo")
    @Expose
    public              String               companyLogo;
    @SerializedName("registered")
    @Expose
    public              long                 registered;
    @SerializedName("lastUsed")
    @Expose
    public              long                 lastUsed;
    /**
     * Filled from the JSON key userId, not id.
     */
    @SerializedName("userId")
    @Expose
    public              int                  id;
    @SerializedName("token")
    @Expose
    public              String               token;
    @SerializedName("location")
    @Expose
    public              AuthLocationResponse location;
    @SerializedName("appVersion")
    @Expose
    public              String               appVersion;
    @SerializedName("phone")
    @Expose
    public              String               phone;
    @SerializedName("owntermsUrl")
    @Expose
    public              String               owntermsUrl;
    /**
     * Stays null when the reply has no companyFeatures key; getFeatureByKey treats that as having
     * no features.
     */
    @SerializedName("companyFeatures")
    @Expose
    public              List<CompanyFeature> companyFeatures           = null;
    /**
     * Feature names for getFeatureByKey; being static, Gson neither reads nor writes them.
     */
    public static final String               disableUpload             = "app_disableprofileupload";
    public static final String               disableContent            = "app_disable_content";
    public static final String               disableSharing            = "app_disable_sharing";
    public static final String               disableReactions          = "app_disable_reactions";
    public static final String               disableRecommendations     = "app_disable_recommendations";
    public static final String               disableMap                = "app_disablemap";
    public static final String               enableWebResult            = "app_enable_webresults";


    /**
     * Scans every feature without stopping early and keeps the data of the last one whose name
     * equals key, so entries (x,"1") then (x,"2") give "2". Returns null when the list is null or
     * nothing matches.
     */
    public String getFeatureByKey(String key) {
        String data = null;
        if (companyFeatures != null) {
            for (CompanyFeature f : companyFeatures) {
                if (f.name.equals(key)) {
                    data = f.data;
                }
            }
        }
        return data;
    }
}
