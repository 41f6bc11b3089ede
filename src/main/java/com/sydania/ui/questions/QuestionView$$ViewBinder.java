/*
 * Binds each of QuestionView's five view fields to the view found under source by its id.
 * findRequiredView fails with the given field description if an id is missing. unbind nulls the
 * same five fields so the target stops holding the layout.
 */
package com.sydania.ui.questions;

import android.view.View;

import butterknife.ButterKnife;

import com.andfrankly.app.R;

public class QuestionView$$ViewBinder<T extends QuestionView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the failure message when the view cannot be found.
    view = finder.findRequiredView(source, R.id.question_container, "field 'container'");
    target.container = finder.castView(view, R.id.question_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.questions_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = finder.castView(view, R.id.questions_refresh_layout, "field 'pullRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_questions_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_questions_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.question_progress_bar, "field 'progress'");
    target.progress = finder.castView(view, R.id.question_progress_bar, "field 'progress'");
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.topBar = null;
    target.pullRefreshLayout = null;
    target.recyclerView = null;
    target.progress = null;
  }
}
