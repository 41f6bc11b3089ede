/*
 * A success event for tab-level UI actions, identified by one of the TYPE_ string constants plus
 * an optional message. Both fields are public and have setters, so a change made by one subscriber
 * is visible to others holding the same instance.
 */
package com.sydania.api.event;

public class UITabEvent extends SuccessEvent {

    public static final String TYPE_LOGOUT = "logout";
    public static final String TYPE_REFRESH = "refresh";
    public static final String TYPE_UPDATE_USER_DATA = "update_user_data";
    public static final String TYPE_EMPTY_QUESTIONS = "empty_questions";

    public String type;
    public String message = "";

    /**
     * The message defaults to an empty string, matching the field initializer.
     */
    public UITabEvent(String type) {
        this(type, "");
    }

    public UITabEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
