/*
 * Passes click events from an SDK click callback on to the listener reached through e.g on the
 * held object, with the view and int unchanged.
 */
package unnamed;

import android.view.View;

public class AdClickForwarder implements com.bytedance.sdk.openadsdk.core.a.b.a {
    public final com.bytedance.sdk.openadsdk.core.b.e adHolder;

    public AdClickForwarder(com.bytedance.sdk.openadsdk.core.b.e adHolder) {
        this.adHolder = adHolder;
    }

    @Override // com.bytedance.sdk.openadsdk.core.a.b.a
    public void a(View view, int i) {
        // When that listener is null the click is silently dropped.
        if (com.bytedance.sdk.openadsdk.core.b.e.g(this.adHolder) != null) {
            com.bytedance.sdk.openadsdk.core.b.e.g(this.adHolder).onAdClicked(view, i);
        }
    }
}
