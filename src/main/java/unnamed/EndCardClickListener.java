package unnamed;

import android.view.View;

import com.mintegral.msdk.video.module.MintegralNativeEndCardView;

/**
 * Click listener that turns every click on its view into one call of a on the end card view's e
 * field, with 104 and an empty string.
 */
public final class EndCardClickListener implements View.OnClickListener {

    public final MintegralNativeEndCardView endCardView;

    public EndCardClickListener(MintegralNativeEndCardView endCardView) {
        this.endCardView = endCardView;
    }

    @Override
    public final void onClick(View view) {
        this.endCardView.e.a(104, "");
    }
}
