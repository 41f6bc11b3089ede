// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.video.module.MintegralContainerView: plain, shows no ads.
package com.mintegral.msdk.video.module;

public class MintegralContainerView extends android.widget.FrameLayout {
    public Object a_4;
    public com.mintegral.msdk.base.entity.CampaignEx b_3;

    public MintegralContainerView(android.content.Context p0) { super(p0); }

    public static Object a(com.mintegral.msdk.video.module.MintegralContainerView p0) { return null; }

    public static void a(com.mintegral.msdk.video.module.MintegralContainerView p0, Integer p1) {}

    public void onConfigurationChanged(android.content.res.Configuration p0) { super.onConfigurationChanged(p0); }

    public void webviewshow() {}
}
