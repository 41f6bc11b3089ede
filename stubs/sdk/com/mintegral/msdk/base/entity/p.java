// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.entity.p: plain, shows no ads.
package com.mintegral.msdk.base.entity;

public class p {
    public static int a_4;
    public static int b;

    public void a(int p0) {}

    public void k(Object p0) {}

    public void m(Object p0) {}
}
