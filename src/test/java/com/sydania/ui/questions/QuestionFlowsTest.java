package com.sydania.ui.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.andfrankly.app.R;
import com.google.gson.JsonObject;
import com.jalnorio.frankly.dialog.CommentDialogFragment;
import com.jalnorio.frankly.dialog.ImageDialogFragment;
import com.jalnorio.frankly.fragment.collectors.BinaryFragment;
import com.jalnorio.frankly.fragment.collectors.FreeTextFragment;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.MainPagerAdapter;
import com.sydania.ui.component.drawer.VideoPlayerActivity;
import com.sydania.ui.questions.dialog.ReanswerQuestionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PickAreaViewHolder;

/** Around answering: comments and notices, skipping, "I'm ill", pictures, re-answering, the info drawer. */
@RunWith(AppTestRunner.class)
public class QuestionFlowsTest {

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static void next(QuestionActivity screen) {
        screen.findViewById(R.id.next_question).performClick();
        Backend.await(() -> true);
    }

    /** Taps "skip" and picks the dialog's item: 0 skips the question, 1 is "I'm ill". */
    private static void skip(QuestionActivity screen, int item) {
        screen.findViewById(R.id.skip_btn).performClick();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.cmn_collectors_skip_question), dialog.getListView().getAdapter().getItem(0).toString());
        Shadows.shadowOf(dialog).clickOnItem(item);
        Backend.await(() -> true);
    }

    @Test
    public void requiredCommentAndNoticeAskOnceThenTheCommentIsSent() throws Exception {
        QuestionTabFragment tab = QuestionsTab.open("xavier@acme.test");
        QuestionActivity screen = QuestionsTab.openRow(tab, 576);
        next(screen);
        assertEquals("Please tell us why", toastText());

        screen.findViewById(R.id.comment_btn).performClick();
        Backend.await(() -> screen.getFragmentManager().findFragmentByTag("dialog") != null);
        ((CommentDialogFragment) screen.getFragmentManager().findFragmentByTag("dialog")).commentBox.setText("Great fun");
        next(screen);
        assertEquals("Your comment is read by HR", toastText());
        assertNull(QuestionsTab.recorded("64:176:576"));

        next(screen);
        Backend.await(screen::isFinishing);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Great fun", QuestionsTab.recorded("64:176:576").get("comment").getAsString());
    }

    @Test
    public void pictureOpensLargeAndSkipSendsAnEmptyAnswer() throws Exception {
        QuestionTabFragment tab = QuestionsTab.open("xavier@acme.test");
        QuestionActivity screen = QuestionsTab.openRow(tab, 577);
        BinaryFragment collector = (BinaryFragment) QuestionsTab.questions(screen).collectorFragments.get(0);
        Backend.await(() -> collector.topPopup != null);
        collector.topPopup.findViewById(R.id.zoom_button).performClick();
        Backend.await(() -> screen.getFragmentManager().findFragmentByTag("image") != null);
        ImageDialogFragment image = (ImageDialogFragment) screen.getFragmentManager().findFragmentByTag("image");
        assertEquals(collector.viewStatements.get(collector.topPopup), image.getArguments().getString(ImageDialogFragment.KEY_IMAGE_URL));
        Backend.await(() -> image.mImage.getDrawable() != null);
        image.getDialog().findViewById(R.id.close_button).performClick();
        Backend.await(() -> true);

        skip(screen, 0);
        Backend.await(screen::isFinishing);
        JsonObject sent = QuestionsTab.recorded("64:177:577");
        assertTrue(sent.get("answer") == null || sent.get("answer").isJsonNull());
        assertTrue(sent.get("answermetadata") == null || sent.get("answermetadata").isJsonNull());
    }

    @Test
    public void imIllEndsTheSetAndOpensTheAbsenceCalendar() throws Exception {
        QuestionTabFragment tab = QuestionsTab.open("xavier@acme.test");
        QuestionActivity screen = QuestionsTab.openRow(tab, 578);
        skip(screen, 1);
        QuestionsTab.returnResult(tab, screen);
        MainTabActivity main = (MainTabActivity) tab.getActivity();
        Backend.await(() -> main.getFragmentManager().findFragmentByTag("from") != null);
        assertEquals(MainPagerAdapter.Companion.getSettingsFragment(), main.getViewPager().getCurrentItem());
        assertNull(QuestionsTab.recorded("64:178:578"));
    }

    @Test
    public void answeredRowReopensWithinItsTimeAndTheNewAnswerReachesTheServer() throws Exception {
        QuestionTabFragment tab = QuestionsTab.open("xavier@acme.test");
        assertTrue(QuestionsTab.recorded("64:174:574").has("seed"));
        int position = tab.view.adapter.getPositionById(574);
        tab.view.recyclerView.scrollToPosition(position);
        Backend.await(() -> true);
        tab.view.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Backend.await(() -> tab.getActivity().getSupportFragmentManager().findFragmentByTag(ReanswerQuestionDialog.TAG) != null);
        DialogFragment dialog = (DialogFragment) tab.getActivity().getSupportFragmentManager().findFragmentByTag(ReanswerQuestionDialog.TAG);
        dialog.getView().findViewById(R.id.dialog_button_right).performClick();

        QuestionActivity screen = QuestionsTab.started(tab);
        ((FreeTextFragment) QuestionsTab.questions(screen).collectorFragments.get(0)).mInputField.setText("Fewer meetings");
        next(screen);
        Backend.await(screen::isFinishing);
        JsonObject answer = QuestionsTab.recorded("64:174:574");
        assertFalse(answer.has("seed"));
        assertEquals("Fewer meetings", answer.getAsJsonObject("answermetadata").get("freetext").getAsString());
    }

    @Test
    public void infoDrawerShowsTheRowsInformationAndPlaysItsVideo() {
        QuestionTabFragment tab = QuestionsTab.open("sam@acme.test");
        MainTabActivity main = (MainTabActivity) tab.getActivity();
        PickAreaViewHolder row = (PickAreaViewHolder) tab.view.recyclerView.findViewHolderForAdapterPosition(tab.view.adapter.getPositionById(570));
        assertEquals(View.VISIBLE, row.pickArea.getVisibility());
        row.pickArea.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer slides in frame by frame, as drawing would move it.
        Backend.await(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        assertEquals("What made your week?", ((TextView) main.findViewById(R.id.view_info_title)).getText().toString());
        assertEquals("Team Alpha", ((TextView) main.findViewById(R.id.view_info_subtitle)).getText().toString());
        ViewGroup info = main.findViewById(R.id.view_info_container);
        assertEquals(5, info.getChildCount());
        assertEquals("About this question", ((TextView) info.getChildAt(0)).getText().toString());
        assertEquals("Tell us one thing that went well.", ((TextView) info.getChildAt(1)).getText().toString());
        Backend.await(() -> ((android.widget.ImageView) info.getChildAt(2)).getDrawable() != null);

        info.getChildAt(3).performClick();
        Intent link = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("http://localhost/knowledge/1", link.getDataString());
        info.getChildAt(4).performClick();
        Intent video = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://localhost/media/desk-stretches.mp4", video.getStringExtra("VIDEO_URL"));
        Robolectric.buildActivity(VideoPlayerActivity.class, video).setup();
    }
}
