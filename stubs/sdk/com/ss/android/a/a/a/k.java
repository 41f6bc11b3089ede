// Stand-in for the Pangle ad SDK class com.ss.android.a.a.a.k: plain, shows no ads.
package com.ss.android.a.a.a;

public interface k {
    void a();

    void a(String p0);
}
