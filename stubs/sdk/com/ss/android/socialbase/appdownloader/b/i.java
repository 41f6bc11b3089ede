// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.appdownloader.b.i: plain, shows no ads.
package com.ss.android.socialbase.appdownloader.b;

public interface i {
    com.ss.android.socialbase.appdownloader.b.h a();

    com.ss.android.socialbase.appdownloader.b.i a(String p0);

    com.ss.android.socialbase.appdownloader.b.i a(android.content.DialogInterface.OnCancelListener p0);

    com.ss.android.socialbase.appdownloader.b.i a(int p0);

    com.ss.android.socialbase.appdownloader.b.i a(int p0, android.content.DialogInterface.OnClickListener p1);

    com.ss.android.socialbase.appdownloader.b.i b(int p0, android.content.DialogInterface.OnClickListener p1);
}
