package unnamed;

import android.view.View;

import com.jalnorio.frankly.fragment.collectors.DistanceCollectorFragment;

/**
 * Accessibility action on the min image: steps the indicator 10 percent of the track down, toward
 * the min end. updateIndicator clamps the position and announces it.
 */
public class MinImageClickListener implements View.OnClickListener {
    public final DistanceCollectorFragment fragment;

    public MinImageClickListener(DistanceCollectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.isAnswerPossible = true;
        // The drag reference is put where the indicator sits, as a touch on the track does.
        fragment.dragY = fragment.dragLayoutParams.topMargin + fragment.imageSize;
        fragment.updateIndicator(fragment.dragY + 10 * fragment.getOnePercent(fragment.minY, fragment.maxY));
    }
}
