/*
 * Slider click handler that treats the image's right margin as its position: it lowers the margin
 * by ten times getOnePercent(min, max), clamps the result between the fragment's min and max
 * margins, reapplies the params and announces the resulting percentage.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.andfrankly.app.R;
import com.jalnorio.frankly.fragment.collectors.EnergyFragment;

/**
 * Сдвигает ползунок на 10% в пределах допустимых отступов
 * и озвучивает новое значение
 */

public class EnergySliderClickListener implements View.OnClickListener {
    public final EnergyFragment fragment;
    public final RelativeLayout.LayoutParams params;
    public final ImageView view;

    public EnergySliderClickListener(EnergyFragment fragment, RelativeLayout.LayoutParams params,
                                     ImageView view) {
        this.fragment = fragment;
        this.params = params;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Set on every click, whatever happens to the margin.
        fragment.isAnswerPossible = true;

        float temp = params.rightMargin;

        // Example: if getOnePercent returns 3 and min is 0, a rightMargin of 20 gives 20 - 30 =
        // -10, which clamps to 0, while 50 becomes 20.
        if (temp - fragment.getOnePercent(EnergyFragment.getMinMargin(fragment), EnergyFragment.getMaxMargin(fragment)) * 10 < EnergyFragment.getMinMargin(fragment)) {
            temp = EnergyFragment.getMinMargin(fragment);
            params.rightMargin = (int) temp;
        } else if (temp - fragment.getOnePercent(EnergyFragment.getMinMargin(fragment), EnergyFragment.getMaxMargin(fragment)) * 10 > EnergyFragment.getMaxMargin(fragment)) {
            temp = EnergyFragment.getMaxMargin(fragment);
            params.rightMargin = (int) temp;
        } else {
            params.rightMargin = (int) (temp - fragment.getOnePercent(EnergyFragment.getMinMargin(fragment), EnergyFragment.getMaxMargin(fragment)) * 10);
        }

        // Reassigning the changed params makes the view lay out again with the new margin.
        view.setLayoutParams(params);

        fragment.sendAccessibilityEvent(fragment.getString(R.string.and_accessibility_value_increased) + ". " +
            fragment.mActivity.getString(R.string.and_global_current_value) + " " +
            fragment.getPercentage(EnergyFragment.getMinMargin(fragment), EnergyFragment.getMaxMargin(fragment),
                params.rightMargin, false) +
            " " + fragment.mActivity.getString(R.string.and_accessibility_percent));
    }
}
