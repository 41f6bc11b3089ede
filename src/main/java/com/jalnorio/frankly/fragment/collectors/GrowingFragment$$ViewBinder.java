/*
 * Binds a GrowingFragment's parent container and line views by resource id on top of the base
 * collector bindings, and clears them on unbind.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class GrowingFragment$$ViewBinder<T extends GrowingFragment> extends BaseCollectorFragment$$ViewBinder<T> {
  /**
   * The base bindings run first, and each view here is required, so a layout without either id
   * fails during bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.parent_container, "field 'mParentContainer'");
    target.mParentContainer = (RelativeLayout) finder.castView(view, R.id.parent_container, "field 'mParentContainer'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
  }

  /**
   * Clears the base fields first, then this fragment's two views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mParentContainer = null;
    target.mLine = null;
  }
}
