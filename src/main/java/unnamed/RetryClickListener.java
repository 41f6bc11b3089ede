/*
 * Click listener that, only when owner.H is non-null, casts H to nativevideo.a and calls f(), then
 * calls onClickRetry on owner.J if it is set. Without H, J is not notified.
 */
package unnamed;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final com.bytedance.sdk.openadsdk.core.video.nativevideo.h owner;

    public RetryClickListener(com.bytedance.sdk.openadsdk.core.video.nativevideo.h owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.H != null) {
            ((com.bytedance.sdk.openadsdk.core.video.nativevideo.a) owner.H).f();
            if (owner.J != null) {
                owner.J.onClickRetry();
            }

        }

    }
}
