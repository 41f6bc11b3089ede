// Stand-in for the DataEye analytics SDK class com.dataeye.c.ak: plain, sends no data.
package com.dataeye.c;

public class ak {
    public static long a;
    public static long b;
    public static boolean c;

    public static android.os.Handler d() { return null; }
}
