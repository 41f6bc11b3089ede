// Stand-in for the Umeng analytics SDK class com.umeng.commonsdk.proguard.b: plain, sends no data.
package com.umeng.commonsdk.proguard;

public class b {
    public static boolean a() { return false; }

    public static void a(boolean p0) {}

    public static org.json.JSONArray b(android.content.Context p0) { return null; }
}
