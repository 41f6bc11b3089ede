package com.sydania.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydania.model.insight.Insight;
import com.sydania.preferences.UserPreferences;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.test.MainScreen;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.ArticleActivity;
import com.sydania.ui.base.MainPagerAdapter;
import com.sydania.ui.component.loading.PullRefreshLayout;
import com.sydania.ui.insight.InsightView;
import com.sydania.ui.knowledge.adapter.KnowledgeDetailAdapter;
import com.sydania.ui.knowledge.adapter.KnowledgeHeaderHolder;
import com.sydania.ui.view.KnowledgeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

/** The Knowledge tab of a company that doesn't disable content, and its absence where one does. */
@RunWith(AppTestRunner.class)
public class KnowledgeTabTest {

    private static final String SLEEP = "http://localhost/knowledge/1";

    private static MainTabActivity openTab(String email) throws Exception {
        MainTabActivity main = MainScreen.open(email);
        main.getViewPager().setCurrentItem(MainPagerAdapter.Companion.getKnowledgeFragment(), false);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The tab's page: 0 the feed, 1 the categories. */
    private static RecyclerView page(MainTabActivity main, int position) {
        ViewPager pages = main.adapter.getKnowledgeFragment().getView().findViewById(R.id.knowledgeViewPager);
        return ((ViewGroup) pages.getChildAt(position)).findViewById(R.id.knowledgeRecyclerView);
    }

    private static void tap(RecyclerView list, int position) {
        Backend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonArray serverKnowledge() throws Exception {
        Object store = StubServer.current().store();
        Field data = store.getClass().getDeclaredField("data");
        data.setAccessible(true);
        return ((JsonObject) data.get(store)).getAsJsonArray("knowledge");
    }

    @Test
    public void tabShowsFeedAndCategoriesSearchFiltersAndPullReloads() throws Exception {
        MainTabActivity main = openTab("mats@acme.test");
        RecyclerView feed = page(main, 0);
        Backend.await(() -> feed.getAdapter().getItemCount() == 4 + 2);

        KnowledgeHeaderHolder header = (KnowledgeHeaderHolder) feed.findViewHolderForAdapterPosition(0);
        ((KnowledgeEditText) header.itemView.findViewById(R.id.knowledgeSearchView)).getEditText().setText("stress");
        KnowledgeDetailAdapter found = (KnowledgeDetailAdapter) feed.getAdapter();
        assertEquals(1 + 2, found.getItemCount());
        assertEquals("Handling stress", found.getItem(0).getTitle());

        RecyclerView categories = page(main, 1);
        Backend.await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        tap(categories, 0);
        Backend.await(() -> categories.getAdapter() instanceof KnowledgeDetailAdapter);
        KnowledgeDetailAdapter health = (KnowledgeDetailAdapter) categories.getAdapter();
        assertEquals(3 + 2, health.getItemCount());
        Backend.await(() -> categories.findViewHolderForAdapterPosition(0) != null);
        ViewGroup chips = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.knowledgeCategoryList);
        assertEquals(1 + 5, chips.getChildCount());
        for (int i = 1; i < chips.getChildCount(); i++) {
            View chip = ((ViewGroup) chips.getChildAt(i)).getChildAt(0);
            if ("Stress".contentEquals(((TextView) chip).getText())) {
                chip.performClick();
            }
        }
        Backend.await(() -> health.getItemCount() == 1 + 2);
        assertEquals("Handling stress", health.getItem(0).getTitle());

        // An editor publishes an article; a pull on the feed shows it.
        JsonObject added = new JsonObject();
        added.addProperty("id", 10);
        added.addProperty("title", "Take a walk");
        added.addProperty("subtitle", "Ten minutes outside");
        added.addProperty("articleUrl", "http://localhost/knowledge/10");
        added.addProperty("background", "#3366aa");
        added.addProperty("textColor", "#ffffff");
        added.add("categories", new JsonArray());
        serverKnowledge().add(added);
        try {
            PullRefreshLayout pull = main.adapter.getKnowledgeFragment().getView().findViewById(R.id.knowledgeRefreshLayout);
            long time = SystemClock.uptimeMillis();
            pull.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
            pull.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
            pull.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 100, 700, 0));
            pull.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, 100, 700, 0));
            Backend.await(() -> feed.getAdapter().getItemCount() == 5 + 2);
        } finally {
            serverKnowledge().remove(serverKnowledge().size() - 1);
        }
    }

    @Test
    public void articleOpensFromItsCachedPageWithItsTitleAndSharesItsLink() throws Exception {
        MainTabActivity main = openTab("mats@acme.test");
        RecyclerView feed = page(main, 0);
        Backend.await(() -> feed.getAdapter().getItemCount() == 4 + 2
                && UserPreferences.get().getKnowledgeArticleTimestampByUrl(SLEEP) != 0
                && UserPreferences.get().getKnowledgeArticleTimestampByUrl("http://localhost/knowledge/4") != 0
                // The timestamp is stored just before the file is written.
                && Files.exists(Paths.get(main.getFilesDir().getPath(), SLEEP.hashCode() + ".html"))
                && Files.exists(Paths.get(main.getFilesDir().getPath(), "http://localhost/knowledge/4".hashCode() + ".html")));
        tap(feed, 1);

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), open.getComponent().getClassName());
        String cached = "file:///" + main.getFilesDir() + "/" + SLEEP.hashCode() + ".html";
        assertEquals(cached, open.getStringExtra("article"));
        assertEquals("Sleep better tonight", open.getStringExtra("title"));
        assertTrue(new String(Files.readAllBytes(Paths.get(main.getFilesDir().getPath(), SLEEP.hashCode() + ".html")),
                StandardCharsets.UTF_8).contains("<h1>Sleep better tonight</h1>"));
        // The video entry's cached page carries its player.
        assertTrue(new String(Files.readAllBytes(Paths.get(main.getFilesDir().getPath(), "http://localhost/knowledge/4".hashCode() + ".html")),
                StandardCharsets.UTF_8).contains("<video controls"));

        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, open).setup().get();
        assertEquals(cached, shadowOf((WebView) article.findViewById(R.id.articleWebView)).getLastLoadedUrl());
        article.findViewById(R.id.articleShareButton).performClick();
        Intent share = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Sleep better tonight\n") && text.endsWith(SLEEP));
    }

    @Test
    public void insightActionCardAndOpenKnowledgeLeadToTheKnowledge() throws Exception {
        MainTabActivity main = MainScreen.open("mats@acme.test");
        main.getViewPager().setCurrentItem(MainPagerAdapter.Companion.getInsightFragment(), false);
        View switcher = main.adapter.getInsightFragment().getView().findViewById(R.id.toolbar_profile_switcher);
        Backend.await(switcher::isClickable);
        switcher.performClick();
        InsightView insights = (InsightView) main.adapter.getInsightFragment().insightView;
        Backend.await(() -> switcher.isClickable() && insights.pagerAdapter != null && insights.pagerAdapter.getItems().size() > 1);

        int withActions = -1;
        for (int i = 0; i < insights.pagerAdapter.getItems().size() && withActions < 0; i++) {
            Insight insight = insights.pagerAdapter.getItems().get(i);
            if (insight.getActionContent() != null && insight.getActionContent().getKnowledgeContents() != null
                    && !insight.getActionContent().getKnowledgeContents().isEmpty()) {
                withActions = i;
            }
        }
        assertTrue(withActions >= 0);
        insights.pager.setCurrentItem(withActions, false);
        shadowOf(Looper.getMainLooper()).idle();
        String title = insights.pagerAdapter.getItems().get(withActions).getActionContent().getKnowledgeContents().get(0).getTitle();
        RecyclerView actions = insights.actionManager.recycler;
        Backend.await(() -> actions.findViewHolderForAdapterPosition(0) != null);
        actions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_item_container).performClick();

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(title, open.getStringExtra("title"));
        assertNotNull(open.getStringExtra("real_url"));

        MainTabActivity fromNotification = MainScreen.launch(new Intent(main, MainTabActivity.class)
                .putExtra("OPEN_KNOWLEDGE_SCREEN", true)).get();
        Backend.await(() -> fromNotification.getViewPager().getCurrentItem() == MainPagerAdapter.Companion.getKnowledgeFragment());
    }

    @Test
    public void companyWithContentDisabledHasNoKnowledgeTab() throws Exception {
        MainTabActivity main = MainScreen.open("jens@acme.test");
        assertEquals(3, main.adapter.getCount());
        for (int i = 0; i < main.adapter.getCount(); i++) {
            assertFalse(main.adapter.getFragment(i) instanceof KnowledgeTabFragment);
        }
    }
}
