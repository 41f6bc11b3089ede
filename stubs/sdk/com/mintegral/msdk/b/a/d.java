// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.b.a.d: plain, shows no ads.
package com.mintegral.msdk.b.a;

public class d {
    public void a(String p0) {}

    public void a(org.json.JSONObject p0) {}
}
