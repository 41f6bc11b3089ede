/*
 * Binds MapFragment's container, comment button and two axis lines by resource id after the parent
 * binder has bound its own fields, and nulls them again after the parent unbinds, so the fragment
 * keeps no view references once unbound.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class MapFragment$$ViewBinder<T extends MapFragment> extends BaseCollectorFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id;
    // castView then hands the container back typed as a RelativeLayout.
    view = finder.findRequiredView(source, R.id.parent_container, "field 'mParentContainer'");
    target.mParentContainer = finder.castView(view, R.id.parent_container, "field 'mParentContainer'");
    view = finder.findRequiredView(source, R.id.fake_comment_btn, "field 'mFakeCommentBtn'");
    target.mFakeCommentBtn = view;
    view = finder.findRequiredView(source, R.id.x_line, "field 'mXLine'");
    target.mXLine = view;
    view = finder.findRequiredView(source, R.id.y_line, "field 'mYLine'");
    target.mYLine = view;
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mParentContainer = null;
    target.mFakeCommentBtn = null;
    target.mXLine = null;
    target.mYLine = null;
  }
}
