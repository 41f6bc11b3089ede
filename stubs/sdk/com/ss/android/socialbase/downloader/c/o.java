// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.c.o: plain, shows no ads.
package com.ss.android.socialbase.downloader.c;

public class o {
    public static class a {
        public String a() throws android.os.RemoteException { return null; }

        public boolean a(boolean p0) throws android.os.RemoteException { return false; }

        public void a(int p0, com.ss.android.socialbase.downloader.f.c p1, String p2, String p3) throws android.os.RemoteException {}
    }
}
