package com.sydania.ui.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnorio.frankly.fragment.QuestionsFragment;
import com.jalnorio.frankly.fragment.collectors.BaseCollectorFragment;
import com.sydania.api.domain.AuthInteractor;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.question.QuestionItem;
import com.sydania.test.Backend;
import com.sydania.test.MainScreen;
import com.sydania.ui.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

/** The Questions tab's start: a login, the main screen, its Questions tab once the list is shown. */
final class QuestionsTab {

    private QuestionsTab() {
    }

    static QuestionTabFragment open(String login) {
        Backend.use();
        AtomicBoolean done = new AtomicBoolean();
        AuthInteractor.loginUserViaPassword(login, "Password1").subscribe(r -> done.set(true), e -> done.set(true));
        Backend.await(done::get);
        MainTabActivity main = MainScreen.launch(null).get();
        QuestionTabFragment[] tab = new QuestionTabFragment[1];
        Backend.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof QuestionTabFragment) tab[0] = (QuestionTabFragment) f;
            }
            return tab[0] != null && tab[0].view != null && tab[0].view.adapter.getItemCount() > 0
                    && tab[0].view.recyclerView.getChildCount() > 0;
        });
        return tab[0];
    }

    /** Taps the row of the open question with this id (0: the "answer all" row) and returns the QuestionActivity it starts. */
    static QuestionActivity openRow(QuestionTabFragment tab, int questionId) {
        List<QuestionItem> items = tab.view.adapter.getItems();
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            BoostedQuestion q = items.get(i).getType() == 0 ? items.get(i).getData().get(0) : null;
            if (q != null && q.getId() == questionId && q.isUnAnswered() || questionId == 0 && items.get(i).getType() == 1) position = i;
        }
        RecyclerView list = tab.view.recyclerView;
        list.scrollToPosition(position);
        Backend.await(() -> true);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return started(tab);
    }

    /** The QuestionActivity the tab starts next (rows whose collector shows pictures open once those are fetched). */
    static QuestionActivity started(QuestionTabFragment tab) {
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = Shadows.shadowOf(tab.getActivity()).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        QuestionActivity screen = Robolectric.buildActivity(QuestionActivity.class, next).setup().get();
        Backend.await(() -> true);
        return screen;
    }

    static QuestionsFragment questions(QuestionActivity screen) {
        return (QuestionsFragment) screen.getSupportFragmentManager().findFragmentByTag("question");
    }

    /** The collector on the pager's current page. */
    @SuppressWarnings("unchecked")
    static <T extends BaseCollectorFragment> T collector(QuestionActivity screen) {
        QuestionsFragment questions = questions(screen);
        return (T) questions.collectorFragments.get(questions.mQuestionsPager.getCurrentItem());
    }

    /** Taps the visible "Next" button (collectors shown sideways have their own). */
    static void next(QuestionActivity screen) {
        View normal = screen.findViewById(com.andfrankly.app.R.id.next_question);
        (normal.isShown() ? normal : screen.findViewById(com.andfrankly.app.R.id.next_question_rotate)).performClick();
        Backend.await(() -> true);
    }

    /** The text of the last warning a collector showed. */
    static String warning() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.andfrankly.app.R.id.toast_text)).getText().toString();
    }

    /** Hands the finished QuestionActivity's result back to the tab, as the system would. */
    static void returnResult(QuestionTabFragment tab, QuestionActivity screen) {
        assertTrue(screen.isFinishing());
        tab.onActivityResult(1, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        Backend.await(() -> true);
    }

    /** The answer the stand-in stored under "user:set:question", or null. */
    @SuppressWarnings("unchecked")
    static JsonObject recorded(String key) throws Exception {
        Object store = StubServer.current().store();
        Field answers = store.getClass().getDeclaredField("answers");
        answers.setAccessible(true);
        return ((Map<String, JsonObject>) answers.get(store)).get(key);
    }

    static String state(QuestionTabFragment tab, int questionId) {
        for (QuestionItem item : tab.view.adapter.getItems()) {
            if (item.getType() == 0 && item.getData().get(0).getId() == questionId) return item.getData().get(0).getState();
        }
        return null;
    }
}
