// Stand-in for the Pangle ad SDK class com.bytedance.sdk.adnet.core.m: plain, shows no ads.
package com.bytedance.sdk.adnet.core;

public class m<T> {
    public T a;
    public com.bytedance.sdk.adnet.face.a.a_2 b;
    public com.bytedance.sdk.adnet.err.a c;
    public long e;
    public long f;

    public interface a<T> {
        void a(com.bytedance.sdk.adnet.core.m<T> p0);

        void b(com.bytedance.sdk.adnet.core.m<T> p0);
    }
}
