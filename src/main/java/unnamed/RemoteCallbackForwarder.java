/*
 * Bridges one listener interface to another. Each of the eleven callbacks passes its download
 * record unchanged to the same-named method on remoteListener, and three of them also pass a
 * second argument. A RemoteException from the forwarded call is printed and swallowed, so the
 * caller never sees it and the callback returns normally.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallbackForwarder implements com.ss.android.socialbase.downloader.c.m {
    /**
     * The only state, set once and used by every callback. A null value causes a
     * NullPointerException, which the catch blocks do not cover.
     */
    public final com.ss.android.socialbase.downloader.c.g remoteListener;

    public RemoteCallbackForwarder(com.ss.android.socialbase.downloader.c.g remoteListener) {
        this.remoteListener = remoteListener;
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.f.c downloadInfo) {
        try {
            remoteListener.a(downloadInfo);
        } catch (RemoteException ignore) {
            // Catching here keeps a failed remote call from throwing back into the code that
            // raised the callback, and no retry follows.
            ignore.printStackTrace();
        }
    }

    @Override
    public void b(com.ss.android.socialbase.downloader.f.c downloadInfo) {
        try {
            remoteListener.b(downloadInfo);
        } catch (RemoteException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void c(com.ss.android.socialbase.downloader.f.c downloadInfo) {
        try {
            remoteListener.c(downloadInfo);
        } catch (RemoteException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void d(com.ss.android.socialbase.downloader.f.c downloadInfo) {
        try {
            remoteListener.d(downloadInfo);
        } catch (RemoteException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void e(com.ss.android.socialbase.downloader.f.c downloadInfo) {
        try {
            remoteListener.e(downloadInfo);
        } catch (RemoteException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void f(com.ss.android.socialbase.downloader.f.c downloadInfo) {
        try {
            remoteListener.f(downloadInfo);
        } catch (RemoteException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void g(com.ss.android.socialbase.downloader.f.c downloadInfo) {
        try {
            remoteListener.g(downloadInfo);
        } catch (RemoteException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void h(com.ss.android.socialbase.downloader.f.c downloadInfo) {
        try {
            remoteListener.h(downloadInfo);
        } catch (RemoteException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.f.c downloadInfo, com.ss.android.socialbase.downloader.d.a baseException) {
        try {
            remoteListener.a(downloadInfo, baseException);
        } catch (RemoteException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void b(com.ss.android.socialbase.downloader.f.c downloadInfo, com.ss.android.socialbase.downloader.d.a baseException) {
        try {
            remoteListener.b(downloadInfo, baseException);
        } catch (RemoteException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void c(com.ss.android.socialbase.downloader.f.c downloadInfo, com.ss.android.socialbase.downloader.d.a baseException) {
        try {
            remoteListener.c(downloadInfo, baseException);
        } catch (RemoteException ignore) {
            ignore.printStackTrace();
        }
    }
}
