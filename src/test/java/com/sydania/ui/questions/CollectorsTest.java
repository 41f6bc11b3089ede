package com.sydania.ui.questions;

import static com.sydania.ui.questions.QuestionsTab.collector;
import static com.sydania.ui.questions.QuestionsTab.next;
import static com.sydania.ui.questions.QuestionsTab.openRow;
import static com.sydania.ui.questions.QuestionsTab.open;
import static com.sydania.ui.questions.QuestionsTab.questions;
import static com.sydania.ui.questions.QuestionsTab.recorded;
import static com.sydania.ui.questions.QuestionsTab.warning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.andfrankly.app.R;
import com.google.gson.JsonObject;
import com.jalnorio.frankly.fragment.collectors.AreaLabelingFragment;
import com.jalnorio.frankly.fragment.collectors.BinaryFragment;
import com.jalnorio.frankly.fragment.collectors.DistanceCollectorFragment;
import com.jalnorio.frankly.fragment.collectors.DummyCollector;
import com.jalnorio.frankly.fragment.collectors.EnergyFragment;
import com.jalnorio.frankly.fragment.collectors.FieldFragment;
import com.jalnorio.frankly.fragment.collectors.FreeTextFragment;
import com.jalnorio.frankly.fragment.collectors.GrowingFragment;
import com.jalnorio.frankly.fragment.collectors.MapFragment;
import com.jalnorio.frankly.fragment.collectors.MeterFragment;
import com.jalnorio.frankly.fragment.collectors.RaterFragment;
import com.jalnorio.frankly.fragment.collectors.SlidersFragment;
import com.jalnorio.frankly.fragment.collectors.WorkLifeFragment;
import com.jalnorio.frankly.view.WordsView;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Answering with each collector through QuestionActivity opened from the Questions tab: what the
 * collector builds reaches the stand-in and is stored, and the checks it makes before sending.
 * nora (set 155) and oskar (156) answer, pia (157) meets the checks, rasmus (158) has only questions
 * this app version cannot show.
 */
@RunWith(AppTestRunner.class)
public class CollectorsTest {

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        Backend.await(() -> true);
    }

    /** Taps the arc where the labels of this alternative sit; the current statement flies there. */
    private static void place(AreaLabelingFragment c, int alternative) {
        placeAt(c, alternative * c.angleStep + c.angleStep / 2);
    }

    /**
     * Taps the arc at this angle from straight down, anticlockwise on screen. The release is
     * given in the layout's coordinates and reaches the arc in its own, as its parent hands it on.
     */
    private static void placeAt(AreaLabelingFragment c, double degrees) {
        Backend.await(() -> c.popupViews != null && c.labelIndex > -1 && c.isTextStatement && !c.locked);
        int statement = c.labelIndex;
        double theta = Math.toRadians(degrees);
        float r = c.mArcView.getWidth() * 3 / 8f;
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (float) (c.centerX + r * Math.sin(theta)) + c.popupRadius / 2f,
                (float) (c.centerY + r * Math.cos(theta)) + c.popupRadius / 2f, 0);
        up.offsetLocation(-c.mArcView.getLeft(), -c.mArcView.getTop());
        c.mArcView.dispatchTouchEvent(up);
        c.mArcView.performClick();
        Backend.await(() -> c.labelIndex != statement);
    }

    private static JsonObject meta(String key) throws Exception {
        return recorded(key).getAsJsonObject("answermetadata");
    }

    @Test
    public void binaryPicturesAreSwipedAndSent() throws Exception {
        QuestionActivity screen = openRow(open("nora@acme.test"), 530);
        BinaryFragment c = collector(screen);
        for (int i = 0; i < 2; i++) {
            Backend.await(() -> c.rightHitArea != null && c.canInteract && !c.busy);
            (i == 0 ? c.rightHitArea : c.leftHitArea).performClick();
            Backend.await(() -> c.canInteract || c.currentIndex == -1);
        }
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject meta = meta("55:155:530");
        assertEquals(2, meta.size());
        assertEquals("Yes", meta.get("Standing desk|http://localhost/img/desk-standing.png").getAsString());
        assertEquals("No", meta.get("Sofa corner|http://localhost/img/sofa-corner.png").getAsString());
    }

    @Test
    public void areaLabelingNeedsEveryStatementThenSendsTheAlternatives() throws Exception {
        QuestionActivity screen = openRow(open("nora@acme.test"), 531);
        AreaLabelingFragment c = collector(screen);
        Backend.await(() -> c.popupViews != null);
        next(screen);
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.cmn_collectors_stance_all_before_submit_binary), warning());
        assertNull(recorded("55:155:531"));
        place(c, 2);
        // Straight below the centre is where the first alternative starts.
        placeAt(c, 0);
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject meta = meta("55:155:531");
        assertEquals("Agree", meta.get("Goals are clear").getAsString());
        assertEquals("Disagree", meta.get("Priorities are stable").getAsString());
    }

    @Test
    public void areaLabelingPicturesAreSent() throws Exception {
        QuestionActivity screen = openRow(open("nora@acme.test"), 532);
        AreaLabelingFragment c = collector(screen);
        place(c, 1);
        place(c, 2);
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject meta = meta("55:155:532");
        assertEquals("Sometimes", meta.get("http://localhost/img/canteen.png").getAsString());
        assertEquals("Often", meta.get("http://localhost/img/gym.png").getAsString());
    }

    /** Both eNPS questions ask a comment of detractors (0-6) and promoters (9-10), not of passives (7-8). */
    @Test
    public void enpsAsksTheCommentOfItsCategory() throws Exception {
        QuestionTabFragment tab = open("pia@acme.test");
        QuestionActivity passive = openRow(tab, 533);
        place(collector(passive), 8);
        next(passive);
        Backend.await(passive::isFinishing);
        assertEquals("8", meta("57:157:533").get("Recommend team").getAsString());

        QuestionActivity promoter = openRow(tab, 534);
        AreaLabelingFragment c = collector(promoter);
        place(c, 9);
        next(promoter);
        assertFalse(promoter.isFinishing());
        assertEquals("What do you like most?", warning());
        assertNull(recorded("57:157:534"));
        promoter.findViewById(R.id.comment_btn).performClick();
        Backend.await(() -> c.commentDialog != null && c.commentDialog.commentBox != null);
        c.commentDialog.commentBox.setText("The people");
        next(promoter);
        Backend.await(promoter::isFinishing);
        JsonObject answer = recorded("57:157:534");
        assertEquals("9", answer.getAsJsonObject("answermetadata").get("Recommend office").getAsString());
        assertEquals("The people", answer.get("comment").getAsString());
    }

    @Test
    public void fieldSendsEachRowsShareOfTheBalls() throws Exception {
        QuestionActivity screen = openRow(open("nora@acme.test"), 535);
        FieldFragment c = collector(screen);
        Backend.await(() -> c.rows != null);
        // The top ball of the first row is dropped on the last row.
        float x = c.screenPadding + c.elementMargin + c.ballSize;
        touch(c.mFieldsContainer, MotionEvent.ACTION_DOWN, x, c.screenPadding + c.rows.get(0).height / 2f);
        float lastRow = c.screenPadding + c.rows.get(0).height + c.rows.get(1).height + c.rows.get(2).height + c.rows.get(3).height / 2f;
        touch(c.mFieldsContainer, MotionEvent.ACTION_UP, x, lastRow);
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject meta = meta("55:155:535");
        assertEquals("0.1875", meta.get("Meetings").getAsString());
        assertEquals("0.25", meta.get("E-mail").getAsString());
        assertEquals("0.3125", meta.get("Admin").getAsString());
    }

    @Test
    public void untouchedFieldIsRefusedOnce() throws Exception {
        QuestionActivity screen = openRow(open("pia@acme.test"), 536);
        FieldFragment c = collector(screen);
        Backend.await(() -> c.rows != null);
        next(screen);
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.cmn_collectors_answer_required), warning());
        assertNull(recorded("57:157:536"));
        next(screen);
        Backend.await(screen::isFinishing);
        assertEquals("0.25", meta("57:157:536").get("Meetings").getAsString());
    }

    /** The base check every untouched interactive collector makes: once, then it sends as shown. */
    @Test
    public void meterIsTurnedTowardTheFinger() throws Exception {
        QuestionActivity screen = openRow(open("nora@acme.test"), 537);
        MeterFragment c = collector(screen);
        next(screen);
        assertEquals(screen.getString(R.string.cmn_collectors_answer_required), warning());
        assertNull(recorded("55:155:537"));
        // Up and right of the centre, at 45 degrees: three quarters toward the max end.
        touch(c.leaves.get(0).label, MotionEvent.ACTION_DOWN, c.centerX + 100, c.centerY - 100);
        next(screen);
        Backend.await(screen::isFinishing);
        assertEquals("0.75", meta("55:155:537").get("Calm").getAsString());
    }

    @Test
    public void slidersSendEachThumbsPosition() throws Exception {
        QuestionActivity screen = openRow(open("nora@acme.test"), 538);
        SlidersFragment c = collector(screen);
        Backend.await(() -> c.sliders != null);
        View thumb = c.sliders.get(0).trackView;
        touch(thumb, MotionEvent.ACTION_DOWN, c.centerX, 0);
        touch(thumb, MotionEvent.ACTION_MOVE, c.maxX + 50, 0);
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject meta = meta("55:155:538");
        assertEquals("1", meta.get("I have clear goals").getAsString());
        assertEquals("0.5", meta.get("My workload is manageable").getAsString());
    }

    @Test
    public void energySendsEachBarsLevel() throws Exception {
        QuestionActivity screen = openRow(open("oskar@acme.test"), 540);
        EnergyFragment c = collector(screen);
        View firstBattery = c.mBatteriesLayout.getChildAt(0);
        touch(firstBattery, MotionEvent.ACTION_DOWN, c.maxMargin, 10);
        touch(firstBattery, MotionEvent.ACTION_MOVE, c.maxMargin, 10);
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject meta = meta("56:156:540");
        assertEquals("1.0", meta.get("At work").getAsString());
        assertEquals("0.5", meta.get("At home").getAsString());
    }

    @Test
    public void workLifeSendsIdealAndCurrentHours() throws Exception {
        QuestionActivity screen = openRow(open("oskar@acme.test"), 541);
        WorkLifeFragment c = collector(screen);
        Backend.await(() -> c.typicalWorkHours > 0);
        float work = c.typicalWorkHours;
        // The work part's edge is taken from inside the work part and moved right by three hours.
        ViewGroup bar = (ViewGroup) c.mTypicalWorkLayout.getParent();
        float x = c.mTypicalWorkLayout.getLeft() + 2, y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, x, y);
        touch(bar, MotionEvent.ACTION_MOVE, x + c.screenWidth / 8f, y);
        touch(bar, MotionEvent.ACTION_UP, x + c.screenWidth / 8f, y);
        // Dragging leaves isAnswerPossible as it was (only the accessibility arrows set it), so the
        // first Next asks for an answer once.
        next(screen);
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject meta = meta("56:156:541");
        assertEquals(6, meta.size());
        assertEquals(work - 3, meta.get("Current Work").getAsFloat(), 0.1f);
        assertEquals(24 - meta.get("Current Work").getAsFloat() - meta.get("Current Free").getAsFloat(), meta.get("Current Sleep").getAsFloat(), 0.01f);
        assertEquals(24f, meta.get("Ideal Work").getAsFloat() + meta.get("Ideal Free").getAsFloat() + meta.get("Ideal Sleep").getAsFloat(), 0.01f);
    }

    /** Taps the word on the list of words, wherever the list has scrolled it. */
    private static void tapWord(RaterFragment c, int index) {
        WordsView words = c.mWordsView;
        Backend.await(() -> words.wordBounds != null && c.slotRects != null);
        // The list first shows that it scrolls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float offset = words.scrollOffset % words.wordStep;
        float start = offset < 0 ? words.wordStep + offset : offset;
        float x = start + words.wordBounds[index].exactCenterX(), y = words.topOffset + words.wordBounds[index].exactCenterY();
        touch(words, MotionEvent.ACTION_DOWN, x, y);
        touch(words, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void raterSendsTheWordsInRankOrder() throws Exception {
        QuestionActivity screen = openRow(open("oskar@acme.test"), 542);
        RaterFragment c = collector(screen);
        tapWord(c, 1);
        tapWord(c, 4);
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject meta = meta("56:156:542");
        assertEquals(2, meta.size());
        assertEquals(c.mWordsView.words[1], meta.get("1").getAsString());
        assertEquals(c.mWordsView.words[4], meta.get("2").getAsString());
    }

    @Test
    public void raterNeedsAWordAndRefusesOneOver25Characters() throws Exception {
        QuestionActivity screen = openRow(open("pia@acme.test"), 543);
        RaterFragment c = collector(screen);
        Backend.await(() -> c.slotRects != null);
        next(screen);
        assertEquals(screen.getString(R.string.cmn_collectors_answer_strictly_required), warning());
        assertNull(recorded("57:157:543"));
        // The first word is the plus that opens the add-a-word dialog.
        tapWord(c, 0);
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = editText(add.getWindow().getDecorView());
        input.setText("Supportive in every single way");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(() -> true);
        assertEquals(screen.getString(R.string.and_collectors_rater_length_limit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(c.chips.isEmpty());
        // The keyboard's Done key keeps the same limit.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Backend.await(() -> true);
        assertEquals(screen.getString(R.string.and_collectors_rater_length_limit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(c.chips.isEmpty());
        input.setText("Supportive");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(() -> true);
        next(screen);
        Backend.await(screen::isFinishing);
        assertEquals("Supportive", meta("57:157:543").get("1").getAsString());
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void growingSendsTheIndicatorsHeight() throws Exception {
        QuestionActivity screen = openRow(open("oskar@acme.test"), 544);
        GrowingFragment c = collector(screen);
        Backend.await(() -> c.indicatorView != null);
        touch(c.indicatorView, MotionEvent.ACTION_DOWN, 10, 500);
        touch(c.indicatorView, MotionEvent.ACTION_MOVE, 10, -5000);
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject answer = recorded("56:156:544");
        assertEquals("1", answer.get("answer").getAsString());
        assertEquals(0, answer.getAsJsonObject("answermetadata").size());
    }

    @Test
    public void distanceSendsTheIndicatorsPlace() throws Exception {
        QuestionActivity screen = openRow(open("oskar@acme.test"), 546);
        DistanceCollectorFragment c = collector(screen);
        Backend.await(() -> c.dragView != null);
        touch(c.dragView, MotionEvent.ACTION_DOWN, 10, c.maxY);
        touch(c.dragView, MotionEvent.ACTION_MOVE, 10, -5000);
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject answer = recorded("56:156:546");
        assertEquals("1", answer.get("answer").getAsString());
        assertFalse(answer.has("answermetadata") && !answer.get("answermetadata").isJsonNull());
    }

    @Test
    public void mapSendsBothAxes() throws Exception {
        QuestionActivity screen = openRow(open("oskar@acme.test"), 548);
        MapFragment c = collector(screen);
        Backend.await(() -> c.thumb != null);
        touch(c.thumb, MotionEvent.ACTION_DOWN, 100, 100);
        touch(c.thumb, MotionEvent.ACTION_MOVE, 5000, -5000);
        next(screen);
        Backend.await(screen::isFinishing);
        assertEquals("1.0,1.0", recorded("56:156:548").get("answer").getAsString());
    }

    /**
     * Sliders with a value range whose middle is no step, and growing and distance with steps but no
     * range, refuse until moved however often Next is tapped; free text with requireanswer until typed.
     */
    @Test
    public void stepsMustBeMovedAndRequiredTextTyped() throws Exception {
        QuestionTabFragment tab = open("pia@acme.test");
        String required = tab.getString(R.string.cmn_collectors_answer_required);

        QuestionActivity sliders = openRow(tab, 539);
        SlidersFragment s = collector(sliders);
        Backend.await(() -> s.sliders != null);
        next(sliders);
        next(sliders);
        assertEquals(required, warning());
        touch(s.sliders.get(0).trackView, MotionEvent.ACTION_DOWN, s.centerX, 0);
        touch(s.sliders.get(0).trackView, MotionEvent.ACTION_MOVE, s.maxX, 0);
        next(sliders);
        Backend.await(sliders::isFinishing);
        assertEquals("1", meta("57:157:539").get("My week").getAsString());

        QuestionActivity growing = openRow(tab, 545);
        GrowingFragment g = collector(growing);
        Backend.await(() -> g.indicatorView != null);
        next(growing);
        next(growing);
        assertEquals(required, warning());
        assertNull(recorded("57:157:545"));
        touch(g.indicatorView, MotionEvent.ACTION_DOWN, 10, 0);
        touch(g.indicatorView, MotionEvent.ACTION_MOVE, 10, -5000);
        next(growing);
        Backend.await(growing::isFinishing);
        assertEquals("1", recorded("57:157:545").get("answer").getAsString());

        QuestionActivity distance = openRow(tab, 547);
        DistanceCollectorFragment d = collector(distance);
        Backend.await(() -> d.dragView != null);
        next(distance);
        next(distance);
        assertNull(recorded("57:157:547"));
        touch(d.dragView, MotionEvent.ACTION_DOWN, 10, d.maxY);
        touch(d.dragView, MotionEvent.ACTION_MOVE, 10, 5000);
        next(distance);
        Backend.await(distance::isFinishing);
        assertEquals("0", recorded("57:157:547").get("answer").getAsString());

        QuestionActivity text = openRow(tab, 549);
        next(text);
        next(text);
        assertEquals(required, warning());
        assertNull(recorded("57:157:549"));
        ((FreeTextFragment) collector(text)).mInputField.setText("Fewer meetings");
        next(text);
        Backend.await(text::isFinishing);
        assertEquals("Fewer meetings", meta("57:157:549").get("freetext").getAsString());
    }

    @Test
    public void questionsOfOtherKindsShowTheirTitleAndSendNothing() throws Exception {
        QuestionActivity screen = openRow(open("rasmus@acme.test"), 0);
        for (int page = 0; page < 2; page++) {
            assertEquals(page, questions(screen).mQuestionsPager.getCurrentItem());
            DummyCollector c = collector(screen);
            assertEquals(c.mQuestion.question, c.mQuestionTitle.getText().toString());
            next(screen);
        }
        assertFalse(screen.isFinishing());
        assertNull(recorded("58:158:550"));
        assertNull(recorded("58:158:551"));
    }
}
