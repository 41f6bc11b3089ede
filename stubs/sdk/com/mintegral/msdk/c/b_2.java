// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.c.b_2: plain, shows no ads.
package com.mintegral.msdk.c;

public class b_2 {
    public static void a(android.app.Activity p0) {}

    public static void a(android.content.Context p0, android.graphics.Bitmap p1, com.mintegral.msdk.base.entity.CampaignEx p2, android.app.Activity p3) {}

    public static boolean a(com.mintegral.msdk.c.b_2 p0, String p1) { return false; }

    public static void a(com.mintegral.msdk.c.b_2 p0, android.content.Context p1, com.mintegral.msdk.b.a_2 p2) {}

    public static void a(com.mintegral.msdk.c.b_2 p0, com.mintegral.msdk.base.entity.CampaignEx p1, com.mintegral.msdk.b.a_2 p2, com.mintegral.msdk.base.b.f p3, int p4) {}

    public static int b(com.mintegral.msdk.c.b_2 p0, Object p1) { return 0; }
}
