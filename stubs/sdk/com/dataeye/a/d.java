// Stand-in for the DataEye analytics SDK class com.dataeye.a.d: plain, sends no data.
package com.dataeye.a;

public class d {
    public java.util.Map<String,Object> b;

    public void a(com.dataeye.b.c p0) {}
}
