/*
 * Click listener that flips activity.G, sets the button image from the state before the flip, and
 * passes the new state to activity.w.c.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

public class MuteToggleListener implements View.OnClickListener {
    public final TTRewardVideoActivity activity;

    public MuteToggleListener(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int resId;
        // For example, when G is true the image becomes tt_unmute, G becomes false, and w.c(false)
        // is called.
        if (activity.G) {
            resId = com.bytedance.sdk.openadsdk.i.t.d(activity, "tt_unmute");
        } else {
            resId = com.bytedance.sdk.openadsdk.i.t.d(activity, "tt_mute");
        }

        activity.g_3.setImageResource(resId);
        activity.G = !activity.G;

        activity.w.c(activity.G);
    }


}
