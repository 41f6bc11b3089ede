// Stand-in for a Pangle ad SDK class that the fragments name unqualified, SplashCacheLoader: plain, shows no ads.
package unnamed;

public class SplashCacheLoader {
    public unnamed.SplashCacheLoader.Pending pending;
    public com.bytedance.sdk.openadsdk.core.splash.b splashManager;

    public interface Pending {
        void d();
    }
}
