// Stand-in for an Urban Airship push SDK class (not served) that its fragments here name unqualified: channel capture task; captures nothing.
package unnamed;

public class ChannelCaptureRunnable implements Runnable {
    public final ChannelForegroundListener listener;

    public ChannelCaptureRunnable(ChannelForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {}
}
