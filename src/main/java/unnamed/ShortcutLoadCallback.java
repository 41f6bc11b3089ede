/*
 * Image-load callback for a campaign's shortcut. On failure it only calls b_2.a with the activity.
 * On success it gets storage for the context and looks up a setting through
 * com.mintegral.msdk.b.b.b, using an id from the controller singleton and falling back to the
 * no-argument b() when that gives null. It then passes the setting to the controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.mintegral.msdk.b.a_2;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.c.b_2;

public final class ShortcutLoadCallback implements com.mintegral.msdk.base.common.c.c {

    public final b_2 controller;
    public final Activity activity;
    public final Context context;
    public final CampaignEx campaign;

    public ShortcutLoadCallback(b_2 controller, Activity activity, Context context, CampaignEx campaign) {

        this.controller = controller;
        this.activity = activity;
        this.context = context;
        this.campaign = campaign;
    }

    @Override
    public final void onFailedLoad(String url, String message) {
        b_2.a(this.activity);
    }

    @Override
    public final void onSuccessLoad(Bitmap bitmap, String url) {

        com.mintegral.msdk.base.b.f storage = com.mintegral.msdk.base.b.f.a(com.mintegral.msdk.base.b.i.a(this.context));
        com.mintegral.msdk.b.b.a();
        a_2 setting = com.mintegral.msdk.b.b.b(com.mintegral.msdk.base.controller.a.d().j());
        if (setting == null) {
            com.mintegral.msdk.b.b.a();
            setting = com.mintegral.msdk.b.b.b();
        }

        b_2.a(this.controller, this.context, setting);
        // Everything after this needs the INSTALL_SHORTCUT permission check to pass; otherwise the
        // loaded bitmap goes unused. When it passes, a count is read for the campaign's app name
        // before the bitmap, campaign and activity are passed to b_2.a. That count then goes to
        // the final call along with the campaign, setting and storage.
        if (b_2.a(this.controller, "com.android.launcher.permission.INSTALL_SHORTCUT")) {
            int shortcutCount = b_2.b(this.controller, this.campaign.getAppName());
            b_2.a(this.context, bitmap, this.campaign, this.activity);
            b_2.a(this.controller, this.campaign, setting, storage, shortcutCount);
        }

    }
}
