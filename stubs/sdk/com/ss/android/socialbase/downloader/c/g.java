// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.c.g: plain, shows no ads.
package com.ss.android.socialbase.downloader.c;

public class g {
    public void a(com.ss.android.socialbase.downloader.f.c p0) throws android.os.RemoteException {}

    public void a(com.ss.android.socialbase.downloader.f.c p0, com.ss.android.socialbase.downloader.d.a p1) throws android.os.RemoteException {}

    public void b(com.ss.android.socialbase.downloader.f.c p0) throws android.os.RemoteException {}

    public void b(com.ss.android.socialbase.downloader.f.c p0, com.ss.android.socialbase.downloader.d.a p1) throws android.os.RemoteException {}

    public void c(com.ss.android.socialbase.downloader.f.c p0) throws android.os.RemoteException {}

    public void c(com.ss.android.socialbase.downloader.f.c p0, com.ss.android.socialbase.downloader.d.a p1) throws android.os.RemoteException {}

    public void d(com.ss.android.socialbase.downloader.f.c p0) throws android.os.RemoteException {}

    public void e(com.ss.android.socialbase.downloader.f.c p0) throws android.os.RemoteException {}

    public void f(com.ss.android.socialbase.downloader.f.c p0) throws android.os.RemoteException {}

    public void g(com.ss.android.socialbase.downloader.f.c p0) throws android.os.RemoteException {}

    public void h(com.ss.android.socialbase.downloader.f.c p0) throws android.os.RemoteException {}
}
