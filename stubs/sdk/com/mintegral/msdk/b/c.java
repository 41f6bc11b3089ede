// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.b.c: plain, shows no ads.
package com.mintegral.msdk.b;

public class c {
    public static String a() { return null; }
}
