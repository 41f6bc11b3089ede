/*
 * Fills the four SlidersFragment view fields and clears them again. bind runs the base binding
 * first, then looks up each required view by its id in source and casts it into the field, failing
 * with the field name as the message if it is absent. unbind clears the base fields, then sets the
 * same four fields to null, so the fragment must not touch them after unbinding.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class SlidersFragment$$ViewBinder<T extends SlidersFragment> extends BaseCollectorFragment$$ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.yes_label, "field 'mYesLabel'");
		target.mYesLabel = finder.castView(view, R.id.yes_label, "field 'mYesLabel'");
		view = finder.findRequiredView(source, R.id.no_label, "field 'mNoLabel'");
		target.mNoLabel = finder.castView(view, R.id.no_label, "field 'mNoLabel'");
		view = finder.findRequiredView(source, R.id.notsure_label, "field 'mNotSureLabel'");
		target.mNotSureLabel = finder.castView(view, R.id.notsure_label, "field 'mNotSureLabel'");
		view = finder.findRequiredView(source, R.id.sliders_container, "field 'mSlidersContainer'");
		target.mSlidersContainer = finder.castView(view, R.id.sliders_container, "field 'mSlidersContainer'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		target.mYesLabel = null;
		target.mNoLabel = null;
		target.mNotSureLabel = null;
		target.mSlidersContainer = null;
	}
}
