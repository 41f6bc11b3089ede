/*
 * Handles a back click on the video landing page in three steps. If the object from f(activity)
 * can go back, it steps back. Otherwise, if g(activity) is true, it hands off to onBackPressed.
 * Otherwise it passes event data to d.a and finishes the activity. Nothing happens when
 * f(activity) is null.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import java.util.Map;

public class LandingPageBackListener implements View.OnClickListener {

    public final TTVideoLandingPageActivity activity;

    public LandingPageBackListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TTVideoLandingPageActivity.f(activity) != null) {
            if (TTVideoLandingPageActivity.f(activity).canGoBack()) {
                TTVideoLandingPageActivity.f(activity).goBack();
            } else if (TTVideoLandingPageActivity.g(activity)) {
                activity.onBackPressed();
            } else {
                // videoParams stays null unless h(activity) and its native video controller both
                // exist. In that case it is built from c(activity) and the controller's m() and
                // s().
                Map videoParams = null;
                if (TTVideoLandingPageActivity.h(activity) != null && TTVideoLandingPageActivity.h(activity).getNativeVideoController() != null) {
                    videoParams = com.bytedance.sdk.openadsdk.i.y.a(
                            TTVideoLandingPageActivity.c(activity),
                            TTVideoLandingPageActivity.h(activity).getNativeVideoController().m(),
                            TTVideoLandingPageActivity.h(activity).getNativeVideoController().s()
                    );
                }

                // The labels "embeded_ad" and "detail_back" are passed along with c, i and j of
                // the activity, and finish runs only after this call returns.
                com.bytedance.sdk.openadsdk.c.d.a(
                        activity,
                        TTVideoLandingPageActivity.c(activity),
                        "embeded_ad",
                        "detail_back",
                        TTVideoLandingPageActivity.i(activity),
                        TTVideoLandingPageActivity.j(activity),
                        videoParams
                );
                activity.finish();
            }

        }
    }
}
