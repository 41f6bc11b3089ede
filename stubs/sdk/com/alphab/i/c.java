// Stand-in for the Alphab ad SDK class com.alphab.i.c: plain, shows no ads.
package com.alphab.i;

public class c {
    public static com.alphab.i.c a(android.content.Context p0) { return null; }

    public com.alphab.i.c.Setting b() { return null; }

    public interface Setting {
        Object a();
    }
}
