/*
 * Accessibility click handler that sets isAnswerPossible, moves an image's right margin by ten of
 * the fragment's one-percent units within its minimum and maximum margins, and then announces the
 * new percentage.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.andfrankly.app.R;
import com.jalnorio.frankly.fragment.collectors.EnergyFragment;

public class EnergyAccessibilityClickListener implements View.OnClickListener {
    public final RelativeLayout.LayoutParams params;
    public final ImageView view;
    public final EnergyFragment fragment;

    public EnergyAccessibilityClickListener(EnergyFragment fragment, RelativeLayout.LayoutParams params, ImageView view) {
        this.fragment = fragment;
        this.params = params;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        fragment.isAnswerPossible = true;
        float margin = params.rightMargin;

        // The candidate is the current right margin plus ten times getOnePercent(min, max),
        // clamped to [min, max]. For example, with min 0, max 200 and a one-percent value of 2, a
        // margin of 190 gives 210, which is capped at 200, while a margin of 100 becomes 120. Each
        // result is truncated to int.
        if (margin + 10 * fragment.getOnePercent(EnergyFragment.getMinMargin(fragment), EnergyFragment.getMaxMargin(fragment)) < EnergyFragment.getMinMargin(fragment)) {
            margin = EnergyFragment.getMinMargin(fragment);
            params.rightMargin = (int) margin;
        } else if (margin + 10 * fragment.getOnePercent(EnergyFragment.getMinMargin(fragment), EnergyFragment.getMaxMargin(fragment)) > EnergyFragment.getMaxMargin(fragment)) {
            margin = EnergyFragment.getMaxMargin(fragment);
            params.rightMargin = (int) margin;
        }  else { params.rightMargin = (int) (margin + 10 * fragment.getOnePercent(EnergyFragment.getMinMargin(fragment), EnergyFragment.getMaxMargin(fragment))); }

        view.setLayoutParams(params);

        // The spoken text joins the decreased-value string, the current-value label, getPercentage
        // for the new right margin (with false as its last argument) and the percent word.
        fragment.sendAccessibilityEvent(fragment.getString(R.string.and_accessibility_value_decreased) + ". "
                + fragment.mActivity.getString(R.string.and_global_current_value) + " " +
                fragment.getPercentage(EnergyFragment.getMinMargin(fragment), EnergyFragment.getMaxMargin(fragment), params.rightMargin, false) + " "
                + fragment.mActivity.getString(R.string.and_accessibility_percent));
    }
}
