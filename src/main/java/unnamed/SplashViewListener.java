/*
 * Listener on the splash ad's EmptyView. Visibility events go to the object from d.f. When the
 * view is shown, it records the time, reports a splash_ad event, starts the countdown, calls
 * onAdShow, and, if I() holds, calls i.y.a with the view.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.splash.d;
import com.bytedance.sdk.openadsdk.core.widget.TTCountdownView;

import java.util.Map;

public class SplashViewListener implements EmptyView.a
{
    public final d splash;
    
    public SplashViewListener(d splash) {
        this.splash = splash;
    }
    
    @Override
    public void a(boolean active) {
        // Each callback reads d.f afresh and does nothing when it is null.
        if (d.f(this.splash) != null) {
            // An active state maps to b() and an inactive state to c().
            if (active) {
                d.f(this.splash).b();
            }
            else {
                d.f(this.splash).c();
            }
        }
    }
    
    @Override
    public void b() {
        if (d.f(this.splash) != null) {
            d.f(this.splash).d();
        }
    }
    
    @Override
    public void a() {
        if (d.f(this.splash) != null) {
            d.f(this.splash).a();
        }
    }
    
    @Override
    public void a(View view) {
        // The show time is stored first, before the event report and the countdown.
        d.a(this.splash, System.currentTimeMillis());
        com.bytedance.sdk.openadsdk.c.d.a(d.b(this.splash), d.g(this.splash), "splash_ad", (Map)null);
        // The countdown starts only when d.h is false and d.c is present. Its listener wraps this
        // object.
        if (!d.h(this.splash) && d.c(this.splash) != null) {
            TTCountdownView countDownView = d.c(this.splash).getCountDownView();
            if (countDownView != null) {
                countDownView.setCountdownListener(new SplashCountdownListener(this));
                countDownView.a();
            }
        }
        // onAdShow receives the object from d.c and the value of q().
        if (d.e(this.splash) != null) {
            d.e(this.splash).onAdShow(d.c(this.splash), d.g(this.splash).q());
        }
        if (d.g(this.splash).I()) {
            com.bytedance.sdk.openadsdk.i.y.a(d.g(this.splash), view);
        }
        // Logs that the splash ad was shown.
        com.bytedance.sdk.openadsdk.i.q.b("TTSplashAdImpl", "开屏广告展示");
    }
}
