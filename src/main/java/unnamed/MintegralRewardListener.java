/*
 * Receives Mintegral reward-video events for one unit and routes them by ADManager.c: when it is
 * false they go to the object from Mintegral.b, and when it is true they go to the ADManager
 * singleton. A load failure may delete the stored parameters or, for two specific messages, run
 * initialization again while Mintegral.c() is below 3. Shows and clicks are recorded as
 * TalkingData events, and the other callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.apptutti.ad.ADManager;
import com.apptutti.ad.Mintegral;
import com.apptutti.getparameters.DataManager;
import com.mintegral.msdk.out.RewardVideoListener;
import com.tendcloud.tenddata.TalkingDataGA;

public class MintegralRewardListener implements RewardVideoListener{
    public final Mintegral mintegral;
    public final String unitID;
    public final Activity activity;

    public MintegralRewardListener(Mintegral mintegral, String unitID, Activity activity){
        this.mintegral = mintegral;
        this.unitID = unitID;
        this.activity = activity;
    }

    @Override
    public void onLoadSuccess(String s) {
    }

    @Override
    public void onVideoLoadSuccess(String s) {
        if(!ADManager.c){
            Log.e(Mintegral.a(mintegral), "Mintegral_onVideoLoadSuccess\uff0c\u5411Android\u53d1\u9001\u56de\u8c03");
            Mintegral.b(mintegral).VideoAdsLoadSuccess();
        }
        else {
            Log.e(Mintegral.a(mintegral), "Mintegral_onVideoLoadSuccess\uff0c\u5411Unity\u53d1\u9001\u56de\u8c03");
            ADManager.getInstance().videoCanShow();
        }

    }

    @Override
    public void onVideoLoadFail(String msg) {
        Log.e(Mintegral.a(mintegral), "MTG_onVideoLoadFail " + msg);

        // Unknown unit id: delete the locally stored parameters so they are fetched again
        if (msg.equals("EXCEPTION_UNIT_NOT_FOUND, unitId: " + unitID)) {
            Log.d(Mintegral.a(mintegral), "\u5220\u9664\u672c\u5730\u6570\u636e\uff0c\u91cd\u65b0\u83b7\u53d6\u53c2\u6570");
            DataManager manager = new DataManager();
            manager.DeleteData(activity);
        }
        // Request timeout or MD5 failure: initialize again, at most 3 times
        if (msg.equals("\u8d44\u6e90\u8bf7\u6c42\u8d85\u65f6") || msg.equals("MD5 check failed")) {
            // When Mintegral.c() is 0, 1 or 2, initialization runs again and Mintegral.a receives
            // that value plus one; at 3 or more, only the error is logged.
            if (Mintegral.c() < 3) {
                Mintegral.a(Mintegral.c() + 1);
                Log.e(Mintegral.a(mintegral), "\u518d\u6b21\u521d\u59cb\u5316!\u5faa\u73af" + Mintegral.c());
                // Initialization follows the same ADManager.c split as the callbacks, and the
                // Mintegral.b object is passed only to init, not to initWithUnity.
                if (!ADManager.c) {
                    ADManager.getInstance().init(activity, Mintegral.b(mintegral));
                } else {
                    ADManager.getInstance().initWithUnity(activity);
                }
            } else {
                Log.e(Mintegral.a(mintegral), "\u8bf7\u68c0\u67e5\u7f51\u7edc");
            }
        } else {
            Log.e(Mintegral.a(mintegral), "\u8bf7\u68c0\u67e5\u7f51\u7edc");
        }

    }

    @Override
    public void onVideoComplete(String s) {

        if (!ADManager.c) {
            Log.e(Mintegral.a(mintegral), "Mintegral_AdClose\uff0c\u5411Android\u53d1\u9001\u56de\u8c03" + s);
            Mintegral.b(mintegral).VideoAdsCallBack();
            // Both branches call load() on the object from Mintegral.a() after their callback.
            Mintegral.a().load();

        } else if (ADManager.c) {
            Log.e(Mintegral.a(mintegral), "Mintegral_AdClose\uff0c\u5411unity\u53d1\u9001\u56de\u8c03" + s);
            ADManager.getInstance().callBcakUnity();
            Mintegral.a().load();
        }

    }

    @Override
    public void onAdClose(boolean completed, String name, float amount) {
    }

    @Override
    public void onShowFail(String s) {
        Log.e(Mintegral.a(mintegral), "MTG_onShowFail " + s);
    }


    @Override
    public void onAdShow() {
        TalkingDataGA.onEvent("Mintegral-\u6fc0\u52b1\u89c6\u9891-\u5c55\u793a");
    }

    @Override
    public void onVideoAdClicked(String s) {
        TalkingDataGA.onEvent("Mintegral-\u6fc0\u52b1\u89c6\u9891-\u70b9\u51fb\u5e7f\u544a");
    }

    @Override
    public void onEndcardShow(String s) {

    }

}
