// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: user data of a report.
package com.crashlytics.android.core;

public class UserMetaData {
    public String id;
    public String name;
    public String email;
}
