// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.widget.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.widget;

public class a {
    public com.bytedance.sdk.openadsdk.core.widget.a.a_2 a;

    public static class a_2 {
        public void b() {}
    }
}
