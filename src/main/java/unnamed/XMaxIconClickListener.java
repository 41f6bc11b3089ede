package unnamed;

import android.view.View;

import com.andfrankly.app.R;
import com.jalnorio.frankly.fragment.collectors.MapFragment;

/**
 * Accessibility action on the x-axis max icon: moves the map thumb right by 11 percent of the
 * horizontal range and announces the new percentage.
 */
public class XMaxIconClickListener implements View.OnClickListener {
    public final MapFragment fragment;

    public XMaxIconClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The same touch point as the y-axis actions use, offset from the thumb's corner.
        fragment.touchX = fragment.posX + fragment.iconSize / 2;
        fragment.touchY = fragment.posY + fragment.iconSize + fragment.iconSize / 4;

        final float percentPosX = fragment.getOnePercent(fragment.minX, fragment.maxX);

        fragment.updateThumbPosition(fragment.touchX + 11 * percentPosX, fragment.touchY);
        fragment.sendAccessibilityEvent(fragment.getString(R.string.and_accessibility_value_increased) + ". " +
                fragment.mActivity.getString(R.string.and_global_current_value) + " " +
                fragment.getPercentage(fragment.minX, fragment.maxX, fragment.posX, false) + " " +
                fragment.mActivity.getString(R.string.and_accessibility_percent));
    }
}
