// Stand-in for a Pangle ad SDK class that the fragments name unqualified, SplashCountdownListener: plain, shows no ads.
package unnamed;

public class SplashCountdownListener {
    public SplashCountdownListener(unnamed.SplashViewListener p0) {}
}
