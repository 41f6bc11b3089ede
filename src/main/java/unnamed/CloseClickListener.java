/*
 * Click listener that, on each click, reads the field a from the held widget and calls its b()
 * only if that field is set.
 */
package unnamed;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final com.bytedance.sdk.openadsdk.core.widget.a widget;

    public CloseClickListener(com.bytedance.sdk.openadsdk.core.widget.a view) {
        this.widget = view;
    }

    @Override
    public void onClick(View view) {
        com.bytedance.sdk.openadsdk.core.widget.a.a_2 listener = widget.a;
        if (listener != null) {
            listener.b();
        }
    }
}
