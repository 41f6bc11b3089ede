// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.a.e_2: plain, shows no ads.
package com.ss.android.downloadlib.a;

public class e_2 {
    public void e() {}
}
