// Stand-in for the DataEye analytics SDK class com.dataeye.c.m: plain, sends no data.
package com.dataeye.c;

public class m {
}
