/*
 * Click listener that calls the end-card view's onCloseViewClick on every click, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.mintegral.msdk.video.module.MintegralH5EndCardView;

public final class CloseClickListener2 implements View.OnClickListener {
    public final MintegralH5EndCardView endCardView;

    public CloseClickListener2( final MintegralH5EndCardView endCardView) {
        this.endCardView = endCardView;
    }

    @Override
    public final void onClick( final View view) {
        this.endCardView.onCloseViewClick();
    }
}
