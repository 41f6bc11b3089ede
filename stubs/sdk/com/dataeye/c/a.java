// Stand-in for the DataEye analytics SDK class com.dataeye.c.a: plain, sends no data.
package com.dataeye.c;

public class a {
    public static Object b() { return null; }

    public static Object f() { return null; }
}
