// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.f.d: plain, shows no ads.
package com.ss.android.socialbase.downloader.f;

public class d {
    public com.ss.android.socialbase.downloader.f.c a() { return null; }

    public Object b() { return null; }

    public Object c() { return null; }

    public Object d() { return null; }

    public Object f() { return null; }

    public Object g() { return null; }

    public Object h() { return null; }

    public Object i() { return null; }

    public Object j() { return null; }

    public Object k() { return null; }

    public Object l() { return null; }
}
