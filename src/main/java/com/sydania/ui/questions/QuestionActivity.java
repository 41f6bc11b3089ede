/*
 * Hosts a QuestionsFragment for the questions passed in the launching intent and reports back
 * which ones were answered. onCreate keys the questions by id in their original order, hands that
 * map and the set id to the fragment, and keeps the launch position for the result. Each call to
 * updateResult either records a success or ends the activity at once with RESULT_CANCELED. When
 * the number of successes equals the number of mapped questions, it ends with RESULT_OK. Both
 * results carry the position and the answered ids.
 */
package com.sydania.ui.questions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.andfrankly.app.R;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.question.Question;
import com.sydania.ui.base.VerticalActivity;
import com.jalnorio.frankly.fragment.QuestionsFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class QuestionActivity extends VerticalActivity {
	public LinkedHashMap<Integer, Question> questionsById;
	public int position;

	public static final String QUESTIONS = "questions";
	public static final String SET_ID = "setId";
	public static final String POSITION = "position";
	public static final String ANSWERED_LIST = "answered_list";


	public static final int ILL = 1;
	public static final int SUCCESS = 0;

	public List<Integer> answeredList = new ArrayList<>();

	@Override public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		// The capacity of 2 matches the two entries put below.
		Bundle bundle = new Bundle(2);

		answeredList.clear();

		List<BoostedQuestion> questionsList = ((List<BoostedQuestion>) getIntent().getExtras().getSerializable(QUESTIONS));
		questionsById = new LinkedHashMap<>();
		for (BoostedQuestion question : questionsList) {
			// With more than one question, only unanswered ones are kept. A single question is
			// kept even if it is already answered. For example, 3 questions with 1 answered give a
			// map of 2 entries.
			if (questionsList.size() > 1) {
				if (question.isUnAnswered()) {
					questionsById.put(question.getId(), question);
				}
			} else {
				questionsById.put(question.getId(), question);
			}
		}

		int setId = getIntent().getExtras().getInt(SET_ID);
		position = getIntent().getExtras().getInt(POSITION);

		bundle.putSerializable(QUESTIONS, questionsById);
		// This is stored under "set_id", not under the SET_ID key "setId" that the intent uses.
		bundle.putSerializable("set_id", setId);

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		QuestionsFragment questionsFragment = new QuestionsFragment();
		questionsFragment.setArguments(bundle);
		transaction.add(R.id.question_container, questionsFragment, "question");
		transaction.commit();
	}

	@Override public void onBackPressed() {
		// Back navigation is disabled while questions are being answered.
	}

	/**
	 * Any result other than SUCCESS (0), such as ILL, is handled as a failure. Completion compares
	 * counts rather than matching ids, so the activity finishes once successes equal the map size.
	 */
	public void updateResult(int result, int id) {
		Intent intent = new Intent();
		intent.putExtra(POSITION, position);

		if (result == SUCCESS) {
			answeredList.add(id);
			if (questionsById.keySet().size() == answeredList.size()) {
				// A new ArrayList snapshot goes into the intent, so later changes to answeredList
				// don't reach the result.
				intent.putExtra(ANSWERED_LIST, new ArrayList<>(answeredList));
				setResult(RESULT_OK, intent);
				finish();
			}

		} else {
			intent.putExtra(ANSWERED_LIST, new ArrayList<>(answeredList));
			setResult(RESULT_CANCELED, intent);
			finish();
		}


	}
}
