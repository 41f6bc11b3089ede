/*
 * Feed ad whose getAdView builds a NativeVideoTsView for image modes 5 and 15 and registers this
 * object as its load and interaction listener. The callbacks b, c, d, e and a(int, int) forward
 * continue-play, paused, start-play, load and error events to one optional VideoAdListener. That
 * listener is read at call time, so it can be set after the view exists.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

public class VideoFeedAd extends com.bytedance.sdk.openadsdk.core.g.a implements TTFeedAd,
        com.bytedance.sdk.openadsdk.core.video.nativevideo.c.b,
        com.bytedance.sdk.openadsdk.core.video.nativevideo.c.c_2 {

    public TTFeedAd.VideoAdListener videoAdListener;
    public com.bytedance.sdk.openadsdk.multipro.b.a multiProcessData;

    public VideoFeedAd(@NonNull Context context, @NonNull com.bytedance.sdk.openadsdk.core.f.j adSlot, int imageMode) {
        super(context, adSlot, imageMode);
        // Each instance gets its own multi-process data object, which getMultiProcessData returns
        // as is.
        multiProcessData = new com.bytedance.sdk.openadsdk.multipro.b.a();
    }

    /**
     * Policy 3 returns false, policy 1 returns r.d(d), policy 2 returns r.e(d) or r.d(d), and any
     * other value returns false. For example, policy 2 with only r.e(d) true allows autoplay.
     */
    public boolean isAutoPlayAllowed(int sdkType) {
        int videoPlayPolicy = com.bytedance.sdk.openadsdk.core.m.f().c(sdkType);
        if (3 == videoPlayPolicy) {
            return false;
        }

        boolean shouldIgnoreCondition = false;
        // 以下两种播放策略，命中其一即播
        if (1 == videoPlayPolicy && com.bytedance.sdk.openadsdk.i.r.d(d)) {
            shouldIgnoreCondition = true;
        } else if (2 == videoPlayPolicy) {
            shouldIgnoreCondition = com.bytedance.sdk.openadsdk.i.r.e(d) || com.bytedance.sdk.openadsdk.i.r.d(d);
        }

        return shouldIgnoreCondition;
    }

    @Override
    public void b() {
        if (videoAdListener != null) {
            videoAdListener.onVideoAdContinuePlay(VideoFeedAd.this);
        }
    }

    @Override
    public void c() {
        if (videoAdListener != null) {
            videoAdListener.onVideoAdPaused(VideoFeedAd.this);
        }
    }


    @Override
    public void d() {
        if (videoAdListener != null) {
            videoAdListener.onVideoAdStartPlay(VideoFeedAd.this);
        }
    }

    @Override
    public void e() {
        if (videoAdListener != null) {
            videoAdListener.onVideoLoad(VideoFeedAd.this);
        }
    }

    public boolean isVideoImageMode() {
        return getImageMode() == 5
                || getImageMode() == 15;
    }

    @Override
    public View getAdView() {
        // Both c and d are needed before any view is built.
        if (c == null || d == null) {
            return null;
        }

        NativeVideoTsView mNativeVideoTsView = null;
        if (isVideoImageMode()) {
            try {
                //判断View是否应该播放
                mNativeVideoTsView = new NativeVideoTsView(d, c);
                mNativeVideoTsView.setControllerStatusCallBack(new FeedVideoControllerCallback(this));
                mNativeVideoTsView.setVideoAdLoadListener(this);
                mNativeVideoTsView.setVideoAdInteractionListener(this);
                int sdkType = com.bytedance.sdk.openadsdk.i.y.d(c.D());
                mNativeVideoTsView.setIsAutoPlay(isAutoPlayAllowed(sdkType));
                mNativeVideoTsView.setIsQuiet(com.bytedance.sdk.openadsdk.core.m.f().a(sdkType));
            } catch (Exception e) {
                mNativeVideoTsView = null;
            }
        }

        boolean renderSuccess = false;
        if (isVideoImageMode() && mNativeVideoTsView != null) {
            // The view is returned only when a(0L, true, false) reports true, and other image
            // modes always yield null.
            renderSuccess = mNativeVideoTsView.a(0L, true, false);
        }
        return renderSuccess ? mNativeVideoTsView : null;
    }

    @Override
    public void setVideoAdListener(TTFeedAd.VideoAdListener listener) {
        // Replaces any earlier listener, and null stops all forwarding.
        this.videoAdListener = listener;
    }

    @Override
    public void a(int errorCode, int extraCode) {
        if (videoAdListener != null) {
            videoAdListener.onVideoError(errorCode, extraCode);
        }
    }

    public com.bytedance.sdk.openadsdk.multipro.b.a getMultiProcessData() {
        return multiProcessData;
    }
}
