/*
 * Runnable that plays a video ad for the given activity. In test mode it shows a toast and calls
 * straight back through the manager. Otherwise it picks a playback path from the static int
 * ADManager.b.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.apptutti.ad.ADManager;

public class AdVideoRunnable implements Runnable
{
    public final ADManager manager;
    public final Activity activity;
    
    public AdVideoRunnable(ADManager manager, final Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // The test flag wins over the switch, so the toast and the direct callback replace any
        // real playback.
        if (ADManager.p) {
            Toast.makeText(this.activity, "TEST_MODE:VideoAdsCallBack", Toast.LENGTH_SHORT).show();
            this.manager.callBcakUnity();
            return;
        }
        // Case 1 plays through manager.r, and case 0 through manager.s with ADManager.i. Case 2
        // only logs a network-failure error. Any other value shows a toast asking the user to
        // check the backend configuration.
        switch (ADManager.b) {
            default:
                Toast.makeText(this.activity, "没有检测到相关参数，请检查后台配置", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                this.manager.r.playvideo(this.activity);
                return;
            case 2:
                Log.e("ADManager", "网络连接失败");
                return;
            case 0:
                this.manager.s.showVideo(this.activity, ADManager.i);
        }
    }
}
