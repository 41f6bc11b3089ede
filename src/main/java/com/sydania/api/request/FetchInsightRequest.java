/*
 * Carries a personal flag and two strings, from and to, all public and set by the constructor.
 */
package com.sydania.api.request;

public class FetchInsightRequest {
    public boolean personal;
    public String from;
    public String to;

    public FetchInsightRequest(boolean personal, String from, String to){
        this.personal = personal;
        this.from = from;
        this.to = to;
    }
}
