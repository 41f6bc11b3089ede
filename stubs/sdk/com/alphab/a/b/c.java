// Stand-in for the Alphab ad SDK class com.alphab.a.b.c: plain, shows no ads.
package com.alphab.a.b;

public class c {
    public String b;
    public com.mintegral.msdk.base.common.net.l e;

    public static Object a(com.alphab.a.b.c p0) { return null; }

    public static void a(com.alphab.a.b.c p0, Object p1, Object p2) {}

    public static Object b(com.alphab.a.b.c p0) { return null; }

    public static String c(com.alphab.a.b.c p0) { return null; }
}
