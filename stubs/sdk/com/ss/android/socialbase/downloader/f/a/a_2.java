// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.f.a.a_2: plain, shows no ads.
package com.ss.android.socialbase.downloader.f.a;

public class a_2 {
    public com.ss.android.socialbase.downloader.f.c a() throws android.os.RemoteException { return null; }

    public com.ss.android.socialbase.downloader.c.c b() throws android.os.RemoteException { return null; }

    public com.ss.android.socialbase.downloader.c.g c() throws android.os.RemoteException { return null; }

    public com.ss.android.socialbase.downloader.c.g d() throws android.os.RemoteException { return null; }

    public com.ss.android.socialbase.downloader.c.g e() throws android.os.RemoteException { return null; }

    public com.ss.android.socialbase.downloader.c.o f() throws android.os.RemoteException { return null; }

    public com.ss.android.socialbase.downloader.c.f g() throws android.os.RemoteException { return null; }

    public com.ss.android.socialbase.downloader.c.d h() throws android.os.RemoteException { return null; }

    public com.ss.android.socialbase.downloader.c.r i() throws android.os.RemoteException { return null; }

    public com.ss.android.socialbase.downloader.c.h j() throws android.os.RemoteException { return null; }

    public com.ss.android.socialbase.downloader.c.e k() throws android.os.RemoteException { return null; }
}
