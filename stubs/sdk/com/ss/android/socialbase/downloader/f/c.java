// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.f.c: plain, shows no ads.
package com.ss.android.socialbase.downloader.f;

public class c {
    public Object ae() { return null; }

    public Object e() { return null; }

    public String f() { return null; }

    public String h() { return null; }

    public Object i() { return null; }
}
