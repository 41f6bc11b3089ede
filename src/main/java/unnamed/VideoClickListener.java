/*
 * Routes every click on the view it is set on to videoView.e.a with the fixed arguments 1 and an
 * empty string, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.mintegral.msdk.video.module.MintegralVideoView;

public final class VideoClickListener implements View.OnClickListener {
    public final MintegralVideoView videoView;

    public VideoClickListener(MintegralVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View v) {
        videoView.e.a(1, "");
    }
}
