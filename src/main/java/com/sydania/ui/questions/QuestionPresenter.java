/*
 * Loads questions through QuestionInteractor and turns them into the item list the view shows,
 * along with the app badge and an "empty_questions" bus event. loadQuestions feeds updateData,
 * which chooses between reloading, showing an error for empty or pending first-login questions,
 * and prepareQuestions. prepareQuestions counts and categorises on an io thread, builds items with
 * optional header and CTA rows, then updates the badge, event and view on the main thread.
 * updateQuestions marks answered ids on copies of the last list and runs updateData again.
 * category, unansweredCount, boostedQuestions, firstTimeQuestions and answerTimestamps carry state
 * between these calls.
 */
package com.sydania.ui.questions;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.andfrankly.app.R;
import com.sydania.api.DisposeBag;
import com.sydania.api.domain.QuestionInteractor;
import com.sydania.api.event.RxBus;
import com.sydania.api.event.UITabEvent;
import com.sydania.database.UserSettingsDao;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.question.QuestionItem;
import com.sydania.model.user_settings.UserSetting;
import com.sydania.preferences.GlobalPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.tools.badges.Badger;
import com.sydania.ui.component.cta.CTA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.QuestionItemMapper;

public class QuestionPresenter implements QuestionContract.Presenter {
	public Context context;

	public QuestionContract.View view;
	public List<BoostedQuestion> boostedQuestions = new ArrayList<>();
	public List<QuestionItem> questionItems = new ArrayList<>();

	public Map<Integer, Long> answerTimestamps = new HashMap<>();

	public String category = "no_category";
	public int unansweredCount = 0;

	public List<BoostedQuestion> firstTimeQuestions = new ArrayList<>();

	public DisposeBag disposeBag;

	public QuestionPresenter(Context context, QuestionContract.View view) {
		this.context = context;
		this.view = view;
		// The context must be an AppCompatActivity, or this cast throws.
		disposeBag = new DisposeBag((AppCompatActivity) context);
	}

	public void loadQuestions(boolean showProgress) {
		// The list is cleared first so that a previous load's first-time questions don't remain
		// pending.
		firstTimeQuestions.clear();
		disposeBag.add(QuestionInteractor.getQuestions(context, answerTimestamps, showProgress).subscribe(this::updateData, throwable -> {
			view.showError("question_error");
			updateBadge(0);
		}));
	}

	public final void prepareQuestions(List<BoostedQuestion> questions) {
		// This is read once on the calling thread before work moves to the io scheduler.
		boolean isOutOfOffice = isOutOfOffice();
		// fromArray with one List argument emits the whole list as a single item, so each map step
		// works on the full list.
		disposeBag.add(Observable.fromArray(questions).observeOn(Schedulers.io()).map(book -> {
			unansweredCount = countOpenQuestions(book);
			return book;
		}).map(QuestionItemMapper.mapper).map(book -> {

			// book here is whatever QuestionItemMapper.mapper produced.
			List<QuestionItem> items = toQuestionItems(book);

			// A header row is added only when items exist, no category is set and more than one
			// question is open. For example, 3 open questions under "no_category" get a header at
			// index 0.
			if (items.size() != 0 && !hasCategory() && unansweredCount > 1) {
				items.add(0, createListItem(book));
			}

			// The CTA is also inserted at index 0, so it sits above any header row.
			QuestionItem ctaItem = createCtaItem(book, isOutOfOffice);
			if (ctaItem != null) {
				items.add(0, ctaItem);
			}

			questionItems = items;

			return items;

		}).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> {
			updateBadge(unansweredCount);
			// Pending first-time questions always send "true". Otherwise "true" is sent only when
			// no question is open.
			if(isContainsFirstTimeQuestions()) {
				RxBus.getInstance().send(new UITabEvent("empty_questions", "true"));
			} else {
				RxBus.getInstance().send(new UITabEvent("empty_questions", "" + (unansweredCount == 0)));
			}

			view.showList(items);

		}, throwable -> {
			view.showError("question_error");
			updateBadge(0);
		}));
	}

	public final List<QuestionItem> toQuestionItems(List<BoostedQuestion> questions) {
		List<QuestionItem> itemList = new ArrayList<>();
		for (BoostedQuestion question : questions) {
			itemList.add(new QuestionItem(question));
		}
		return itemList;
	}

	@Override public void fetchQuestions() {
		loadQuestions(true);
	}

	@Override public List<QuestionItem> getQuestions() {
		return questionItems;
	}

	public String getType() {
		if (isOutOfOffice()) {
			return "type_out_of_office";
		} else {
			return category;
		}

	}

	@Override public int getUnansweredCount() {
		return unansweredCount;
	}

	@Override public boolean isContainsFirstTimeQuestions() {
		return firstTimeQuestions.size() > 0;
	}

	public void updateData(List<BoostedQuestion> questions) {

		boolean isOutOfOffice = isOutOfOffice();
		int answered = 0;
		boolean isUnanswered = false;
		for (BoostedQuestion item : questions) {
			if (item.isFirstLoginQuestion()) {
				if (item.isUnAnswered()) {
					isUnanswered = true;
				} else {
					answered++;
				}
			}
		}
		// answered counts only answered first-login questions. Equality therefore means every
		// question is first-login and answered, and the reload then sends answerTimestamps without
		// a progress indicator.
		if (answered == questions.size() && questions.size() != 0) {
			boostedQuestions.clear();
			firstTimeQuestions.clear();
			loadQuestions(false);
		} else {
			if (questions.size() == 0) {
				view.showError(isOutOfOffice ? "type_out_of_office" : "question_empty_list");
				updateBadge(0);
			} else {
				if (isUnanswered) {
					view.showError("question_first_time_questions");
					updateBadge(0);
					// The list is kept so that onAllFirstTimeAnswered can prepare it later.
					firstTimeQuestions = questions;
				} else {
					prepareQuestions(questions);
				}
			}
		}
	}

	@Override public void updateQuestions(List<Integer> answeredList) {
		ArrayList<BoostedQuestion> questions = new ArrayList<>();
		for (BoostedQuestion question : boostedQuestions) {
			// Copies are marked, so the stored boostedQuestions stay unchanged until
			// countOpenQuestions replaces them.
			BoostedQuestion updatedQuestion = new BoostedQuestion(question);
			for (Integer id : answeredList) {
				if (updatedQuestion.getId() == id) {
					markAnswered(updatedQuestion);
					if (question.isFirstLoginQuestion()) {
						// Only first-login answers get a timestamp, and the timestamps go with the
						// next getQuestions call.
						answerTimestamps.put(id, System.currentTimeMillis());
					}
				}
			}
			questions.add(updatedQuestion);
		}
		updateData(questions);
	}

	/**
	 * Adds the current user id to the global logged-user list and then shows the stored first-time
	 * questions.
	 */
	public void onAllFirstTimeAnswered() {
		GlobalPreferences.get().addToLoggedUserList(UserPreferences.get().getUserId());
		prepareQuestions(firstTimeQuestions);
		view.answerAllFirstTimeLoginQuestions();
	}

	/**
	 * This also replaces boostedQuestions. States not listed below are not counted, and an empty
	 * list yields "no_category".
	 */
	public final int countOpenQuestions(List<BoostedQuestion> questions) {
		this.boostedQuestions = questions;
		int unanswered = 0;
		int answered = 0;
		int future = 0;

		for (BoostedQuestion question : questions) {
			if (question.getState().equals("future")) {
				future++;
			} else if (question.getState().equals("answered") || question.getState().equals("past answered")
					|| question.getState().equals("expired")) {
				answered++;
			} else if (question.getState().equals("unanswered") || question.getState().equals("partially")
					|| question.getState().equals("past unanswered")) {
				unanswered++;
			}
		}

		// For example, 0 unanswered, 2 answered and 1 future give "_question_wait_for_opening".
		// Only future questions give "question_all_locked", and only answered ones give
		// "question_all_answered".
		if (unanswered == 0 && answered == 0 && future != 0) {
			category = "question_all_locked";
		} else if (unanswered == 0 && answered != 0 && future != 0) {
			category = "_question_wait_for_opening";
		} else if (unanswered == 0 && future == 0 && answered != 0) {
			category = "question_all_answered";
		} else {
			category = "no_category";
		}

		return unanswered;
	}

	public final boolean hasCategory() {
		return !"no_category".equals(category);
	}

	/**
	 * For example, with a view height of 1000, a top bar of 100, an item height of 120 and a
	 * non-empty list, the offset is 60 and the CTA height is 840.
	 */
	public final QuestionItem createCtaItem(List<BoostedQuestion> questions, boolean isOutOfOffice) {
		if (isOutOfOffice || hasCategory()) {
			int bottomOffset = 0;
			if (questions.size() > 0) {
				bottomOffset = (int) context.getResources().getDimension(R.dimen.question_item_height) / 2;
			}
			int topBar = (int) context.getResources().getDimension(R.dimen.top_bar_height);
			return new QuestionItem(CTA.load(isOutOfOffice ? "type_out_of_office" : category).height(view.getHeight() - topBar - bottomOffset).bottomOffset(bottomOffset));
		}

		return null;
	}

	public final boolean isOutOfOffice() {

		// Missing settings, or neither bound set, mean not out of office. A start bound alone must
		// have passed, an end bound alone must be ahead, and with both bounds set the current time
		// must lie strictly between them.
		UserSetting userSetting = UserSettingsDao.readUserSettings();

		if (userSetting == null) return false;

		if (userSetting.isGetOutOfTheOfficeFromNotEmpty() && !userSetting.isGetOutOfTheOfficeToNotEmpty()) {
			return userSetting.getOutOfTheOfficeFrom().getTime() < System.currentTimeMillis();
		} else if (!userSetting.isGetOutOfTheOfficeFromNotEmpty() && userSetting.isGetOutOfTheOfficeToNotEmpty()) {
			return userSetting.getOutOfTheOfficeTo().getTime() > System.currentTimeMillis();
		} else if (userSetting.isGetOutOfTheOfficeFromNotEmpty() && userSetting.isGetOutOfTheOfficeToNotEmpty()) {
			return userSetting.getOutOfTheOfficeFrom().getTime() < System.currentTimeMillis() &&
					userSetting.getOutOfTheOfficeTo().getTime() > System.currentTimeMillis();
		}

		return false;
	}


	public final QuestionItem createListItem(List<BoostedQuestion> questions) {
		return new QuestionItem(questions);
	}

	public final void markAnswered(BoostedQuestion question) {
		// The question is changed in place and stamped with the current time.
		question.setAnsweredBy(new Date());
		question.setState("answered");
	}

	public final void updateBadge(int count) {
		Badger.INSTANCE.applyCount(context, count);
	}
}
