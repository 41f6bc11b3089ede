// Stand-in for the Pangle ad SDK class com.ss.android.crash.log.k: plain, shows no ads.
package com.ss.android.crash.log;

public class k {
    public static Object b() { return null; }

    public static com.ss.android.crash.log.k.Config c(com.ss.android.crash.log.k p0) { return null; }

    public interface Config {
        Object a();
    }
}
