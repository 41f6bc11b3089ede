// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.a.i: plain, shows no ads.
package com.ss.android.downloadlib.a;

public class i {
    public static android.content.Context a() { return null; }

    public static void a(String p0) {}

    public static void a(com.ss.android.a.a.a.e p0) {}

    public static void a(com.ss.android.a.a.a.f p0) {}

    public static void a(com.ss.android.a.a.a.g p0) {}

    public static void a(com.ss.android.a.a.a.h p0) {}

    public static void a(com.ss.android.a.a.a.i p0) {}

    public static void a(com.ss.android.a.a.c.a p0) {}

    public static com.ss.android.downloadlib.a.i.Ui d() { return null; }

    public interface Ui {
        void a(android.content.Context p0, String p1, Object p2, int p3);

        android.app.Dialog b(com.ss.android.a.a.c.c p0);
    }
}
