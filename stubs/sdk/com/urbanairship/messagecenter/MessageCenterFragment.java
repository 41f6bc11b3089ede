// Stand-in for the not-served Urban Airship push SDK: message center list; shows nothing.
package com.urbanairship.messagecenter;

public class MessageCenterFragment {
    public static void a(MessageCenterFragment fragment) {}
}
