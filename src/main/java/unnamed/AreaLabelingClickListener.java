/*
 * Click listener for the area-labeling fragment's view binder. The debouncing base class filters
 * rapid repeat clicks and passes accepted ones to doClick, which hands the clicked view to the
 * fragment's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalnorio.frankly.fragment.collectors.AreaLabelingFragment;
import com.jalnorio.frankly.fragment.collectors.AreaLabelingFragment$$ViewBinder;

public class AreaLabelingClickListener extends DebouncingOnClickListener {

    public final AreaLabelingFragment$$ViewBinder binder;
    public final AreaLabelingFragment fragment;

    public AreaLabelingClickListener(AreaLabelingFragment$$ViewBinder viewBinder, AreaLabelingFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
