/*
 * Connects the three views that FieldFragment needs from its inflated layout to that fragment's
 * fields, and sets them back to null on unbind. findRequiredView fails when an id is missing from
 * the layout, and the text passed with it names the field in that failure. The two containers go
 * through castView to get their RelativeLayout type, while the comment button stays a plain View.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class FieldFragment$$ViewBinder<T extends com.jalnorio.frankly.fragment.collectors.FieldFragment> extends com.jalnorio.frankly.fragment.collectors.BaseCollectorFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the views that all collector fragments share before these three are
    // looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fake_comment_btn, "field 'mFakeCommentBtn'");
    target.mFakeCommentBtn = view;
    view = finder.findRequiredView(source, R.id.fields_container, "field 'mFieldsContainer'");
    target.mFieldsContainer = finder.castView(view, R.id.fields_container, "field 'mFieldsContainer'");
    view = finder.findRequiredView(source, R.id.parent_container, "field 'mParentContainer'");
    target.mParentContainer = finder.castView(view, R.id.parent_container, "field 'mParentContainer'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mFakeCommentBtn = null;
    target.mFieldsContainer = null;
    target.mParentContainer = null;
  }
}
