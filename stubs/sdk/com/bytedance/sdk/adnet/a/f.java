// Stand-in for the Pangle ad SDK class com.bytedance.sdk.adnet.a.f: plain, shows no ads.
package com.bytedance.sdk.adnet.a;

public class f {
    public f(int p0, String p1, String p2, com.bytedance.sdk.adnet.core.m.a p3) {}

    public java.util.Map<String,String> getHeaders() throws com.bytedance.sdk.adnet.err.a { return null; }
}
