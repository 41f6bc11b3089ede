/*
 * Copies the meter screen's views into a MeterFragment's fields and clears them again. bind first
 * runs the base binder, then looks up each required view by id and stores it. unbind first runs
 * the base unbind, then nulls the same seven fields.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class MeterFragment$$ViewBinder<T extends MeterFragment> extends BaseCollectorFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given field description if the id is missing from the
    // source.
    view = (View) finder.findRequiredView(source, R.id.meter_circle_bg, "field 'mCircleBg'");
    target.mCircleBg = view;
    view = (View) finder.findRequiredView(source, R.id.circle_overlay, "field 'mCircleOverlay'");
    target.mCircleOverlay = view;
    view = (View) finder.findRequiredView(source, R.id.min_icon, "field 'mMinIcon'");
    // castView turns the found View into the field's narrower type, naming the field in its
    // failure message.
    target.mMinIcon = (ImageView) finder.castView(view, R.id.min_icon, "field 'mMinIcon'");
    view = (View) finder.findRequiredView(source, R.id.max_icon, "field 'mMaxIcon'");
    target.mMaxIcon = (ImageView) finder.castView(view, R.id.max_icon, "field 'mMaxIcon'");
    view = (View) finder.findRequiredView(source, R.id.min_label, "field 'mMinLabel'");
    target.mMinLabel = (TextView) finder.castView(view, R.id.min_label, "field 'mMinLabel'");
    view = (View) finder.findRequiredView(source, R.id.max_label, "field 'mMaxLabel'");
    target.mMaxLabel = (TextView) finder.castView(view, R.id.max_label, "field 'mMaxLabel'");
    view = (View) finder.findRequiredView(source, R.id.leaf_container, "field 'mLeafContainer'");
    target.mLeafContainer = (RelativeLayout) finder.castView(view, R.id.leaf_container, "field 'mLeafContainer'");
  }

  /**
   * Fields set in bind are nulled here so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mCircleBg = null;
    target.mCircleOverlay = null;
    target.mMinIcon = null;
    target.mMaxIcon = null;
    target.mMinLabel = null;
    target.mMaxLabel = null;
    target.mLeafContainer = null;
  }
}
