// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.system.a: plain, shows no ads.
package com.mintegral.msdk.system;

public class a {
    public static boolean a(android.content.Context p0) { return false; }

    public static boolean a(android.content.Context p0, String p1) { return false; }

    public static android.content.Context a(com.mintegral.msdk.system.a p0) { return null; }

    public static void a(com.mintegral.msdk.system.a p0, android.content.Context p1) {}

    public static void b(com.mintegral.msdk.system.a p0, android.content.Context p1) {}
}
