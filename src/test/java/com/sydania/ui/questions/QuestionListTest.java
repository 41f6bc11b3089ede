package com.sydania.ui.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.google.gson.JsonObject;
import com.sydania.api.GsonProvider;
import com.sydania.api.domain.QuestionInteractor;
import com.sydania.database.UserSettingsDao;
import com.sydania.model.question.Answer;
import com.sydania.model.question.QuestionItem;
import com.sydania.model.user_settings.UserSetting;
import com.sydania.preferences.UserPreferences;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.component.cta.CTAView;
import com.sydania.ui.questions.adapter.QuestionCTAHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;
import unnamed.CtaCardFactory;

/** The Questions tab's list: order, the answer-all row, the badge, the cards shown instead of questions, reloading. */
@RunWith(AppTestRunner.class)
public class QuestionListTest {

    /** Ids of the question rows, in list order. */
    private static List<Integer> rows(QuestionTabFragment tab) {
        List<Integer> ids = new ArrayList<>();
        for (QuestionItem item : tab.view.adapter.getItems()) {
            if (item.getType() == 0) ids.add(item.getData().get(0).getId());
        }
        return ids;
    }

    /** The count the app last sent to the launcher's badge. */
    private static int badge(QuestionTabFragment tab) {
        int count = -1;
        for (Intent i : Shadows.shadowOf(tab.getActivity()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) count = i.getIntExtra("badge_count", -1);
        }
        return count;
    }

    /** The CTA type of the list's first row, or null when it is no card. */
    private static String cardType(QuestionTabFragment tab) {
        QuestionItem first = tab.view.adapter.getItem(0);
        return first.getType() == 2 ? first.getErrorBuilder().type : null;
    }

    /** The first row's card once it shows a card of this type. */
    private static CTAView card(QuestionTabFragment tab, String type) {
        CTAView[] card = new CTAView[1];
        Backend.await(() -> {
            RecyclerView.ViewHolder h = tab.view.recyclerView.findViewHolderForAdapterPosition(0);
            return type.equals(cardType(tab)) && h instanceof QuestionCTAHolder && (card[0] = ((QuestionCTAHolder) h).ctaView).hasData();
        });
        String title = ((TextView) card[0].findViewById(R.id.cta_title)).getText().toString();
        assertTrue(CtaCardFactory.getCards(tab.getContext(), type).stream().anyMatch(c -> c.getTitle().equals(title)));
        return card[0];
    }

    private static void pull(QuestionTabFragment tab) {
        View layout = tab.view.pullRefreshLayout;
        float[] ys = {20, 300, 500, 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(0, i * 50, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void openRowsComeFirstOldestFirstBehindAnAnswerAllRowAndOnTheBadge() {
        QuestionTabFragment tab = QuestionsTab.open("sam@acme.test");
        assertEquals(Arrays.asList(570, 571, 572, 573), rows(tab));
        assertEquals(1, tab.view.adapter.getItem(0).getType());
        assertEquals(2, badge(tab));

        tab.view.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        QuestionActivity screen = QuestionsTab.started(tab);
        assertEquals(Arrays.asList(570, 571), new ArrayList<>(screen.questionsById.keySet()));
    }

    @Test
    public void noQuestionsShowTheEmptyListCard() {
        QuestionTabFragment tab = QuestionsTab.open("tina@acme.test");
        card(tab, "question_empty_list");
        assertEquals(0, badge(tab));
    }

    @Test
    public void outOfOfficeCardTurnsTheAbsenceOffOnTheServer() {
        QuestionTabFragment tab = QuestionsTab.open("ulf@acme.test");
        // The settings the main screen fetched, as an earlier session would have stored them.
        Backend.await(() -> UserSettingsDao.readUserSettings() != null);
        pull(tab);
        card(tab, "type_out_of_office").findViewById(R.id.cta_button).performClick();
        card(tab, "question_all_locked");
        assertEquals(Arrays.asList(573), rows(tab));
        Backend.await(() -> {
            JsonObject saved = serverSettings(61);
            return saved != null && !GsonProvider.createGson().fromJson(saved, UserSetting.class).isGetOutOfTheOfficeFromNotEmpty();
        });
    }

    @SuppressWarnings("unchecked")
    private static JsonObject serverSettings(int userId) {
        Object store = StubServer.current().store();
        try {
            Field settings = store.getClass().getDeclaredField("settings");
            settings.setAccessible(true);
            synchronized (store) {
                JsonObject s = ((Map<Integer, JsonObject>) settings.get(store)).get(userId);
                return s == null ? null : s.deepCopy();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstTimeQuestionsCardStartsThem() {
        QuestionTabFragment tab = QuestionsTab.open("vera@acme.test");
        card(tab, "question_first_time_questions").findViewById(R.id.cta_button).performClick();
        QuestionActivity screen = QuestionsTab.started(tab);
        assertEquals(Arrays.asList(575), new ArrayList<>(screen.questionsById.keySet()));
    }

    @Test
    public void pullToRefreshShowsWhatWasAnsweredElsewhere() {
        QuestionTabFragment tab = QuestionsTab.open("wilma@acme.test");
        assertEquals(Arrays.asList(570), rows(tab));
        assertEquals(0, tab.view.adapter.getItem(0).getType());
        assertEquals(1, badge(tab));
        // The same question answered on another phone.
        AtomicBoolean sent = new AtomicBoolean();
        HashMap<String, String> meta = new HashMap<>();
        meta.put("freetext", "A calm week");
        QuestionInteractor.answerQuestion(new Answer(UserPreferences.get().getUserId(), 570, 170, "", "", meta, "en"))
                .subscribe(r -> sent.set(true));
        Backend.await(sent::get);

        pull(tab);
        card(tab, "question_all_answered");
        assertEquals("answered", QuestionsTab.state(tab, 570));
        assertEquals(0, badge(tab));
    }

    @Test
    public void offlineListShowsAnErrorCardWhoseButtonReloads() {
        QuestionTabFragment tab = QuestionsTab.open("sam@acme.test");
        ConnectivityManager network = (ConnectivityManager) tab.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        pull(tab);
        CTAView card = card(tab, "question_error");
        assertTrue(rows(tab).isEmpty());
        assertEquals(0, badge(tab));

        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        card.findViewById(R.id.cta_button).performClick();
        Backend.await(() -> rows(tab).size() == 4);
        assertFalse(tab.view.adapter.getItem(0).getType() == 2);
    }
}
