// Stand-in for the Alphab ad SDK class com.alphab.a_2: plain, shows no ads.
package com.alphab;

public class a_2 {
    public static Object a_4;
    public static Object b;
}
