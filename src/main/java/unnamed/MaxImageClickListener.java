package unnamed;

import android.view.View;

import com.jalnorio.frankly.fragment.collectors.DistanceCollectorFragment;

/**
 * Accessibility action on the max image: steps the indicator 10 percent of the track up, toward
 * the max end. updateIndicator clamps the position and announces it.
 */
public class MaxImageClickListener implements View.OnClickListener {
    public final DistanceCollectorFragment fragment;

    public MaxImageClickListener(DistanceCollectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.isAnswerPossible = true;
        // The drag reference is put where the indicator sits, as a touch on the track does.
        fragment.dragY = fragment.dragLayoutParams.topMargin + fragment.imageSize;
        fragment.updateIndicator(fragment.dragY - 10 * fragment.getOnePercent(fragment.minY, fragment.maxY));
    }
}
