/*
 * Seek bar listener for a native video view. While the user drags, it swaps the thumb between the
 * pressed and normal drawables. When r() holds, it also forwards progress changes and the start
 * and stop of tracking to the view's E object.
 */
package unnamed;

import android.widget.SeekBar;

import com.bytedance.sdk.openadsdk.core.m;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.g;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.h;
import com.bytedance.sdk.openadsdk.i.t;

public class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final g videoView;
    
    public VideoSeekBarListener(g videoView) {
        this.videoView = videoView;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes are forwarded only when r() is true, including programmatic ones where
        // fromUser is false.
        if (this.videoView.r()) {
            h videoView = this.videoView;
            videoView.E.a(videoView, progress, fromUser);
        }
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The thumb swaps only when g.a is false and C is non-null. t.c supplies the named
        // drawable using the object from m.a().
        if (!g.a(this.videoView) && this.videoView.C != null) {
            seekBar.setThumb(t.c(m.a(), "tt_seek_thumb_press"));
        }
        if (this.videoView.r()) {
            // The thumb offset is reset to 0 before tracking is reported, after the thumb may have
            // been replaced.
            seekBar.setThumbOffset(0);
            h videoView = this.videoView;
            videoView.E.b(videoView, seekBar.getProgress());
        }
    }
    
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!g.a(this.videoView) && this.videoView.C != null) {
            seekBar.setThumb(t.c(m.a(), "tt_seek_thumb_normal"));
        }
        if (this.videoView.r()) {
            seekBar.setThumbOffset(0);
            h videoView = this.videoView;
            // Stopping passes the final progress to the two-argument E.a, not the three-argument
            // form used during changes.
            videoView.E.a(videoView, seekBar.getProgress());
        }
    }
}
