// Stand-in for a Mintegral ad SDK class that the fragments name unqualified, ProgressCompleteTask: plain, shows no ads.
package unnamed;

public class ProgressCompleteTask implements Runnable {
    public ProgressCompleteTask(unnamed.ProgressWebChromeClient p0) {}

    public void run() {}
}
