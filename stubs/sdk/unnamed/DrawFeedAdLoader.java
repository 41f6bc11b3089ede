// Stand-in for a Pangle ad SDK class that the fragments name unqualified, DrawFeedAdLoader: plain, shows no ads.
package unnamed;

public class DrawFeedAdLoader {
    public static Object getContext(unnamed.DrawFeedAdLoader p0) { return null; }
}
