package com.sydania.ui.questions;

import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.question.QuestionItem;
import com.sydania.ui.questions.adapter.QuestionsAdapter;
import java.util.List;

public interface QuestionContract {

	interface View {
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

	interface Presenter {
		void fetchQuestions();
		List<QuestionItem> getQuestions();
		int getUnansweredCount();
		boolean isContainsFirstTimeQuestions();
		/**
		 * Ids in answeredList are marked answered, and the list is evaluated again.
		 */
		void updateQuestions(List<Integer> answeredList);
	}

	interface Host {
		/**
		 * The stored status is read back through getImmediateAnswerStatus.
		 */
		void setImmediateAnswerStatus(int status);

		int getImmediateAnswerStatus();

		void openQuestion(int position);

		void pickSideBar(BoostedQuestion question, boolean left, int position);
	}
}
