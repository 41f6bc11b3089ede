// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.reward.b.a: plain, shows no ads.
package com.mintegral.msdk.reward.b;

public class a {
    public static Object a(com.mintegral.msdk.reward.b.a p0) { return null; }

    public static Object b(com.mintegral.msdk.reward.b.a p0) { return null; }

    public boolean c(boolean p0) { return false; }

    public static com.mintegral.msdk.out.RewardVideoListener c(com.mintegral.msdk.reward.b.a p0) { return null; }

    public static Object d(com.mintegral.msdk.reward.b.a p0) { return null; }

    public static class c {
        public static void a(Object p0, Object p1) {}

        public static void b(Object p0, String p1) {}
    }
}
