package com.sydania.ui.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydania.model.question.QuestionItem;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnorio.frankly.fragment.collectors.BinaryFragment;
import com.jalnorio.frankly.fragment.collectors.FreeTextFragment;
import com.jalnorio.frankly.fragment.collectors.SuperbinaryFragment;
import com.jalnorio.frankly.fragment.collectors.TopCircleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The Questions tab: the list from the stand-in server, logged in as StartActivity would route. */
@RunWith(AppTestRunner.class)
public class QuestionsTest {

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void listShowsOpenAnsweredAndLockedRows() {
        QuestionTabFragment tab = QuestionsTab.open("anna@acme.test");
        RecyclerView list = tab.view.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> states = new ArrayList<>();
        for (QuestionItem item : tab.view.adapter.getItems()) {
            if (item.getType() == 0) states.add(item.getData().get(0).getState());
        }
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        assertEquals(tab.view.adapter.getItemCount(), list.getChildCount());
        assertEquals(1, tab.view.adapter.getItem(0).getType());
        assertEquals("Answer all", shown.get(0));
        assertTrue(states.contains("past unanswered") && states.contains("answered") && states.contains("future"));
        assertTrue(shown.contains("What should we celebrate this month?"));
        assertTrue(shown.get(shown.size() - 1).startsWith("Opens "));
    }

    @Test
    public void freeTextAnswerReachesServer() throws Exception {
        QuestionTabFragment tab = QuestionsTab.open("anna@acme.test");
        QuestionActivity screen = QuestionsTab.openRow(tab, 504);
        FreeTextFragment collector = (FreeTextFragment) QuestionsTab.questions(screen).collectorFragments.get(0);
        collector.mInputField.setText("More coffee");
        screen.findViewById(com.andfrankly.app.R.id.next_question).performClick();
        Backend.await(screen::isFinishing);
        JsonObject answer = QuestionsTab.recorded("42:101:504");
        assertEquals("More coffee", answer.getAsJsonObject("answermetadata").get("freetext").getAsString());
        QuestionsTab.returnResult(tab, screen);
        Backend.await(() -> "answered".equals(QuestionsTab.state(tab, 504)));
    }

    @Test
    public void binaryNeedsEveryStatementThenSendsThem() throws Exception {
        QuestionTabFragment tab = QuestionsTab.open("anna@acme.test");
        QuestionActivity screen = QuestionsTab.openRow(tab, 503);
        BinaryFragment collector = (BinaryFragment) QuestionsTab.questions(screen).collectorFragments.get(0);
        View next = screen.findViewById(com.andfrankly.app.R.id.next_question);
        next.performClick();
        Backend.await(() -> true);
        assertFalse(screen.isFinishing());
        assertNull(QuestionsTab.recorded("42:101:503"));
        while (collector.currentIndex > -1) {
            Backend.await(() -> collector.topPopup != null && collector.canInteract && !collector.busy);
            // A tap right of the card, where the container's touch listener records it.
            collector.touchX = collector.originX + collector.cardSize * 1.5f;
            collector.touchY = collector.centerY + collector.cardSize / 2f;
            collector.mCachedView.performClick();
            Backend.await(() -> collector.canInteract || collector.currentIndex == -1);
        }
        next.performClick();
        Backend.await(screen::isFinishing);
        JsonObject meta = QuestionsTab.recorded("42:101:503").getAsJsonObject("answermetadata");
        assertEquals(collector.binaryCollector.statements.length, meta.size());
        assertEquals(collector.binaryCollector.yesLabel, meta.get(collector.binaryCollector.statements[0]).getAsString());
    }

    @Test
    public void topCircleNeedsAMoodThenSendsIt() throws Exception {
        QuestionTabFragment tab = QuestionsTab.open("anna@acme.test");
        QuestionActivity screen = QuestionsTab.openRow(tab, 502);
        TopCircleFragment collector = (TopCircleFragment) QuestionsTab.questions(screen).collectorFragments.get(0);
        View next = screen.findViewById(com.andfrankly.app.R.id.next_question);
        next.performClick();
        Backend.await(() -> true);
        assertFalse(screen.isFinishing());
        assertNull(QuestionsTab.recorded("42:101:502"));
        Backend.await(() -> collector.mList.getChildCount() > 0);
        View mood = collector.mList.getChildAt(0);
        float x = mood.getX() + mood.getWidth() / 2f, y = mood.getY() + mood.getHeight() / 2f;
        collector.mList.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        collector.mList.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Backend.await(() -> true);
        next.performClick();
        Backend.await(screen::isFinishing);
        JsonObject meta = QuestionsTab.recorded("42:101:502").getAsJsonObject("answermetadata");
        assertEquals(1, meta.size());
        assertEquals("Selected", meta.get(collector.collector.icon[collector.mList.getChildAdapterPosition(mood) % collector.collector.icon.length]).getAsString());
    }

    @Test
    public void superBinaryMustBeTurnedThenSendsYes() throws Exception {
        QuestionTabFragment tab = QuestionsTab.open("anna@acme.test");
        QuestionActivity screen = QuestionsTab.openRow(tab, 517);
        SuperbinaryFragment collector = (SuperbinaryFragment) QuestionsTab.questions(screen).collectorFragments.get(0);
        View next = screen.findViewById(com.andfrankly.app.R.id.next_question);
        next.performClick();
        Backend.await(() -> true);
        assertFalse(screen.isFinishing());
        collector.mBgUp.performClick();
        Backend.await(() -> collector.rotation == 0);
        next.performClick();
        Backend.await(screen::isFinishing);
        assertEquals("1.0", QuestionsTab.recorded("42:106:517").get("answer").getAsString());
    }
}
