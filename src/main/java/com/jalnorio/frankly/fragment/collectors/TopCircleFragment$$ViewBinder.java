/*
 * Binds the views of a TopCircleFragment layout to the fragment's public fields, after the parent
 * binder has bound the base fragment's views, and clears them again on unbind. Each lookup uses
 * findRequiredView, which fails with the quoted field description if the id is absent. castView
 * then converts the view to the field's declared type.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;
import com.jalnorio.frankly.view.ExtendedRecycleView;
import com.jalnorio.frankly.view.SquareRelativeLayout;

public class TopCircleFragment$$ViewBinder<T extends TopCircleFragment> extends BaseCollectorFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.parent_container, "field 'mParentContainer'");
    target.mParentContainer = (RelativeLayout) finder.castView(view, R.id.parent_container, "field 'mParentContainer'");
    view = finder.findRequiredView(source, R.id.list_layout, "field 'mListLayout'");
    target.mListLayout = (RelativeLayout) finder.castView(view, R.id.list_layout, "field 'mListLayout'");
    view = finder.findRequiredView(source, R.id.horizontal_list, "field 'mList'");
    target.mList = (ExtendedRecycleView) finder.castView(view, R.id.horizontal_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.fake_comment_btn, "field 'mFakeComment'");
    // mFakeComment is declared as a plain View, so no cast is needed.
    target.mFakeComment = view;
    view = finder.findRequiredView(source, R.id.list_fade_right, "field 'fadeRight'");
    target.fadeRight = (ImageView) finder.castView(view, R.id.list_fade_right, "field 'fadeRight'");
    view = finder.findRequiredView(source, R.id.circles_layout, "field 'mCirclesLayout'");
    target.mCirclesLayout = (SquareRelativeLayout) finder.castView(view, R.id.circles_layout, "field 'mCirclesLayout'");
  }

  @Override public void unbind(T target) {
    // The base fields are cleared first, then the six fields below are nulled so the fragment
    // holds no views once its layout is gone.
    super.unbind(target);

    target.mParentContainer = null;
    target.mListLayout = null;
    target.mList = null;
    target.mFakeComment = null;
    target.fadeRight = null;
    target.mCirclesLayout = null;
  }
}
