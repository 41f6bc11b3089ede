// Stand-in for the DataEye analytics SDK class com.dataeye.a.c: plain, sends no data.
package com.dataeye.a;

public class c {
    public Object a;
    public Object b;
    public Object c;
    public int d;
    public Object e;
    public Object f;
    public Object g;
}
