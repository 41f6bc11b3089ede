/*
 * Click handler for an increment action on a map thumb. It places the touch point under the icon's
 * centre, moves the thumb down by 11 times the getOnePercent value of the range, and announces the
 * new percentage for accessibility.
 */
package unnamed;

import android.view.View;

import com.andfrankly.app.R;
import com.jalnorio.frankly.fragment.collectors.MapFragment;

public class ValueIncrementListener implements View.OnClickListener {
	public final MapFragment fragment;

	public ValueIncrementListener(MapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// x is the icon's horizontal centre and y sits a quarter icon below its bottom edge, so
		// posY 100 and iconSize 40 give a touchY of 150.
		this.fragment.touchX = (this.fragment.posX + this.fragment.iconSize / 2);
		this.fragment.touchY = (this.fragment.posY + this.fragment.iconSize + this.fragment.iconSize / 4);
		float thumbFullPress = fragment.getOnePercent(this.fragment.minY, this.fragment.maxY);
		this.fragment.updateThumbPosition(this.fragment.touchX, this.fragment.touchY + 11.0F * thumbFullPress);
		String incrementWord = this.fragment.getString(R.string.and_accessibility_value_increased);
		String hint = this.fragment.mActivity.getString(R.string.and_global_current_value);
		String percent = this.fragment.getPercentage(this.fragment.minY, this.fragment.maxY, this.fragment.posY, false);
		// The announcement joins the increment word, the current-value hint, the percentage and
		// the percent word.
		this.fragment.sendAccessibilityEvent(incrementWord + ". " + hint + " " + percent + " " + this.fragment.mActivity.getString(R.string.and_accessibility_percent));
	}
}
