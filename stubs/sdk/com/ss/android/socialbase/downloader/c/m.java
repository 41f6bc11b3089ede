// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.c.m: plain, shows no ads.
package com.ss.android.socialbase.downloader.c;

public interface m {
    void a(com.ss.android.socialbase.downloader.f.c p0);

    void a(com.ss.android.socialbase.downloader.f.c p0, com.ss.android.socialbase.downloader.d.a p1);

    void b(com.ss.android.socialbase.downloader.f.c p0);

    void b(com.ss.android.socialbase.downloader.f.c p0, com.ss.android.socialbase.downloader.d.a p1);

    void c(com.ss.android.socialbase.downloader.f.c p0);

    void c(com.ss.android.socialbase.downloader.f.c p0, com.ss.android.socialbase.downloader.d.a p1);

    void d(com.ss.android.socialbase.downloader.f.c p0);

    void e(com.ss.android.socialbase.downloader.f.c p0);

    void f(com.ss.android.socialbase.downloader.f.c p0);

    void g(com.ss.android.socialbase.downloader.f.c p0);

    void h(com.ss.android.socialbase.downloader.f.c p0);
}
