/*
 * Connects a ReanswerQuestionDialog to its inflated layout. bind looks up the bottom view and the
 * three buttons and fails if any is missing. It stores the bottom view in the dialog and gives
 * each button a click listener object built with this binder and the dialog. unbind clears only
 * the stored view.
 */
package com.sydania.ui.questions.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.andfrankly.app.R;

import unnamed.BindLeftClickListener;
import unnamed.ReanswerClickListener;
import unnamed.ReanswerQuestionClickListener;

public class ReanswerQuestionDialog$$ViewBinder<T extends ReanswerQuestionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reanswerQuestionDialogBottomView, "field 'bottomView'");
    target.bottomView = view;
    view = finder.findRequiredView(source, R.id.dialog_button_left, "method 'onClick'");
    view.setOnClickListener(
      new BindLeftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_button_right, "method 'onClick'");
    view.setOnClickListener(
      new ReanswerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.attempеFailedDialogClose, "method 'onClick'");
    view.setOnClickListener(
      new ReanswerQuestionClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the listeners set in bind stay on their views.
    target.bottomView = null;
  }
}
