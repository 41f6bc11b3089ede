/*
 * Handles the outcome of a banner express ad load for one CSJ manager and activity. On error it
 * logs the code and message, removes a view from the manager's layout, and for two specific code
 * and message pairs deletes the locally stored parameter data through DataManager. On success it
 * hands the first loaded ad and the activity to the manager, then renders the ad object the
 * manager returns.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.apptutti.ad.CSJ;
import com.apptutti.getparameters.DataManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

//加载横幅广告回调
public class BannerAdListener implements TTAdNative.NativeExpressAdListener {


    public final CSJ adManager;
    public final Activity activity;

    public BannerAdListener(CSJ csj, Activity activity) {
        this.adManager = csj;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.d("ADManager", "Banner onError" + code + message);
        CSJ.d(adManager).removeView(CSJ.e(adManager));
        // && binds tighter than ||, so either exact code and message pair alone triggers the
        // deletion; any other error only logs and removes the view.
        if (code == 40006 && message.equals("广告位ID不合法") || code == 40016 && message.equals("SlotId和AppId匹配异常")) {
            Log.d("ADManager", "删除本地数据，重新获取参数");
            new DataManager().DeleteData(activity);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list returns without touching the manager, and when several ads arrive
        // only the first is used.
        if (ads == null || ads.size() == 0) {
            return;
        }
        CSJ.a(adManager, ads.get(0));
        CSJ.a(adManager, activity, CSJ.f(adManager));


        //渲染横幅广告
        CSJ.f(adManager).render();
    }
}
