/*
 * Runs the questions tab. It builds a QuestionView and a QuestionPresenter, wires them together,
 * and acts as the host both of them call back into. Opening a question starts QuestionActivity for
 * a result. The position and answered ids that come back are handed to the view, and
 * answerReturned stops the next onStart from reloading. CTA actions go either to the presenter or
 * to MainTabActivity. immediateAnswerStatus is state shared with the view, which reads it after a
 * list update and resets it to -1.
 */
package com.sydania.ui.questions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andfrankly.app.R;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.question.QuestionItem;
import com.sydania.tools.analytics.FranklyAnalytics;
import com.sydania.ui.BaseTabFragment;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.component.cta.CTAListener;
import com.sydania.ui.tutorials.intro.IntroPopup;

import java.util.ArrayList;
import java.util.List;

public class QuestionTabFragment extends BaseTabFragment implements CTAListener , QuestionContract.Host {

	public QuestionPresenter presenter;
	public QuestionView view;

	/**
	 * -1 means no pending selection. answerAllFirstTimeLoginQuestions sets it to 1, and
	 * QuestionView resets it to -1 once it has selected a row.
	 */
	public int immediateAnswerStatus = -1;
	public boolean answerReturned = false;


	@Override
	public int getImmediateAnswerStatus() {
		return immediateAnswerStatus;
	}

	/**
	 * Showing the spinner hides the refresh layout until the fetched list or an error is shown.
	 */
	public void invokeRefresh() {
		view.showProgress();
		presenter.fetchQuestions();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A result with no extras is ignored, so answerReturned stays false and onStart reloads
		// the list.
		if (data != null && data.getExtras() != null) {
			int position = data.getExtras().getInt("position");
			List<Integer> answered = (List<Integer>) data.getSerializableExtra("answered_list");
			view.answer(position, answered);
			answerReturned = true;
			// 0 is the value of RESULT_CANCELED, so the calendar opens only for a cancelled result
			// that still carries data.
			if (resultCode == 0) {
				((MainTabActivity) getActivity()).callAction("open_calendar");
			}
		}
	}

	@Override
	public void onCTAClick(String action) {
		switch (action) {
			case "disable_out_office":
				((MainTabActivity) getActivity()).callAction(action);
				// After forwarding the action, an empty answered list is passed so the presenter
				// refreshes the questions without marking any as answered.
				presenter.updateQuestions(new ArrayList<>());
				break;
			case "refresh":
				invokeRefresh();
				break;
			case "answer_first_time_questions":
				presenter.onAllFirstTimeAnswered();
				break;
			default:
				((MainTabActivity) getActivity()).callAction(action);
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_question_tab, container, false);

		view = new QuestionView();
		// The view must exist first because the presenter is built with it; init then receives the
		// presenter.
		presenter = new QuestionPresenter(getActivity(), view);

		view.init(this, layout, presenter);
		view.showProgress();
		return layout;
	}

	@Override
	public void onResume() {
		super.onResume();
		FranklyAnalytics.log(getActivity(), "open_screen", new Pair<>("screen_name", "questions_list_screen"));
	}

	@Override
	public void onStart() {
		super.onStart();
		if (((MainTabActivity) getActivity()).isShowIntro()) {
			IntroPopup.show(getActivity(), R.layout.view_intro_tabs, R.layout.view_intro_question);
		}
		// skip reloading when coming back from an answered question, the list is updated by answer()
		if (!answerReturned) {
			presenter.loadQuestions(false);
		}
		answerReturned = false;
	}

	@Override
	public void openQuestion(int position) {
		// The fragment may already be detached when a row tap arrives, and building an Intent
		// needs a context.
		if (getContext() == null) {
			return;
		}

		Intent intent = new Intent(getContext(), QuestionActivity.class);
		List<BoostedQuestion> questions = presenter.getQuestions().get(position).getData();
		intent.putExtra("position", position);
		// The row's questions are copied into an ArrayList so they can travel as a Serializable
		// extra; request code 1 comes back through onActivityResult.
		intent.putExtra("questions", new ArrayList<>(questions));
		this.startActivityForResult(intent, 1);
	}

	@Override
	public void pickSideBar(BoostedQuestion boostedQuestion, boolean fromQuestions, int position) {
		((MainTabActivity) getActivity()).pickTouched(boostedQuestion, fromQuestions, position);
	}

	@Override
	public void setImmediateAnswerStatus(int immediateAnswerStatus) {
		this.immediateAnswerStatus = immediateAnswerStatus;
	}

	@Override
	public void updateProfileImage() {
		view.updateProfilePicture();
	}
}
