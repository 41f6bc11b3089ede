/*
 * A failure notice posted on the RxBus, carrying a type from the string constants, a status and a
 * message. The Type annotation has no members and is kept only in source, so it tags type strings
 * without any compiler check on their values.
 */
package com.sydania.api.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FailureEvent {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final String INSIGHT = "insight";
    public static final String QUESTION = "question";
    public static final String KNOWLEDGE = "knowledge";
    public static final String MAP = "map";
    public static final String UPLOAD = "upload";
    public static final String GENERAL = "general";
    public static final String SETTING_LANGUAGE = "setting_language";


    public String message;
    public String status;
    public @Type
    String type;

    /**
     * Delegates through the two-argument constructor, giving GENERAL, status "-1" and an empty
     * message.
     */
    public FailureEvent() {
        this(GENERAL, "");
    }

    public FailureEvent(@Type String type, String message) {
        this(GENERAL, "-1", message);
    }

    public FailureEvent(@Type String type, String status, String message) {
        this.type = type;
        this.status = status;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public
    @Type
    String getType() {
        return type;
    }
}
