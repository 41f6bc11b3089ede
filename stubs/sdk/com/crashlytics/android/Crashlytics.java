// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: crash-reporting kit; keeps and sends nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static void setUserIdentifier(String identifier) {}

    public static void setUserEmail(String email) {}

    public static void setUserName(String name) {}
}
