// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoTsView extends android.widget.FrameLayout {
    public NativeVideoTsView(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.j p1) { super(p0); }

    public boolean a(long p0, boolean p1, boolean p2) { return false; }

    public com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView.Controller getNativeVideoController() { return null; }

    public void setControllerStatusCallBack(unnamed.FeedVideoControllerCallback p0) {}

    public void setIsAutoPlay(boolean p0) {}

    public void setIsQuiet(Object p0) {}

    public void setVideoAdInteractionListener(com.bytedance.sdk.openadsdk.core.video.nativevideo.c.c_2 p0) {}

    public void setVideoAdLoadListener(com.bytedance.sdk.openadsdk.core.video.nativevideo.c.b p0) {}

    public interface Controller {
        Object m();

        Object s();
    }
}
