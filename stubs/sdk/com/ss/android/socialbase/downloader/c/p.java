// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.c.p: plain, shows no ads.
package com.ss.android.socialbase.downloader.c;

public class p {
    public String a() { return null; }

    public boolean a(boolean p0) { return false; }

    public void a(int p0, com.ss.android.socialbase.downloader.f.c p1, String p2, String p3) {}
}
