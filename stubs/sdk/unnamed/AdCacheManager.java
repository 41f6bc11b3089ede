// Stand-in for a Pangle ad SDK class that the fragments name unqualified, AdCacheManager: plain, shows no ads.
package unnamed;

public class AdCacheManager {
    public void addFile(java.io.File p0) {}

    public static unnamed.AdCacheManager getInstance(android.content.Context p0) { return null; }

    public void saveAdInfo(com.bytedance.sdk.openadsdk.core.f.l p0) {}
}
