/*
 * Filters events from the download layer for a video ad activity. Only type 1 events with adInfo,
 * a tag and an event name go further; for the two ad tags it either calls TTBaseVideoActivity.a or
 * records a renamed play event through c.d, returning false in those cases and true for everything
 * else.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class VideoActivityEventListener implements com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2 {
    public final TTBaseVideoActivity activity;

    public VideoActivityEventListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(int type, com.bytedance.sdk.openadsdk.core.f.j adInfo, String tag, String event, Object extra) {
        if (type != 1) {
            return true;
        }

        if (adInfo == null || TextUtils.isEmpty(tag) || TextUtils.isEmpty(event)) {
            return true;
        }

        // click_start is checked first for each tag, so it never reaches the switch below.
        if ("rewarded_video".equals(tag) && "click_start".equals(event)) {
            TTBaseVideoActivity.a(activity, activity.aa);
            return false;
        }

        if ("fullscreen_interstitial_ad".equals(tag) && "click_start".equals(event)) {
            TTBaseVideoActivity.a(activity, activity.aa);
            return false;
        }

        if ("fullscreen_interstitial_ad".equals(tag) || "rewarded_video".equals(tag)) {
            // click_pause becomes click_play_pause, click_continue becomes click_play_continue and
            // click_open becomes click_play_open; click_open goes through c.d.l with activity.b in
            // place of the activity, and any other event falls through to true.
            switch (event) {
                case "click_pause":
                    com.bytedance.sdk.openadsdk.c.d.a(activity, activity.q_2, tag, "click_play_pause");
                    return false;
                case "click_continue":
                    com.bytedance.sdk.openadsdk.c.d.a(activity, activity.q_2, tag, "click_play_continue");
                    return false;
                case "click_open":
                    com.bytedance.sdk.openadsdk.c.d.l(activity.b, activity.q_2, tag, "click_play_open");
                    return false;
            }
        }
        return true;
    }

}
