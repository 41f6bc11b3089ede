package com.sydania.ui.insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.Insight;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.test.MainScreen;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.ArticleActivity;
import com.sydania.ui.component.reactions.ReactionView;
import com.sydania.ui.insight.view.graph_views.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The Insights tab against the stand-in server, logged in as StartActivity would route. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InsightsTest {

    private static final Map<String, Class<?>> GRAPHS = Map.ofEntries(
            Map.entry("g11-mood", TopCircleInsView.class), Map.entry("g11-binary", BinaryTextInsView.class),
            Map.entry("g11-pictures", BinaryImageInsView.class), Map.entry("g11-arealabel", AreaLabelTextInsView.class),
            Map.entry("g11-enps", AreaLabelTextENPSInsView.class), Map.entry("g11-areapicture", AreaLabelImageInsView.class),
            Map.entry("g11-field", FieldInsView.class), Map.entry("g11-meter", MeterInsView.class),
            Map.entry("g11-sliders", SliderInsView.class), Map.entry("g11-energy", EnergyInsView.class),
            Map.entry("g11-worklife", WorkLifeInsView.class), Map.entry("g11-rater", RaterInsView.class),
            Map.entry("g11-growing", GrowingInsView.class), Map.entry("g11-distance", DistanceInsView.class),
            Map.entry("g11-map", MapInsView.class), Map.entry("g11-superbinary", SuperBinaryInsView.class),
            Map.entry("g11-freetext", FreeTextInsView.class), Map.entry("g11-kpi", KpiInsView.class),
            Map.entry("g11-rr", ResponseRatesInsView.class));

    private static String template(Insight insight) {
        return insight.getId().substring(0, insight.getId().lastIndexOf('-'));
    }

    private static List<String> cards(InsightView view) {
        List<String> ids = new ArrayList<>();
        for (Insight insight : view.pagerAdapter.getItems()) ids.add(template(insight) + "@" + insight.getGroupName());
        return ids;
    }

    private static boolean inflated(View view) {
        if (view instanceof BaseInsView && ((ViewGroup) view).getChildCount() == 0) return false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!inflated(((ViewGroup) view).getChildAt(i))) return false;
            }
        }
        return true;
    }

    private static boolean showsCta(InsightView view) {
        return view.ctaView.getVisibility() == View.VISIBLE && view.pager.getVisibility() == View.GONE;
    }

    private static String ctaTitle(InsightView view) {
        Backend.await(() -> view.ctaView.hasData());
        return ((TextView) view.ctaView.findViewById(R.id.cta_title)).getText().toString();
    }

    private static void switchToGroup(InsightView view) {
        view.getInsightTopBar().profileSwitcher.performClick();
        InsightsTab.loaded(view);
    }

    @Test
    public void everyTypeShowsItsGraphWeekAnalysisAndIcon() throws Exception {
        InsightView view = InsightsTab.open("yara@acme.test");
        switchToGroup(view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < view.pagerAdapter.getCount(); i++) {
            InsightItemView card = InsightsTab.card(view, i);
            Insight insight = card.getInsight();
            // The graph views inflate their layout off the main thread.
            Backend.await(() -> card.contentContainer.getChildCount() > 0 && ((ViewGroup) card.contentContainer.getChildAt(0)).getChildCount() > 0
                    && (insight.getAnalysisIcon() == null || ((ImageView) card.findViewById(R.id.insight_icon)).getDrawable() != null));
            assertEquals(insight.getId(), GRAPHS.get(template(insight)), card.contentContainer.getChildAt(0).getClass());
            List<String> texts = InsightsTab.texts(card);
            String week = String.format("%02d", insight.getWeek() % 100);
            assertTrue(insight.getId() + texts, texts.stream().anyMatch(t -> t.matches("(.* )?W\\.?" + week)));
            if (insight.getAnalysis() != null) assertTrue(insight.getId() + texts, texts.contains(insight.getAnalysis()));
            if (template(insight).equals("g11-energy")) {
                // Four asked weeks: each battery holds a row per week, laid out in its frame.
                ViewGroup batteries = ((EnergyInsView) card.contentContainer.getChildAt(0)).verticalContainer;
                shadowOf(Looper.getMainLooper()).idle();
                for (int b = 0; b < batteries.getChildCount(); b++) {
                    ViewGroup battery = (ViewGroup) ((ViewGroup) ((ViewGroup) batteries.getChildAt(b)).getChildAt(1)).getChildAt(0);
                    assertEquals(4, battery.getChildCount());
                    for (int w = 0; w < 4; w++) assertTrue(battery.getChildAt(w).isLaidOut() && battery.getChildAt(w).getHeight() > 0);
                }
            }
            shown.add(template(insight));
        }
        assertTrue(shown.containsAll(GRAPHS.keySet()));
    }

    @Test
    public void openQuestionsShowTheAnswerFirstCardInsteadOfData() throws Exception {
        InsightView view = InsightsTab.open("anna@acme.test");
        assertTrue(showsCta(view));
        assertEquals(view.ctaView.getContext().getString(R.string.cta_insight_question_title), ctaTitle(view));
        assertFalse(((InsightPresenter) view.presenter).insightData.getInsights().isEmpty());
    }

    @Test
    public void badDataShowsTheErrorCards() throws Exception {
        // A broken answer fails the whole response: the tab shows the error card.
        InsightView view = InsightsTab.open("alma@acme.test");
        assertTrue(showsCta(view));
        assertNull(((InsightPresenter) view.presenter).insightData.getInsights());
        assertEquals(view.ctaView.getContext().getString(R.string.cta_error_title), ctaTitle(view));
        view.ctaView.findViewById(R.id.cta_button).performClick();
        assertEquals(View.VISIBLE, view.progress.getVisibility());
        InsightsTab.loaded(view);
        // Answers that match none of the question's labels: that insight's card shows the error view.
        switchToGroup(view);
        assertNull(InsightsTab.card(view, 0).findViewById(R.id.insight_error_refresh));
        assertNotNull(InsightsTab.card(view, 2).findViewById(R.id.insight_error_refresh));
    }

    @Test
    public void monthProfileAndGroupChoicesAskTheServerAndAreKept() throws Exception {
        MainTabActivity main = MainScreen.open("yara@acme.test");
        InsightView view = InsightsTab.show(main);
        InsightTopBarManager topBar = view.getInsightTopBar();
        assertEquals(Arrays.asList("ins-me65-growing@Personal"), cards(view));

        switchToGroup(view);
        assertEquals(19, cards(view).size());
        assertTrue(cards(view).stream().allMatch(c -> c.endsWith("@Team Alpha")));
        InsightsTab.choose(topBar.groupText, "Acme all staff");
        assertEquals(Arrays.asList("g12-sliders@Acme all staff", "g12-kpi@Acme all staff", "g12-rr@Acme all staff"), cards(view));

        // Five months back the server has nothing; this month it has the weeks that reach into it.
        InsightsTab.choose(topBar.dateText, topBar.monthNames.get(6));
        InsightsTab.loaded(view);
        assertTrue(showsCta(view));
        assertTrue(((InsightPresenter) view.presenter).insightData.getInsights().isEmpty());
        InsightsTab.choose(topBar.dateText, topBar.monthNames.get(1));
        InsightsTab.loaded(view);
        LocalDate first = LocalDate.now(ZoneId.systemDefault()).withDayOfMonth(1);
        for (Insight insight : view.pagerAdapter.getItems()) {
            LocalDate monday = insight.getAppearTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            assertTrue(!monday.plusDays(6).isBefore(first) && monday.isBefore(first.plusMonths(1)));
            assertEquals("Acme all staff", insight.getGroupName());
        }
        List<String> chosen = cards(view);

        // The next start of the app builds the tab again from what was kept (the cards, which
        // inflate their graphs off the main thread, were seen first).
        Backend.await(() -> inflated(view.pager));
        InsightView again = InsightsTab.show(MainScreen.restart());
        assertEquals("group", again.getInsightTopBar().getProfileType());
        assertEquals(topBar.monthNames.get(1), again.getInsightTopBar().dateText.getText().toString());
        assertEquals("Acme all staff", again.getInsightTopBar().getGroupText());
        assertEquals(chosen, cards(again));
    }

    private static boolean hasReactionButton(InsightItemView card) {
        ViewGroup reactions = card.findViewById(R.id.insight_reactions_container);
        for (int i = 0; i < reactions.getChildCount(); i++) if (reactions.getChildAt(i) instanceof ReactionView) return true;
        return false;
    }

    private static List<String> summary(InsightItemView card) {
        return InsightsTab.texts(card.findViewById(R.id.insight_reactions_container));
    }

    /** Taps the card's reaction button, then the popup's icon for this reaction (1-4). */
    private static void react(InsightItemView card, int reaction) {
        ReactionView button = (ReactionView) ((ViewGroup) card.findViewById(R.id.insight_reactions_container)).getChildAt(0);
        // A person's taps are further apart than a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        float x = button.anchorRect.left + (reaction - 0.5f) * button.anchorRect.width() / 4, y = button.anchorRect.exactCenterY();
        View icons = button.popup.popupWindow.getContentView();
        icons.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        icons.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void pickedReactionIsSetOnTheServerAndPickingItAgainRemovesIt() throws Exception {
        InsightView view = InsightsTab.open("zack@acme.test");
        switchToGroup(view);
        InsightItemView card = InsightsTab.card(view, 0);
        // Counts in rising order: one sad (4), two OK (2).
        Backend.await(() -> summary(card).equals(Arrays.asList("1", "2")));

        react(card, 1);
        Backend.await(() -> summary(card).equals(Arrays.asList("1", "1", "2")));
        ReactionView button = (ReactionView) ((ViewGroup) card.findViewById(R.id.insight_reactions_container)).getChildAt(0);
        assertEquals(1, button.getReactionPos());

        react(card, 1);
        Backend.await(() -> summary(card).equals(Arrays.asList("1", "2")));
        assertEquals(0, button.getReactionPos());
        // No reactions on a response-rate card.
        assertFalse(hasReactionButton(InsightsTab.card(view, 1)));
    }

    @Test
    public void actionsListTheInsightsArticlesOrShowTheActionsCard() throws Exception {
        MainTabActivity main = MainScreen.open("zack@acme.test");
        InsightView view = InsightsTab.show(main);
        switchToGroup(view);
        InsightItemView card = InsightsTab.card(view, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.action_icon_image).getVisibility());
        card.findViewById(R.id.action_icon_image).performClick();
        RecyclerView actions = view.actionContentContainer.findViewById(R.id.insight_action_recycler);
        Backend.await(() -> view.isActionOpen() && actions.getChildCount() == 1);
        assertEquals(View.VISIBLE, actions.getVisibility());
        assertTrue(InsightsTab.texts(actions).contains("Sleep better tonight"));
        actions.getChildAt(0).findViewById(R.id.action_item_container).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://localhost/knowledge/1", article.getStringExtra("real_url"));

        // The response-rate card has no articles: the actions card shows instead.
        view.pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, actions.getVisibility());
        assertEquals(View.VISIBLE, view.actionContentContainer.findViewById(R.id.insight_action_cta).getVisibility());
    }

    @Test
    public void shareSendsTheCardThroughTheShareSheet() throws Exception {
        MainTabActivity main = MainScreen.open("zack@acme.test");
        InsightView view = InsightsTab.show(main);
        switchToGroup(view);
        InsightItemView card = InsightsTab.card(view, 0);
        card.findViewById(R.id.insight_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(card.getInsight().getQuestion().getQuestion(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void webResultsIconOpensTheResultsPage() throws Exception {
        MainTabActivity main = MainScreen.open("yara@acme.test");
        InsightView view = InsightsTab.show(main);
        ImageView icon = view.getInsightTopBar().statisticIcon;
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://web.example/insight/login.php", page.getStringExtra("article"));
        assertTrue(page.getBooleanExtra("type_post", false));
        assertTrue(page.getStringExtra("payload").startsWith("email=yara%40acme.test&v2token="));
        Robolectric.buildActivity(ArticleActivity.class, page).setup();
    }

    @Test
    public void companyCanTurnOffReactionsSharingActionsAndWebResults() throws Exception {
        InsightView view = InsightsTab.show(MainScreen.openSso("bert@globex.test"));
        switchToGroup(view);
        InsightItemView card = InsightsTab.card(view, 0);
        assertFalse(hasReactionButton(card));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.insight_share).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.action_icon_image).getVisibility());
        assertEquals(View.GONE, view.getInsightTopBar().statisticIcon.getVisibility());
    }
}
