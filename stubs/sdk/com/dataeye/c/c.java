// Stand-in for the DataEye analytics SDK class com.dataeye.c.c: plain, sends no data.
package com.dataeye.c;

public class c {
    public static int q;

    public static void a(boolean p0) {}

    public static Object e() { return null; }

    public static int k() { return 0; }

    public static void m() {}
}
