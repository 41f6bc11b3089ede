package com.sydania.ui.questions;

import com.sydania.model.question.QuestionItem;

import java.util.List;

public interface QuestionContract$Presenter {
	void fetchQuestions();
	List<QuestionItem> getQuestions();
	int getUnansweredCount();
	boolean isContainsFirstTimeQuestions();
	/**
	 * Ids in answeredList are marked answered, and the list is evaluated again.
	 */
	void updateQuestions(List<Integer> answeredList);
}
