/*
 * Activity monitor listener that, each time the app comes to the foreground, submits a new
 * ChannelCaptureRunnable wrapping this listener to the capture's field k.
 */
package unnamed;

import com.urbanairship.ActivityMonitor;
import com.urbanairship.ChannelCapture;

public class ChannelForegroundListener extends ActivityMonitor.SimpleListener {
    public final ChannelCapture capture;

    public ChannelForegroundListener(ChannelCapture capture) {
        this.capture = capture;
    }

    @Override
    public void onForeground(long now) {
        // The foreground timestamp is not passed on.
        this.capture.k.execute(new ChannelCaptureRunnable(this));
    }
}
