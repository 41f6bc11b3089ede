/*
 * Web chrome client for the landing page activity. After the base class handles each progress
 * update, it copies the progress onto an object taken from the activity. At 100 while that object
 * is shown, it is hidden with visibility 8 (View.GONE); otherwise its progress is set.
 */
package unnamed;

import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;
import com.bytedance.sdk.openadsdk.c.i;
import com.bytedance.sdk.openadsdk.core.t;
import com.bytedance.sdk.openadsdk.core.widget.webview.b;

public class LandingPageChromeClient extends b {

    public final TTLandingPageActivity activity;

    public LandingPageChromeClient(TTLandingPageActivity activity, t bridge, i tracker) {
        super(bridge, tracker);
        this.activity = activity;
    }

    @Override // com.bytedance.sdk.openadsdk.core.widget.webview.b
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Skips the update when the activity returns no such object or is finishing.
        if (TTLandingPageActivity.a(activity) == null || activity.isFinishing()) {
            return;
        }
        // A 100 update that arrives while the object is already hidden falls to the else branch
        // and only sets progress 100, leaving it hidden.
        if (newProgress == 100 && TTLandingPageActivity.a(activity).isShown()) {
            TTLandingPageActivity.a(activity).setVisibility(8);
        } else {
            TTLandingPageActivity.a(activity).setProgress(newProgress);
        }
    }
}
