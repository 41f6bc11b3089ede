// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.click.a: plain, shows no ads.
package com.mintegral.msdk.click;

public class a {
    public static boolean a_4;

    public static com.mintegral.msdk.click.a.Listener a(com.mintegral.msdk.click.a p0) { return null; }

    public static void a(com.mintegral.msdk.click.a p0, com.mintegral.msdk.base.entity.CampaignEx p1, String p2, boolean p3) {}

    public static void b(com.mintegral.msdk.base.entity.CampaignEx p0, Object p1, String p2) {}

    public static void g(com.mintegral.msdk.click.a p0) {}

    public static Object h(com.mintegral.msdk.click.a p0) { return null; }

    public interface Listener {
        void onDismissLoading(com.mintegral.msdk.out.Campaign p0);

        void onDownloadFinish(com.mintegral.msdk.base.entity.CampaignEx p0);

        void onDownloadStart(com.mintegral.msdk.out.Campaign p0);
    }
}
