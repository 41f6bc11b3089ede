/*
 * Handles the result of checking a cached splash video ad. On success it reports an event built
 * from the ad's fields and hands the splash manager a new b_2 result that carries the stored
 * callback. Otherwise it logs and passes the manager's code id and h value back to it with two
 * false flags. Both paths end by calling d on host.pending.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.e.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashVideoCacheCallback implements com.bytedance.sdk.openadsdk.core.splash.b.a {
    public final SplashCacheLoader host;
    public final com.bytedance.sdk.openadsdk.core.f.l adData;
    public final com.bytedance.sdk.openadsdk.core.splash.d callback;

    public SplashVideoCacheCallback(SplashCacheLoader host, com.bytedance.sdk.openadsdk.core.f.l adData,
            com.bytedance.sdk.openadsdk.core.splash.d callback) {
        this.host = host;
        this.adData = adData;
        this.callback = callback;
    }

    @Override // com.bytedance.sdk.openadsdk.core.splash.b.a
    public void a(boolean z) {
        // Runs before the branch, so it happens whether or not the cached ad is used.
        com.bytedance.sdk.openadsdk.core.splash.b.a(this.host.splashManager).b(7);
        if (z && !com.bytedance.sdk.openadsdk.core.splash.b.e(this.host.splashManager).get()) {
            // This default request id is kept when the ad's extra JSON is empty, malformed or
            // lacks a req_id key, because getString throws JSONException in the last two cases.
            String requestId = com.bytedance.sdk.openadsdk.core.splash.b.f(this.host.splashManager).a;
            String adKey = this.adData.a().A();
            String extraJson = this.adData.a().D();
            // Prefer the request id carried in the ad's extra JSON.
            if (!TextUtils.isEmpty(this.adData.a().D())) {
                try {
                    requestId = new JSONObject(this.adData.a().D()).getString("req_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The reported record carries the ad key, the constant 4, the code id, the resolved
            // request id and the raw extra JSON.
            a_2.a().b(com.bytedance.sdk.openadsdk.e.a.b.b().c(adKey).a(4)
                    .b(com.bytedance.sdk.openadsdk.core.splash.b.g(this.host.splashManager).getCodeId()).e(requestId).g(extraJson));
            com.bytedance.sdk.openadsdk.core.splash.b loadManager = this.host.splashManager;
            com.bytedance.sdk.openadsdk.core.splash.b.a(loadManager, loadManager.new b_2(1, 0, null, this.callback));
            this.host.splashManager.b();
            com.bytedance.sdk.openadsdk.i.q.b("SplashAdLoadManager", "开屏视频缓存广告获取成功");
        } else {
            com.bytedance.sdk.openadsdk.i.q.b("SplashAdLoadManager", "开屏视频缓存广告不在投放期或本次调用已回调出去");
            com.bytedance.sdk.openadsdk.core.splash.b bVar = this.host.splashManager;
            com.bytedance.sdk.openadsdk.core.splash.b.a(bVar, com.bytedance.sdk.openadsdk.core.splash.b.g(bVar), com.bytedance.sdk.openadsdk.core.splash.b.h(this.host.splashManager), false, false);
        }
        this.host.pending.d();
    }
}
