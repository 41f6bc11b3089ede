/*
 * Binds the nine view fields of a BinaryFragment to their layout views after the superclass binder
 * has bound the inherited ones, and sets the same nine fields back to null on unbind.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class BinaryFragment$$ViewBinder<T extends BinaryFragment> extends BaseCollectorFragment$$ViewBinder<T> {
  /**
   * findRequiredView takes the field description so that a missing id can be reported by field
   * name, and castView does the same for the three labels, which must be TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The inherited fields are bound first, so the base fragment's views are already in place when
    // these are assigned.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.alpha_layer, "field 'mAlphaLayer'");
    target.mAlphaLayer = view;
    view = finder.findRequiredView(source, R.id.left_label, "field 'mNoLabel'");
    target.mNoLabel = finder.castView(view, R.id.left_label, "field 'mNoLabel'");
    view = finder.findRequiredView(source, R.id.right_label, "field 'mYesLabel'");
    target.mYesLabel = finder.castView(view, R.id.right_label, "field 'mYesLabel'");
    view = finder.findRequiredView(source, R.id.down_label, "field 'mNotSureLabel'");
    target.mNotSureLabel = finder.castView(view, R.id.down_label, "field 'mNotSureLabel'");
    view = finder.findRequiredView(source, R.id.arrow_left, "field 'mLeftArrow'");
    target.mLeftArrow = view;
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'mRightArrow'");
    target.mRightArrow = view;
    view = finder.findRequiredView(source, R.id.arrow_down, "field 'mDownArrow'");
    target.mDownArrow = view;
    view = finder.findRequiredView(source, R.id.fake_comment_btn, "field 'mFakeComment'");
    target.mFakeComment = view;
    view = finder.findRequiredView(source, R.id.fake_drag_text, "field 'mFakeDragText'");
    target.mFakeDragText = view;
  }

  @Override public void unbind(T target) {
    // The base binder clears its fields first, and then each field bound here is nulled so the
    // fragment keeps no references into the old view tree.
    super.unbind(target);

    target.mAlphaLayer = null;
    target.mNoLabel = null;
    target.mYesLabel = null;
    target.mNotSureLabel = null;
    target.mLeftArrow = null;
    target.mRightArrow = null;
    target.mDownArrow = null;
    target.mFakeComment = null;
    target.mFakeDragText = null;
  }
}
