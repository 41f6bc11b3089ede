// Stand-in for the Pangle ad SDK class com.bytedance.sdk.adnet.a.b.a: plain, shows no ads.
package com.bytedance.sdk.adnet.a.b;

public interface a extends com.bytedance.sdk.adnet.core.m.a<java.io.File> {
    java.io.File a(String p0);

    void a(String p0, java.io.File p1);

    void a(long p0, long p1);

    java.io.File b(String p0);
}
