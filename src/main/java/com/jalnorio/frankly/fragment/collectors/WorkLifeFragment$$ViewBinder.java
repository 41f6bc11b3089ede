/*
 * Copies views from an inflated layout into the public fields of WorkLifeFragment, looking each
 * one up by resource id through ButterKnife's Finder. bind runs the parent binder first and then
 * fills the typical and ideal layouts, hour labels, titles, arrow handles, separator and split
 * labels; unbind lets the parent clear its fields and then nulls each field that bind set. The
 * fragment's drawing and drag code reads these fields directly, so they must stay filled between
 * bind and unbind.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

/**
 * Typed on the fragment subclass so target's fields can be assigned without casts; the base
 * collector binder it extends handles the fields that WorkLifeFragment inherits.
 */
public class WorkLifeFragment$$ViewBinder<T extends com.jalnorio.frankly.fragment.collectors.WorkLifeFragment>  extends com.jalnorio.frankly.fragment.collectors.BaseCollectorFragment$$ViewBinder<T> {
  /**
   * Each pair of calls finds one id in source and assigns the result to target. The quoted text
   * names the field in the error raised when a view is missing or has the wrong type, so ids,
   * field names and these strings must be changed together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields are bound before the fields declared by WorkLifeFragment.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout, so
    // every field below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.typical_sleep_layout, "field 'mTypicalSleepLayout'");
    // castView converts the found View to the field's declared type, RelativeLayout here, and
    // fails with the same field description if the layout uses an incompatible class.
    target.mTypicalSleepLayout = finder.castView(view, R.id.typical_sleep_layout, "field 'mTypicalSleepLayout'");
    view = finder.findRequiredView(source, R.id.typical_free_layout, "field 'mTypicalFreeLayout'");
    target.mTypicalFreeLayout = finder.castView(view, R.id.typical_free_layout, "field 'mTypicalFreeLayout'");
    view = finder.findRequiredView(source, R.id.typical_work_layout, "field 'mTypicalWorkLayout'");
    target.mTypicalWorkLayout = finder.castView(view, R.id.typical_work_layout, "field 'mTypicalWorkLayout'");
    view = finder.findRequiredView(source, R.id.typical_work_label, "field 'mTypicalWorkLabel'");
    target.mTypicalWorkLabel = finder.castView(view, R.id.typical_work_label, "field 'mTypicalWorkLabel'");
    view = finder.findRequiredView(source, R.id.typical_free_label, "field 'mTypicalFreeLabel'");
    target.mTypicalFreeLabel = finder.castView(view, R.id.typical_free_label, "field 'mTypicalFreeLabel'");
    view = finder.findRequiredView(source, R.id.typical_sleep_label, "field 'mTypicalSleepLabel'");
    target.mTypicalSleepLabel = finder.castView(view, R.id.typical_sleep_label, "field 'mTypicalSleepLabel'");
    view = finder.findRequiredView(source, R.id.ideal_split_layout, "field 'mIdealSplitLayout'");
    target.mIdealSplitLayout = finder.castView(view, R.id.ideal_split_layout, "field 'mIdealSplitLayout'");
    view = finder.findRequiredView(source, R.id.ideal_sleep_layout, "field 'mIdealSleepLayout'");
    target.mIdealSleepLayout = finder.castView(view, R.id.ideal_sleep_layout, "field 'mIdealSleepLayout'");
    view = finder.findRequiredView(source, R.id.ideal_free_layout, "field 'mIdealFreeLayout'");
    target.mIdealFreeLayout = finder.castView(view, R.id.ideal_free_layout, "field 'mIdealFreeLayout'");
    view = finder.findRequiredView(source, R.id.ideal_work_layout, "field 'mIdealWorkLayout'");
    target.mIdealWorkLayout = finder.castView(view, R.id.ideal_work_layout, "field 'mIdealWorkLayout'");
    view = finder.findRequiredView(source, R.id.ideal_work_label, "field 'mIdealWorkLabel'");
    target.mIdealWorkLabel = finder.castView(view, R.id.ideal_work_label, "field 'mIdealWorkLabel'");
    view = finder.findRequiredView(source, R.id.ideal_free_label, "field 'mIdealFreeLabel'");
    target.mIdealFreeLabel = finder.castView(view, R.id.ideal_free_label, "field 'mIdealFreeLabel'");
    view = finder.findRequiredView(source, R.id.ideal_sleep_label, "field 'mIdealSleepLabel'");
    target.mIdealSleepLabel = finder.castView(view, R.id.ideal_sleep_label, "field 'mIdealSleepLabel'");
    view = finder.findRequiredView(source, R.id.ideal_work_title, "field 'idealWorkTitle'");
    target.idealWorkTitle = finder.castView(view, R.id.ideal_work_title, "field 'idealWorkTitle'");
    view = finder.findRequiredView(source, R.id.ideal_free_title, "field 'idealFreeTitle'");
    target.idealFreeTitle = finder.castView(view, R.id.ideal_free_title, "field 'idealFreeTitle'");
    view = finder.findRequiredView(source, R.id.ideal_sleep_title, "field 'idealSleepTitle'");
    target.idealSleepTitle = finder.castView(view, R.id.ideal_sleep_title, "field 'idealSleepTitle'");
    view = finder.findRequiredView(source, R.id.typical_work_title, "field 'typicalWorkTitle'");
    target.typicalWorkTitle = finder.castView(view, R.id.typical_work_title, "field 'typicalWorkTitle'");
    view = finder.findRequiredView(source, R.id.typical_free_title, "field 'typicalFreeTitle'");
    target.typicalFreeTitle = finder.castView(view, R.id.typical_free_title, "field 'typicalFreeTitle'");
    view = finder.findRequiredView(source, R.id.typical_sleep_title, "field 'typicalSleepTitle'");
    target.typicalSleepTitle = finder.castView(view, R.id.typical_sleep_title, "field 'typicalSleepTitle'");
    // The arrow handles and the separator are declared as plain View, so they are assigned without
    // a cast.
    view = finder.findRequiredView(source, R.id.sleep_arrow_left, "field 'mSleepArrowLeft'");
    target.mSleepArrowLeft = view;
    view = finder.findRequiredView(source, R.id.free_arrow_left, "field 'mFreeArrowLeft'");
    target.mFreeArrowLeft = view;
    view = finder.findRequiredView(source, R.id.free_arrow_right, "field 'mFreeArrowRight'");
    target.mFreeArrowRight = view;
    // The field mWorkArrowLeft receives the view with id work_arrow_right. The fragment's onClick
    // switches on that id.
    view = finder.findRequiredView(source, R.id.work_arrow_right, "field 'mWorkArrowLeft'");
    target.mWorkArrowLeft = view;
    view = finder.findRequiredView(source, R.id.ideal_sleep_arrow_left, "field 'mIdealSleepArrowLeft'");
    target.mIdealSleepArrowLeft = view;
    view = finder.findRequiredView(source, R.id.ideal_free_arrow_left, "field 'mIdealFreeArrowLeft'");
    target.mIdealFreeArrowLeft = view;
    view = finder.findRequiredView(source, R.id.ideal_free_arrow_right, "field 'mIdealFreeArrowRight'");
    target.mIdealFreeArrowRight = view;
    view = finder.findRequiredView(source, R.id.ideal_work_arrow_right, "field 'mIdealWorkArrowLeft'");
    target.mIdealWorkArrowLeft = view;
    view = finder.findRequiredView(source, R.id.free_separator, "field 'mFreeSeparator'");
    target.mFreeSeparator = view;
    view = finder.findRequiredView(source, R.id.typical_split_label, "field 'mTypicalSplitLabel'");
    target.mTypicalSplitLabel = finder.castView(view, R.id.typical_split_label, "field 'mTypicalSplitLabel'");
    view = finder.findRequiredView(source, R.id.ideal_split_label, "field 'mIdealSplitLabel'");
    target.mIdealSplitLabel = finder.castView(view, R.id.ideal_split_label, "field 'mIdealSplitLabel'");
  }

  /**
   * Drops every view reference taken in bind so the fragment holds none after its views are gone.
   * The parent's fields are cleared first.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTypicalSleepLayout = null;
    target.mTypicalFreeLayout = null;
    target.mTypicalWorkLayout = null;
    target.mTypicalWorkLabel = null;
    target.mTypicalFreeLabel = null;
    target.mTypicalSleepLabel = null;
    target.mIdealSplitLayout = null;
    target.mIdealSleepLayout = null;
    target.mIdealFreeLayout = null;
    target.mIdealWorkLayout = null;
    target.mIdealWorkLabel = null;
    target.mIdealFreeLabel = null;
    target.mIdealSleepLabel = null;
    target.idealWorkTitle = null;
    target.idealFreeTitle = null;
    target.idealSleepTitle = null;
    target.typicalWorkTitle = null;
    target.typicalFreeTitle = null;
    target.typicalSleepTitle = null;
    target.mSleepArrowLeft = null;
    target.mFreeArrowLeft = null;
    target.mFreeArrowRight = null;
    target.mWorkArrowLeft = null;
    target.mIdealSleepArrowLeft = null;
    target.mIdealFreeArrowLeft = null;
    target.mIdealFreeArrowRight = null;
    target.mIdealWorkArrowLeft = null;
    target.mFreeSeparator = null;
    target.mTypicalSplitLabel = null;
    target.mIdealSplitLabel = null;
  }
}
