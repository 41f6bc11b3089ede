// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.a.b_2: plain, shows no ads.
package com.ss.android.downloadlib.a;

public class b_2 {
    public static com.ss.android.downloadlib.a.b_2 a() { return null; }

    public void a(String p0) {}

    public static class a {
        public static com.ss.android.downloadlib.a.b_2.a a(org.json.JSONObject p0) { return null; }
    }
}
