/*
 * Placeholder collector that shows only the question title, lists no images and accepts at once:
 * answer() returns true without setting mAnswer or calling the base implementation.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.os.Bundle;
import android.view.View;

import com.sydania.model.question.Question;
import com.jalnorio.frankly.R;

import java.util.ArrayList;
import java.util.List;

public class DummyCollector extends BaseCollectorFragment {

	@Override
	public List<String> getImagesToLoad() {
		return new ArrayList<>();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The question is read straight from the fragment arguments rather than from mQuestion.
		Question question = (Question) getArguments().getSerializable("question");
		mQuestionTitle.setText(question.question);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_dummy_collector;
	}

	@Override
	public boolean answer() {
		return true;
	}

	@Override
	public void onClick(View v) {
	}
}
