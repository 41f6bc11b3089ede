// Stand-in for the DataEye analytics SDK class com.dataeye.c.s: plain, sends no data.
package com.dataeye.c;

public class s {
    public static Object a() { return null; }

    public static void a(com.dataeye.a.d p0) {}

    public static com.dataeye.c.s.Task c() { return null; }

    public interface Task {
        void a();
    }
}
