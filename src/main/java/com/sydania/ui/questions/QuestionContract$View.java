package com.sydania.ui.questions;

import com.sydania.model.question.QuestionItem;
import com.sydania.ui.questions.adapter.QuestionsAdapter;

import java.util.List;

public interface QuestionContract$View {
	void showError(String text);
	void showProgress();
	void showList(List<QuestionItem> questions);
	QuestionsAdapter getAdapter();
	/**
	 * Used to size the call-to-action item so that it fills the space below the top bar.
	 */
	int getHeight();
	void answer(int type, List<Integer> items);
	void answerAllFirstTimeLoginQuestions();
	void updateProfilePicture();
}
