// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.video.module.MintegralVideoView: plain, shows no ads.
package com.mintegral.msdk.video.module;

public class MintegralVideoView extends android.widget.FrameLayout {
    public com.mintegral.msdk.video.module.a.a_2 e;

    public MintegralVideoView(android.content.Context p0) { super(p0); }

    public static void f(com.mintegral.msdk.video.module.MintegralVideoView p0) {}
}
