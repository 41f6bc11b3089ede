/*
 * Binds the views of AreaLabelingFragment's layout to its public fields after the parent binder
 * has run, and nulls the same four fields on unbind.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;
import com.jalnorio.frankly.view.ArcAreaLabelsView;

import unnamed.AreaLabelingClickListener;

public class AreaLabelingFragment$$ViewBinder<T extends com.jalnorio.frankly.fragment.collectors.AreaLabelingFragment> extends BaseCollectorFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the arc view is absent; its description names both the field and
    // the click handler that rely on it.
    view = finder.findRequiredView(source, R.id.arc_view, "field 'mArcView' and method 'onClick'");
    target.mArcView = (ArcAreaLabelsView) finder.castView(view, R.id.arc_view, "field 'mArcView'");
    // The listener is given both this binder and the target, and it is attached to the found view
    // rather than to the cast result.
    view.setOnClickListener(new AreaLabelingClickListener(this, target));
    target.mAlphaLayer = finder.findRequiredView(source, R.id.alpha_layer, "field 'mAlphaLayer'");
    target.mAlphaLayerRefresh = finder.findRequiredView(source, R.id.alpha_layer_refresh, "field 'mAlphaLayerRefresh'");
    target.mCommentButton = finder.findRequiredView(source, R.id.fake_comment_btn, "field 'mCommentButton'");
  }

  @Override
  public void unbind(T target) {
    // The parent unbinds first; then these fields are cleared so the fragment keeps no view
    // references once its view is gone.
    super.unbind(target);

    target.mArcView = null;
    target.mAlphaLayer = null;
    target.mAlphaLayerRefresh = null;
    target.mCommentButton = null;
  }
}
