// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.appdownloader.b_2: plain, shows no ads.
package com.ss.android.socialbase.appdownloader;

public class b_2 {
    public com.ss.android.socialbase.appdownloader.b.d b() { return null; }

    public static com.ss.android.socialbase.appdownloader.b_2 l() { return null; }
}
