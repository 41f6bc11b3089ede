/*
 * Binder-side stub that answers each remote query by delegating to the wrapped service object. a()
 * returns the service's value directly. Every other method passes the service's value through an
 * overload of the static helper a in class d before returning it. The stub's method names do not
 * match the service getters they read: for example, f() reads k() and b() reads i().
 */
package unnamed;

import android.os.RemoteException;

public final class DownloadBinderStub extends com.ss.android.socialbase.downloader.f.a.a_2 {
    public final com.ss.android.socialbase.downloader.f.d service;

    public DownloadBinderStub(com.ss.android.socialbase.downloader.f.d service) {
        this.service = service;
    }

    @Override
    public com.ss.android.socialbase.downloader.f.c a() throws RemoteException {
        return this.service.a();
    }

    @Override
    public com.ss.android.socialbase.downloader.c.o f() throws RemoteException {
        return com.ss.android.socialbase.downloader.j.d.a(this.service.k());
    }

    @Override
    public com.ss.android.socialbase.downloader.c.g d() throws RemoteException {
        // This method and the next two pass a boolean to the helper. It is false for the value
        // from service d(), and true for the values from c() (used by e()) and b() (used by c()).
        return com.ss.android.socialbase.downloader.j.d.a(this.service.d(), false);
    }

    @Override
    public com.ss.android.socialbase.downloader.c.g e() throws RemoteException {
        return com.ss.android.socialbase.downloader.j.d.a(this.service.c(), true);
    }

    @Override
    public com.ss.android.socialbase.downloader.c.g c() throws RemoteException {
        return com.ss.android.socialbase.downloader.j.d.a(this.service.b(), true);
    }

    @Override
    public com.ss.android.socialbase.downloader.c.c b() throws RemoteException {
        return com.ss.android.socialbase.downloader.j.d.a(this.service.i());
    }

    @Override
    public com.ss.android.socialbase.downloader.c.h j() throws RemoteException {
        return com.ss.android.socialbase.downloader.j.d.a(this.service.h());
    }

    @Override
    public com.ss.android.socialbase.downloader.c.f g() throws RemoteException {
        return com.ss.android.socialbase.downloader.j.d.a(this.service.f());
    }

    @Override
    public com.ss.android.socialbase.downloader.c.d h() throws RemoteException {
        return com.ss.android.socialbase.downloader.j.d.a(this.service.g());
    }

    @Override
    public com.ss.android.socialbase.downloader.c.r i() throws RemoteException {
        return com.ss.android.socialbase.downloader.j.d.a(this.service.j());
    }

    @Override
    public com.ss.android.socialbase.downloader.c.e k() throws RemoteException {
        return com.ss.android.socialbase.downloader.j.d.a(this.service.l());
    }
}
