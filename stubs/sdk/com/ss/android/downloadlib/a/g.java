// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.a.g: plain, shows no ads.
package com.ss.android.downloadlib.a;

public class g {
    public void l() {}
}
