// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.f: plain, shows no ads.
package com.ss.android.downloadlib;

public class f {
    public static com.ss.android.downloadlib.f a() { return null; }

    public com.ss.android.downloadlib.a.e_2 b(String p0) { return null; }
}
