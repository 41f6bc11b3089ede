// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.i.f: plain, shows no ads.
package com.bytedance.sdk.openadsdk.i;

public class f {
    public interface a {
        void a();

        void b();

        void c();
    }
}
