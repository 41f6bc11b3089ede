// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.video.module.MintegralNativeEndCardView: plain, shows no ads.
package com.mintegral.msdk.video.module;

public class MintegralNativeEndCardView extends android.widget.FrameLayout {
    public com.mintegral.msdk.video.module.a.a_2 e;

    public MintegralNativeEndCardView(android.content.Context p0) { super(p0); }

    public boolean c() { return false; }
}
