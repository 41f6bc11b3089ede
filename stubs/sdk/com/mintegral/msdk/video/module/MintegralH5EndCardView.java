// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.video.module.MintegralH5EndCardView: plain, shows no ads.
package com.mintegral.msdk.video.module;

public class MintegralH5EndCardView extends android.widget.FrameLayout {
    public com.mintegral.msdk.video.module.a.a_2 e;

    public MintegralH5EndCardView(android.content.Context p0) { super(p0); }

    public static boolean a(com.mintegral.msdk.video.module.MintegralH5EndCardView p0) { return false; }

    public static void g(com.mintegral.msdk.video.module.MintegralH5EndCardView p0) {}

    public static void h(com.mintegral.msdk.video.module.MintegralH5EndCardView p0) {}

    public static void j(com.mintegral.msdk.video.module.MintegralH5EndCardView p0) {}

    public void onCloseViewClick() {}

    public void setCloseVisible(int p0) {}
}
