/*
 * Wires QuestionsFragment to its layout: finds six views into the fragment's fields and puts click
 * listeners on six buttons, the same ids its onClick handles. findRequiredView fails with the
 * given description when an id is absent, so the layout must contain all of them. Every listener
 * is built from this binder and the target.
 */
package com.jalnorio.frankly.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

import unnamed.CommentRotateClickListener;
import unnamed.QuestionsClickListener;
import unnamed.NextQuestionClickListener;
import unnamed.NextQuestionRotateClickListener;
import unnamed.SkipClickListener;
import unnamed.SkipRotateClickListener;

public class QuestionsFragment$$ViewBinder<T extends QuestionsFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mQuestionsPager'");
    // castView converts the view to the field's ViewPager type, reporting the same description on
    // mismatch.
    target.mQuestionsPager = finder.castView(view, R.id.view_pager, "field 'mQuestionsPager'");
    view = finder.findRequiredView(source, R.id.normal_buttons, "field 'mNormalButtons'");
    target.mNormalButtons = view;
    view = finder.findRequiredView(source, R.id.rotate_buttons, "field 'mRotateButtons'");
    target.mRotateButtons = view;
    view = finder.findRequiredView(source, R.id.fake_question_title, "field 'mFakeQuestionTitle'");
    target.mFakeQuestionTitle = view;
    view = finder.findRequiredView(source, R.id.comment_btn, "field 'commentButton' and method 'onClick'");
    target.commentButton = view;
    // The plain and rotated comment buttons get different listener classes.
    view.setOnClickListener(new QuestionsClickListener(this,target));

    view = finder.findRequiredView(source, R.id.comment_btn_rotate, "field 'commentButtonRotate' and method 'onClick'");
    target.commentButtonRotate = view;
    view.setOnClickListener(new CommentRotateClickListener(this,target));

    // The next and skip buttons get listeners only, with no field on the fragment.
    view = finder.findRequiredView(source, R.id.next_question, "method 'onClick'");
    view.setOnClickListener(new NextQuestionClickListener(this,target));

    view = finder.findRequiredView(source, R.id.skip_btn, "method 'onClick'");
    view.setOnClickListener(new SkipClickListener(this,target));

    view = finder.findRequiredView(source, R.id.next_question_rotate, "method 'onClick'");
    view.setOnClickListener( new NextQuestionRotateClickListener(this,target));

    view = finder.findRequiredView(source, R.id.skip_btn_rotate, "method 'onClick'");
    view.setOnClickListener(new SkipRotateClickListener(this,target));

  }

  /**
   * Clears the bound fields; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mQuestionsPager = null;
    target.mNormalButtons = null;
    target.mRotateButtons = null;
    target.mFakeQuestionTitle = null;
    target.commentButton = null;
    target.commentButtonRotate = null;
  }
}
