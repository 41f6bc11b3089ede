// Stand-in for a TalkingData analytics SDK class that the fragments name unqualified, WifiUpdateRunnable: plain, sends no data.
package unnamed;

public class WifiUpdateRunnable implements Runnable {
    public WifiUpdateRunnable(unnamed.WifiScanReceiver p0) {}

    public void run() {}
}
