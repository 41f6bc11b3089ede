/*
 * An event carrying a message string that is empty when built with no arguments; it does not
 * extend SuccessEvent.
 */
package com.sydania.api.event;

public class UpdateEvent{

    public String message;

    public UpdateEvent(){
        message = "";
    }

    public UpdateEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
