// Stand-in for the Pangle ad SDK class com.ss.android.a.a.a_2: plain, shows no ads.
package com.ss.android.a.a;

public interface a_2 {
    com.ss.android.a.a.a_2 a(String p0);

    com.ss.android.a.a.a_2 a(com.ss.android.a.a.a.e p0);

    com.ss.android.a.a.a_2 a(com.ss.android.a.a.a.f p0);

    com.ss.android.a.a.a_2 a(com.ss.android.a.a.a.g p0);

    com.ss.android.a.a.a_2 a(com.ss.android.a.a.a.h p0);

    com.ss.android.a.a.a_2 a(com.ss.android.a.a.a.i p0);

    com.ss.android.a.a.a_2 a(com.ss.android.a.a.c.a p0);
}
