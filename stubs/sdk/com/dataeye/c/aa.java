// Stand-in for the DataEye analytics SDK class com.dataeye.c.aa: plain, sends no data.
package com.dataeye.c;

public class aa {
    public static Object b;
    public static Object c_3;
    public static Object d;

    public static void a(android.content.Context p0) {}
}
