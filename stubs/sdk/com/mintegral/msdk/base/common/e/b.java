// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.common.e.b: plain, shows no ads.
package com.mintegral.msdk.base.common.e;

public class b {
    public java.util.Map<Long,Object> b;
    public java.util.concurrent.atomic.AtomicReference<Object> c;

    public void a() {}
}
