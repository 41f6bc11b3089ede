// Stand-in for the DataEye analytics SDK class com.dataeye.b.c: plain, sends no data.
package com.dataeye.b;

public class c {
    public c(byte[] p0) {}
}
