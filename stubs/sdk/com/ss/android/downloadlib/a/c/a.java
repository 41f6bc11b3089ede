// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.a.c.a: plain, shows no ads.
package com.ss.android.downloadlib.a.c;

public class a {
    public static com.ss.android.downloadlib.a.c.a a(org.json.JSONObject p0) { return null; }

    public boolean b() { return false; }
}
