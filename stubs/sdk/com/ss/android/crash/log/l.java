// Stand-in for the Pangle ad SDK class com.ss.android.crash.log.l: plain, shows no ads.
package com.ss.android.crash.log;

public class l {
    public static boolean a(String p0, Object p1) { return false; }
}
