/*
 * Plays a one-shot "answered" transition on a question row and prepares the list's entry
 * animation. animateQuestionItem looks up the row's views and starts three animators with the same
 * 500 ms duration and 300 ms delay, so they run in step. The first shrinks the background and
 * swaps the arrow for a check mark, and the other two fade the title and body text colours. The
 * first animator also carries a QuestionRevealListener built from the arrow, context, check view
 * and the caller's listener. appearFromLeft only installs the layout animation;
 * scheduleAppearAnimation plays it, so call them in that order.
 */
package com.sydania.ui.questions;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andfrankly.app.R;

import unnamed.QuestionRevealListener;

public class QuestionAnimator {
	public static void animateQuestionItem(Context context, View itemView, QuestionAnimatorListener listener) {
		// A null row returns without animating, and the listener is never passed on.
		if (itemView == null) return;


		TextView title = (TextView) itemView.findViewById(R.id.question_item_title);
		TextView text = (TextView) itemView.findViewById(R.id.question_item_text);
		ImageView questionIcon = (ImageView) itemView.findViewById(R.id.question_item_icon);
		final ImageView questionBackground = (ImageView) itemView.findViewById(R.id.question_item_background);
		final ImageView questionArrow = (ImageView) itemView.findViewById(R.id.question_item_arrow);
		final ImageView checkItem = (ImageView) itemView.findViewById(R.id.question_item_check);

		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) questionBackground.getLayoutParams();

		// The width goes from its current value down to the view's height. For example, width 600
		// and height 100 give a difference of 500, so the width is 600 at value 1, 350 at 0.5 and
		// 100 at 0. Both sizes are read now, so the row must already be laid out.
		final int startWidth = questionBackground.getWidth();
		final int endWidth = questionBackground.getHeight();
		final float difference = startWidth - endWidth;


		questionArrow.setVisibility(View.VISIBLE);
		checkItem.setVisibility(View.VISIBLE);
		// The check is made visible but fully transparent so that it can fade in.
		checkItem.setImageAlpha(0);

		// The animated value falls from 1 to 0, and each property below is derived from that
		// fraction.
		final ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
		animator.setDuration(500);
		animator.setStartDelay(300);
		animator.addUpdateListener(valueAnimator -> {
			params.width = (int) (endWidth + difference * (float) valueAnimator.getAnimatedValue());
			questionBackground.setLayoutParams(params);
			// The icon alpha moves from 50 down to 30, while the arrow goes from 255 to 0 and the
			// check from 0 to 255.
			questionIcon.setImageAlpha(30 + (int) (20 * (float) valueAnimator.getAnimatedValue()));
			questionArrow.setImageAlpha((int) (255 * (float) valueAnimator.getAnimatedValue()));
			checkItem.setImageAlpha((int) (255 * (1 - (float) valueAnimator.getAnimatedValue())));
		});
		animator.addListener(new QuestionRevealListener(questionArrow, context, checkItem, listener));

		animator.start();

		int startTitleColor = context.getResources().getColor(R.color.white);
		int endTitleColor = context.getResources().getColor(R.color.silver);

		// ArgbEvaluator blends each colour channel separately, so the text fades from white to
		// silver instead of jumping.
		final ValueAnimator animatorTitle = ValueAnimator.ofObject(new ArgbEvaluator(), startTitleColor, endTitleColor);
		animatorTitle.setDuration(500);
		animatorTitle.setStartDelay(300);

		animatorTitle.addUpdateListener(animation -> {
			title.setTextColor((int)animation.getAnimatedValue());
		});

		animatorTitle.start();

		int startTextColor = context.getResources().getColor(R.color.text_grey);
		int endTextColor = context.getResources().getColor(R.color.grey);

		final ValueAnimator animatorText = ValueAnimator.ofObject(new ArgbEvaluator(), startTextColor, endTextColor);
		animatorText.setDuration(500);
		animatorText.setStartDelay(300);

		animatorText.addUpdateListener(animation -> {
			text.setTextColor((int)animation.getAnimatedValue());
		});

		animatorText.start();
	}


	/**
	 * This only assigns the controller to the list. Nothing plays until scheduleAppearAnimation
	 * runs.
	 */
	public void appearFromLeft(Context context, RecyclerView questionList) {
		LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_appear_from_left);
		questionList.setLayoutAnimation(layoutAnimation);
	}

	public void scheduleAppearAnimation(RecyclerView questionsList) {
		questionsList.scheduleLayoutAnimation();

	}

	public interface QuestionAnimatorListener {
		void onQuestionAnimated();
	}

}
