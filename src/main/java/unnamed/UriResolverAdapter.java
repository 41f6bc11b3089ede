/*
 * Implements k by passing a(first, second) to the wrapped resolver. A RemoteException is printed
 * and turned into a null Uri, so callers must handle null.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

public final class UriResolverAdapter implements com.ss.android.socialbase.downloader.c.k {
    public final com.ss.android.socialbase.downloader.c.e resolver;

    public UriResolverAdapter(com.ss.android.socialbase.downloader.c.e resolver) {
        this.resolver = resolver;
    }

    @Override
    public Uri a(String first, String second) {
        try {
            return this.resolver.a(first, second);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
