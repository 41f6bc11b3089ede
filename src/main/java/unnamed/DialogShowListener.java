/*
 * Show listener for an interaction ad dialog. It passes the context, ad info and the label
 * "interaction" to an SDK call, calls onAdShow on the owner's ad listener when one is set, and
 * when a check on the ad info passes, hands the ad info and ad view to another SDK call.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Map;

public class DialogShowListener implements DialogInterface.OnShowListener {
    public final InteractionAdManager owner;

    public DialogShowListener(InteractionAdManager manager) {
        this.owner = manager;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public void onShow(DialogInterface dialogInterface) {
        // Nothing at all happens unless the owner's dialog reports that it is showing.
        if (InteractionAdManager.getDialog(owner).isShowing()) {
            com.bytedance.sdk.openadsdk.c.d.a(InteractionAdManager.getContext(owner), InteractionAdManager.getAdInfo(owner),
                    "interaction", (Map) null);
            if (InteractionAdManager.getAdListener(owner) != null) {
                InteractionAdManager.getAdListener(owner).onAdShow();
            }
            if (InteractionAdManager.getAdInfo(owner).I()) {
                com.bytedance.sdk.openadsdk.i.y.a(InteractionAdManager.getAdInfo(owner), InteractionAdManager.getAdView(owner));
            }
        }
    }
}
