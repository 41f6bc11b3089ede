/*
 * Connects the layout's question_title view to the fragment's mQuestionTitle field when the
 * fragment's view is bound, and clears that field again on unbind.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class BaseCollectorFragment$$ViewBinder<T extends com.jalnorio.frankly.fragment.collectors.BaseCollectorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view must exist in the bound layout; the string names the field for the error raised
    // when it is missing.
    view = finder.findRequiredView(source, R.id.question_title, "field 'mQuestionTitle'");
    target.mQuestionTitle = finder.castView(view, R.id.question_title, "field 'mQuestionTitle'");
  }

  /**
   * Dropping the reference lets the old view be released while the fragment instance itself stays
   * alive.
   */
  @Override public void unbind(T target) {
    target.mQuestionTitle = null;
  }
}
