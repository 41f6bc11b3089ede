package com.sydania.ui.questions;

import com.sydania.model.question.BoostedQuestion;

public interface QuestionContract$Host {
	/**
	 * The stored status is read back through getImmediateAnswerStatus.
	 */
	void setImmediateAnswerStatus(int status);

	int getImmediateAnswerStatus();

	void openQuestion(int position);

	void pickSideBar(BoostedQuestion question, boolean left, int position);
}
