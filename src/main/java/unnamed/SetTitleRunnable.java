/*
 * Sets the landing page's title text when run, as long as the activity still has that view and is
 * not finishing.
 */
package unnamed;

/**
 * TTVideoLandingPageActivity title runnable
 */
public class SetTitleRunnable implements java.lang.Runnable {

    public final java.lang.String title;
    public final com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity activity;

    public SetTitleRunnable(
            final com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity activity,
            final String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void run() {
        // The null check and the finishing check both return early, so the title is never set on a
        // missing view or on a closing activity.
        if (com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity.e(activity) == null ||
                activity.isFinishing()) {
            return;
        }

        com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity.e(activity).setText(title);
    }

}
