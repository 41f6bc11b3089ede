// Stand-in for the Alphab ad SDK class com.alphab.a.a_2: plain, shows no ads.
package com.alphab.a;

public class a_2 {
    public static String a(Object p0) { return null; }
}
