// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.common.a_2: plain, shows no ads.
package com.mintegral.msdk.base.common;

public class a_2 {
    public static String D;
    public static String E;
    public static String z;
}
