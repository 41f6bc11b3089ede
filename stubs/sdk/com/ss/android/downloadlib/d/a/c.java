// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.d.a.c: plain, shows no ads.
package com.ss.android.downloadlib.d.a;

public class c {
    public static java.util.concurrent.atomic.AtomicInteger d;

    public void run() {}
}
