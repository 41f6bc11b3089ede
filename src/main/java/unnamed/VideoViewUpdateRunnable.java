/*
 * Runnable that, when run, calls the static MintegralVideoView.f on the stored video view.
 */
package unnamed;

import com.mintegral.msdk.video.module.MintegralVideoView;

public final class VideoViewUpdateRunnable implements Runnable {
    public final MintegralVideoView mView;

    public VideoViewUpdateRunnable(MintegralVideoView view) {
        this.mView = view;
    }

    @Override
    public final void run() {
        MintegralVideoView.f(mView);
    }
}
