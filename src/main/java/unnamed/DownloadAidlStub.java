/*
 * Extends o.a and forwards each of its three overridden calls unchanged to a p delegate, returning
 * the delegate's result; whatever the delegate throws, RemoteException included, passes straight
 * through.
 */
package unnamed;

import android.os.RemoteException;

public final class DownloadAidlStub extends com.ss.android.socialbase.downloader.c.o.a {
    public final com.ss.android.socialbase.downloader.c.p delegate;

    public DownloadAidlStub(com.ss.android.socialbase.downloader.c.p delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(int type, com.ss.android.socialbase.downloader.f.c downloadInfo, String param, String extraParam) throws RemoteException {
        delegate.a(type, downloadInfo, param, extraParam);
    }

    @Override
    public boolean a(boolean value) throws RemoteException {
        return delegate.a(value);
    }

    @Override
    public String a() throws RemoteException {
        return delegate.a();
    }
}
