// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.reward.a.c: plain, shows no ads.
package com.mintegral.msdk.reward.a;

public class c {
    public static void a(com.mintegral.msdk.reward.a.c p0, java.util.List<com.mintegral.msdk.base.entity.CampaignEx> p1) {}

    public static String d(com.mintegral.msdk.reward.a.c p0) { return null; }

    public static android.content.Context e(com.mintegral.msdk.reward.a.c p0) { return null; }
}
