/*
 * Binds the batteries layout view into the fragment's mBatteriesLayout after the parent binder
 * binds its own views, and clears that field again on unbind once the parent has unbound.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class EnergyFragment$$ViewBinder<T extends EnergyFragment> extends BaseCollectorFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.batteries_layout, "field 'mBatteriesLayout'");
    target.mBatteriesLayout = finder.castView(view, R.id.batteries_layout, "field 'mBatteriesLayout'");
  }

  /**
   * Nulling the field drops the fragment's reference to the layout after its views are released.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBatteriesLayout = null;
  }
}
