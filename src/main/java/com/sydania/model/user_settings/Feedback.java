/*
 * Carries one feedback message with debug text and locale; Gson writes the email field under the
 * JSON key "userid".
 */
package com.sydania.model.user_settings;

import com.google.gson.annotations.SerializedName;

public class Feedback {
    public String debug;

    @SerializedName("userid")
    public String email;

    public String feedback;

    public String locale;

    public Feedback(String email, String feedback, String debug, String locale) {
        super();
        this.email = email;
        this.feedback = feedback;
        this.debug = debug;
        this.locale = locale;
    }
}
