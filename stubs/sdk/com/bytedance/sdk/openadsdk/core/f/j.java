// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.f.j: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.f;

public class j {
    public String A() { return null; }

    public String D() { return null; }

    public int E() { return 0; }

    public boolean I() { return false; }

    public boolean M() { return false; }

    public com.bytedance.sdk.openadsdk.core.f.j.Video o() { return null; }

    public int q() { return 0; }

    public interface Video {
        Object g();
    }
}
