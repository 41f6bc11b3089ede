// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.common.e.a: plain, shows no ads.
package com.mintegral.msdk.base.common.e;

public class a {
    public void a() {}

    public void b() {}

    public static String c() { return null; }

    public static class a_2 {
        public static int b;
        public static int d;
        public static int e;
    }

    public interface b {
        void a(int p0);
    }
}
