// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.f.a.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.f.a;

public class a {
    public static class a_2 {
        public android.graphics.drawable.Drawable a;
        public byte[] b;
    }
}
