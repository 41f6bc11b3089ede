// Stand-in for the Pangle ad SDK class com.ss.android.a.a.c.c: plain, shows no ads.
package com.ss.android.a.a.c;

public class c {
    public com.ss.android.a.a.c.c.b h;

    public static class a {
        public a(android.content.Context p0) {}

        public com.ss.android.a.a.c.c a() { return null; }

        public void a(String p0) {}

        public void a(com.ss.android.a.a.c.c.b p0) {}

        public void b(String p0) {}

        public void c(String p0) {}

        public void d(String p0) {}
    }

    public interface b {
        void a(android.content.DialogInterface p0);

        void b(android.content.DialogInterface p0);

        void c(android.content.DialogInterface p0);
    }
}
