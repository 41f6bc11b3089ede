// Stand-in for a Pangle ad SDK class that the fragments name unqualified, FeedVideoControllerCallback: plain, shows no ads.
package unnamed;

public class FeedVideoControllerCallback {
    public FeedVideoControllerCallback(unnamed.VideoFeedAd p0) {}
}
