// Stand-in for the Pangle ad SDK class com.ss.android.crash.log.n: plain, shows no ads.
package com.ss.android.crash.log;

public class n {
    public static void a(String p0) {}
}
