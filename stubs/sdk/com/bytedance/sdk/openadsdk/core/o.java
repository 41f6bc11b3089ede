// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.o: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core;

public class o {
    public static Object a(com.bytedance.sdk.openadsdk.core.o p0) { return null; }

    public static void a(com.bytedance.sdk.openadsdk.core.o p0, com.bytedance.sdk.openadsdk.core.n.a p1) {}

    public static void a(com.bytedance.sdk.openadsdk.core.o p0, long p1, String p2, int p3, com.bytedance.sdk.openadsdk.core.o.a p4, String p5, int p6, String p7) {}

    public static org.json.JSONObject a(com.bytedance.sdk.openadsdk.core.o p0, org.json.JSONObject p1) { return null; }

    public static class a {
        public String a;
        public int b;
        public Object c;
        public com.bytedance.sdk.openadsdk.core.f.a e;
        public String f;

        public com.bytedance.sdk.openadsdk.core.o.a a(org.json.JSONObject p0, com.bytedance.sdk.openadsdk.AdSlot p1) { return null; }
    }
}
