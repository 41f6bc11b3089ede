/*
 * Handles the map slider's increase button. It derives a touch point from the icon's position,
 * moves the thumb from there, and sends an accessibility announcement with the resulting
 * percentage.
 */
package unnamed;

import android.view.View;

import com.andfrankly.app.R;
import com.jalnorio.frankly.fragment.collectors.MapFragment;

public class MapIncreaseClickListener implements View.OnClickListener {


    public final MapFragment fragment;

    public MapIncreaseClickListener(final MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The touch point is the icon's horizontal centre, a quarter icon below its bottom edge;
        // posX 100, posY 200 and iconSize 40 give (120, 250).
        fragment.touchX = (fragment.posX + fragment.iconSize / 2);

        fragment.touchY = (fragment.posY + fragment.iconSize + fragment.iconSize / 4);

        final float percentPosY = fragment.getOnePercent(fragment.minY, fragment.maxY);

        // move the thumb up by 11 percent of the vertical range
        fragment.updateThumbPosition(fragment.touchX, fragment.touchY - 11 * percentPosY);
        // posY is read after updateThumbPosition, so the announced percentage reflects the new
        // thumb position if that call updates posY.
        fragment.sendAccessibilityEvent(fragment.getString(R.string.and_accessibility_value_increased) + ". " +
                fragment.mActivity.getString(R.string.and_global_current_value) + " " +
                fragment.getPercentage(fragment.minY, fragment.maxY, fragment.posY, false) + " " +
                fragment.mActivity.getString(R.string.and_accessibility_percent));
    }
}
