// Stand-in for the DataEye analytics SDK class com.dataeye.c.x: plain, sends no data.
package com.dataeye.c;

public class x {
    public static void a(String p0) {}

    public static void b(String p0) {}
}
