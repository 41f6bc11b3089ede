// Stand-in for the DataEye analytics SDK class com.dataeye.c.af: plain, sends no data.
package com.dataeye.c;

public class af {
    public static byte[] a(byte[] p0) { return null; }
    public static org.apache.http.HttpResponse b(String url, com.dataeye.a.c request) { return null; }
}
