/*
 * Binds the distance fragment's view fields from the inflated layout and clears them again on
 * unbind. Each lookup uses ButterKnife's required-view finder with a description of the field, so
 * a layout without one of these ids fails at bind time rather than leaving a null field. The base
 * binder runs first in both directions, so base-class fields are handled before these ones.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class DistanceCollectorFragment$$ViewBinder<T extends com.jalnorio.frankly.fragment.collectors.DistanceCollectorFragment> extends com.jalnorio.frankly.fragment.collectors.BaseCollectorFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder has to run first so the inherited fields, such as the question title, exist
    // before the subclass wiring.
    super.bind(finder, target, source);

    View view;
    // Each view is found and then cast to the declared field type, so a layout that uses a
    // different widget class for an id fails here.
    view = finder.findRequiredView(source, R.id.distance_layout, "field 'mDistanceLayout'");
    target.mDistanceLayout = finder.castView(view, R.id.distance_layout, "field 'mDistanceLayout'");
    view = finder.findRequiredView(source, R.id.images_layout, "field 'mImagesLayout'");
    target.mImagesLayout = finder.castView(view, R.id.images_layout, "field 'mImagesLayout'");
    view = finder.findRequiredView(source, R.id.min_image, "field 'mMinImage'");
    target.mMinImage = finder.castView(view, R.id.min_image, "field 'mMinImage'");
    view = finder.findRequiredView(source, R.id.max_image, "field 'mMaxImage'");
    target.mMaxImage = finder.castView(view, R.id.max_image, "field 'mMaxImage'");
    view = finder.findRequiredView(source, R.id.min_label, "field 'mMinLabel'");
    target.mMinLabel = finder.castView(view, R.id.min_label, "field 'mMinLabel'");
    view = finder.findRequiredView(source, R.id.max_label, "field 'mMaxLabel'");
    target.mMaxLabel = finder.castView(view, R.id.max_label, "field 'mMaxLabel'");
    // mDistance is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.distance, "field 'mDistance'");
    target.mDistance = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling every bound field lets the fragment outlive its view without keeping references to
    // the old widgets.
    target.mDistanceLayout = null;
    target.mImagesLayout = null;
    target.mMinImage = null;
    target.mMaxImage = null;
    target.mMinLabel = null;
    target.mMaxLabel = null;
    target.mDistance = null;
  }
}
