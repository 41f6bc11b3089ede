package unnamed;

import android.view.View;

import com.jalnorio.frankly.fragment.collectors.TopCircleFragment;

/**
 * With accessibility on, a placed mood circle cannot be dragged off its slot; tapping it removes
 * it instead, which frees the slot.
 */
public final class TopCircleClickListener implements View.OnClickListener {
    public final TopCircleFragment.Circle circle;
    public final TopCircleFragment fragment;

    public TopCircleClickListener(TopCircleFragment.Circle circle, TopCircleFragment fragment) {
        this.circle = circle;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        circle.fadeOutAndRemove();
    }
}
