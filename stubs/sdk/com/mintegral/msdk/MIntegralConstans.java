// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.MIntegralConstans: plain, shows no ads.
package com.mintegral.msdk;

public class MIntegralConstans {
    public static boolean DEBUG;
    public static boolean IS_SP_CBT_CF;
    public static boolean NATIVE_SHOW_LOADINGPAGER;
}
