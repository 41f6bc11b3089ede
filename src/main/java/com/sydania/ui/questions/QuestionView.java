/*
 * Shows the questions list. init binds the views, builds the adapter, and registers for
 * pull-to-refresh. The presenter pushes lists and errors in, and taps go out through the host.
 * After an answer returns, each answered row is animated, and 800 ms later the presenter is told
 * to update. updateQuestionList uses an entry animation on the first load and DiffUtil afterwards.
 * It then uses the host's immediateAnswerStatus to select an unanswered row.
 */
package com.sydania.ui.questions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andfrankly.app.R;
import com.sydania.model.TopBarData;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.question.QuestionItem;
import com.sydania.ui.component.cta.CTAListener;
import com.sydania.ui.component.loading.ProgressDrawable;
import com.sydania.ui.component.loading.PullRefreshLayout;
import com.sydania.ui.questions.adapter.QuestionDiffUtilsCallback;
import com.sydania.ui.questions.adapter.QuestionsAdapter;
import com.sydania.ui.view.TopBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionView implements QuestionContract.View, QuestionsAdapter.OnItemClickListener, PullRefreshLayout.OnRefreshListener {

	@Bind(R.id.questions_refresh_layout)
	public PullRefreshLayout pullRefreshLayout;

	@Bind(R.id.recycler_questions_list)
	public RecyclerView recyclerView;

	@Bind(R.id.topBar)
	public TopBar topBar;

	@Bind(R.id.question_progress_bar)
	public ProgressBar progress;

	@Bind(R.id.question_container)
	public ViewGroup container;

	public QuestionContract.Presenter presenter;
	public QuestionsAdapter adapter;
	public QuestionAnimator animator;
	public QuestionContract.Host host;
	public CTAListener ctaListener;
	public Context context;

	public void init(QuestionContract.Host host, View view, QuestionContract.Presenter presenter) {
		this.host = host;
		// The host must be both a Fragment and a CTAListener, otherwise these casts throw.
		this.context = ((Fragment) host).getContext();
		this.presenter = presenter;
		this.ctaListener = (CTAListener) host;

		// Binding must happen before any annotated field is used below.
		ButterKnife.bind(this, view);
		this.animator = new QuestionAnimator();

		topBar.setData(TopBarData.builder("questionTab").build());

		progress.setIndeterminateDrawable(new ProgressDrawable(context, "spinner"));
		pullRefreshLayout.setOnRefreshListener(this);

		adapter = new QuestionsAdapter(context, new ArrayList<>(), this, ctaListener);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);
	}




	@Override
	public void onPickTouched(int position, boolean fromQuestions, int borderPosition) {
		// The first question in the tapped row's data is taken as the one to pick.
		host.pickSideBar((BoostedQuestion) adapter.getItem(position).getData().get(0), fromQuestions, borderPosition);
	}

	@Override
	public void onRefresh() {
		presenter.fetchQuestions();
	}

	@Override
	public void openQuestion(int position) {
		host.openQuestion(position);
	}

	@SuppressLint("CheckResult")
	@Override
	public void answer(int position, List<Integer> answered) {

		// With first-time questions present, nothing is animated: clicks are re-enabled and the
		// update is immediate.
		if (presenter.isContainsFirstTimeQuestions()) {
			adapter.setClickable(true);
			presenter.updateQuestions(answered);
			return;
		}


		// Clicks stay off while rows animate. updateQuestionsDelayed turns them back on.
		adapter.setClickable(false);

		// Answered ids are mapped to adapter positions, and ids not in the adapter (-1) are
		// dropped. Both completion and error lead to the same delayed update.
		Observable.fromIterable(answered)
				.map((id) -> adapter.getPositionById(id))
				.filter((id) -> id != -1)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						(id) -> QuestionAnimator.animateQuestionItem(context, recyclerView.getLayoutManager().findViewByPosition(id), null),
						(throwable) -> updateQuestionsDelayed(answered),
						() -> updateQuestionsDelayed(answered)
				);
	}

	@Override
	public void answerAllFirstTimeLoginQuestions() {
		host.setImmediateAnswerStatus(1);
	}


	@SuppressLint("CheckResult")
	public final void updateQuestionsDelayed(List<Integer> answered) {
		// The 800 ms delay leaves time for the row animations. delay runs on RxJava's computation
		// scheduler, so observeOn moves the adapter and presenter calls back to the main thread.
		Observable.just(answered)
				.delay(800, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						(answeredQuestions) -> {
							adapter.setClickable(true);
							presenter.updateQuestions(answeredQuestions);
						},
						(throwable) -> {

						}
				);
	}

	@Override
	public void showList(List<QuestionItem> questionItems) {
		progress.setVisibility(View.GONE);
		pullRefreshLayout.setVisibility(View.VISIBLE);
		pullRefreshLayout.setRefreshing(false);
		// A height of 0 means the layout was just made visible and not yet measured, so the update
		// is posted to run after layout.
		if (pullRefreshLayout.getHeight() == 0) {
			pullRefreshLayout.post(() -> updateQuestionList(questionItems));
		} else {
			updateQuestionList(questionItems);
		}
	}


	public final void updateQuestionList(List<QuestionItem> newList) {
		// An empty adapter gets the appear animation. Otherwise the changes are diffed.
		if (adapter.getItems().size() == 0) {
			animator.appearFromLeft(context, recyclerView);
			adapter.setData(newList);
			animator.scheduleAppearAnimation(recyclerView);
		} else {
			// The diff is computed against the old items before updateData replaces them, with
			// move detection on. It is then dispatched so the adapter animates only the changes.
			DiffUtil.DiffResult result = DiffUtil.calculateDiff(new QuestionDiffUtilsCallback(adapter.getItems(), newList), true);
			adapter.updateData(newList);
			result.dispatchUpdatesTo(adapter);

			// A CTA row at the top is scrolled to smoothly so it is noticed. Other lists jump
			// straight to the top.
			if (newList.size() > 0 && newList.get(0).getType() == QuestionItem.QUESTION_CTA) {
				recyclerView.smoothScrollToPosition(0);
			} else {
				recyclerView.scrollToPosition(0);
			}
		}

		// This runs only when a status is pending and something is unanswered. Resetting it to -1
		// makes the selection happen once per request.
		if (presenter.getUnansweredCount() > 0 && host.getImmediateAnswerStatus() != -1) {
			selectUnansweredItem(host.getImmediateAnswerStatus());
			host.setImmediateAnswerStatus(-1);
		}
	}

	public final void selectUnansweredItem(int immediateAnswerStatus) {
		// Skips a QUESTION_CTA (type 2) row at index 0. A QUESTION_PACKAGE (type 1) row next is
		// picked when the status is 1, else skipped. Example: types [2,1,…], status 0, 3
		// unanswered → selects 2 + 2 = 4.
		int banner = adapter.getItem(0).getType() == QuestionItem.QUESTION_CTA ? 1 : 0;
		if (adapter.getItem(banner).getType() == QuestionItem.QUESTION_PACKAGE) {
			if (immediateAnswerStatus == 1) {//user answered finally
				adapter.onSelected(banner);
				return;
			}
			banner++;
		}
		// The offset unansweredCount - 1 is counted from the first row after those skipped.
		adapter.onSelected(banner + (presenter.getUnansweredCount() - 1));
	}

	@Override
	public void showError(String message) {
		progress.setVisibility(View.GONE);
		pullRefreshLayout.setRefreshing(false);
		pullRefreshLayout.setVisibility(View.VISIBLE);
		if (pullRefreshLayout.getHeight() == 0) {
			pullRefreshLayout.post(() -> showErrorOnList(message));
		} else {
			showErrorOnList(message);
		}
	}

	public final void showErrorOnList(String message) {
		// The container height is passed along with the message to the adapter's error display.
		adapter.showError(message, getHeight());
	}

	@Override
	public int getHeight() {
		return container.getHeight();
	}

	@Override
	public void showProgress() {
		// The progress bar and the list are never shown together: showing one hides the other here
		// and in showList and showError.
		progress.setVisibility(View.VISIBLE);
		pullRefreshLayout.setRefreshing(false);
		pullRefreshLayout.setVisibility(View.GONE);
	}

	@Override
	public void updateProfilePicture() {
		topBar.updateProfilePicture();
	}

	@Override
	public QuestionsAdapter getAdapter() {
		return adapter;
	}


}
