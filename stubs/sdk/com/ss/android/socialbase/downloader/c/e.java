// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.c.e: plain, shows no ads.
package com.ss.android.socialbase.downloader.c;

public class e {
    public android.net.Uri a(String p0, String p1) throws android.os.RemoteException { return null; }
}
