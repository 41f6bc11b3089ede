/*
 * Callback object for a file download of splash ad content. It supplies a cache lookup and the
 * target file, registers finished files with AdCacheManager, and reports the outcome to the splash
 * manager. On success it also saves the ad and request info, and the manager is told true with
 * code 0. On failure it is told false with the response's f value, or a negative code when no
 * response exists.
 */
package unnamed;

import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.g_2;

import java.io.File;
import java.io.IOException;

public class SplashAdFileLoader implements com.bytedance.sdk.adnet.a.b.a {
    public final com.bytedance.sdk.openadsdk.core.splash.b splashManager;

    public final File cacheFile;

    public final String cacheKey;

    public final com.bytedance.sdk.openadsdk.core.f.a adData;

    public final com.bytedance.sdk.openadsdk.core.f.j requestInfo;

    public SplashAdFileLoader(
            com.bytedance.sdk.openadsdk.core.splash.b manager,
            File file,
            String key,
            com.bytedance.sdk.openadsdk.core.f.a ad,
            com.bytedance.sdk.openadsdk.core.f.j request) {
        splashManager = manager;
        cacheFile = file;
        cacheKey = key;
        adData = ad;
        requestInfo = request;
    }

    /**
     * Looks up cacheKey in the parent directory of cacheFile through the g_2 store; a missing
     * parent directory or an IOException returns null.
     */
    @Override
    public File a(String url) {
        try {
            File file = cacheFile.getParentFile();
            if (file != null && file.exists()) {
                return g_2.b().o().a(cacheKey, file);

            }
        } catch (IOException e) {
            com.bytedance.sdk.openadsdk.i.q.e("SplashAdLoadManager", "datastoreGet throw IOException : " + e.toString());
        }
        return null;
    }

    /**
     * The url is ignored: every download targets the same cacheFile.
     */
    @Override
    public File b(String url) {
        return cacheFile;
    }

    @Override
    public void a(long current, long total) {
    }

    /**
     * A null file is not registered with the cache manager.
     */
    @Override
    public void a(String url, File file) {
        if (file != null) {
            AdCacheManager.getInstance(com.bytedance.sdk.openadsdk.core.splash.b.c(splashManager)).addFile(file);
        }
    }

    /**
     * Failure path: a null response is reported with code -2, otherwise with its f value.
     */
    @Override // com.bytedance.sdk.adnet.a.b.a
    public void b(m<File> response) {
        com.bytedance.sdk.openadsdk.core.splash.b.a(
                splashManager,
                false,
                requestInfo,
                response == null ? -2L : response.f,
                response);
    }

    /**
     * A response without a result in a counts as failure, reported with -3 when the response
     * itself is null.
     */
    @Override
    public void a(m<File> response) {
        if (response == null || response.a == null) {
            com.bytedance.sdk.openadsdk.core.splash.b.a(
                    splashManager,
                    false,
                    requestInfo,
                    response == null ? -3L : response.f,
                    response);
            return;
        }
        //缓存成功
        AdCacheManager.getInstance(com.bytedance.sdk.openadsdk.core.splash.b.c(splashManager))
                .saveAdInfo(new l(adData, requestInfo, null));
        com.bytedance.sdk.openadsdk.core.splash.b.a(
                splashManager,
                true,
                requestInfo,
                0L,
                response);
    }
}
