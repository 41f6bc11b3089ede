// Stand-in for the not-served Urban Airship push SDK: message center screen; shows nothing.
package com.urbanairship.messagecenter;

public class MessageActivity {
    public static String a(MessageActivity activity) { return null; }
    public static void a(MessageActivity activity, String messageId) {}
}
