package com.sydania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.andfrankly.app.R;
import com.sydania.ui.auth.AuthEditView;
import com.sydania.ui.component.drawer.PickAreaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.sydania.test.AppTestRunner;

/** Inflates the start, login and main tab screens the way their activities and fragments do. */
@RunWith(AppTestRunner.class)
public class LayoutsTest {

    private static final String TOP_BAR = "com.sydania.ui.view.TopBar";

    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    private View inflate(int layout) {
        return activity.getLayoutInflater().inflate(layout, new LinearLayout(activity), false);
    }

    @Test
    public void startScreenHasItsContainer() {
        assertNotNull(inflate(R.layout.activity_start).findViewById(R.id.startViewContainer));
    }

    @Test
    public void loginScreenHoldsTheFieldsLoginFragmentUses() {
        View auth = inflate(R.layout.activity_auth);
        assertTrue(auth.findViewById(R.id.authСontainer) instanceof ViewGroup);

        View login = inflate(com.jalnorio.frankly.R.layout.fragment_auth_login);
        ScrollView scroll = login.findViewById(com.jalnorio.frankly.R.id.loginScroll);
        // LoginFragment sizes both containers through LinearLayout.LayoutParams.
        assertTrue(scroll.findViewById(com.jalnorio.frankly.R.id.loginMainContainer).getLayoutParams() instanceof LinearLayout.LayoutParams);
        assertTrue(scroll.findViewById(com.jalnorio.frankly.R.id.loginMiscContainer).getLayoutParams() instanceof LinearLayout.LayoutParams);
        AuthEditView email = scroll.findViewById(com.jalnorio.frankly.R.id.loginActionEmail);
        AuthEditView password = scroll.findViewById(com.jalnorio.frankly.R.id.loginActionPass);
        assertEquals(scroll.findViewById(com.jalnorio.frankly.R.id.loginActionEmailEditText), email.getEditText());
        assertEquals(scroll.findViewById(com.jalnorio.frankly.R.id.loginActionPassEditText), password.getEditText());
        assertTrue(email.getLayoutParams() instanceof LinearLayout.LayoutParams);
        assertTrue(login.findViewById(com.jalnorio.frankly.R.id.loginMiscLogo) instanceof Button);
        for (int overlay : new int[]{com.jalnorio.frankly.R.id.loginScrollOverlayTop, com.jalnorio.frankly.R.id.loginScrollOverlayBottom}) {
            LinearLayout layout = login.findViewById(overlay);
            assertNotNull(layout.findViewById(com.jalnorio.frankly.R.id.loginScrollOverlayTopImage));
            assertNotNull(layout.findViewById(com.jalnorio.frankly.R.id.loginScrollOverlayBottomImage));
            assertNotNull(layout.findViewById(com.jalnorio.frankly.R.id.loginScrollOverlayText));
        }
    }

    @Test
    public void mainTabScreenAndItsTabsInflate() {
        View main = inflate(R.layout.activity_tab_main);
        assertTrue(main.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertTrue(main.findViewById(R.id.main_pager) instanceof ViewPager);
        assertEquals("com.sydania.ui.view.BottomBar", main.findViewById(R.id.bottom_bar).getClass().getName());
        // DrawerView moves the pick area through RelativeLayout.LayoutParams.
        assertTrue(main.findViewById(R.id.info_pick_area) instanceof PickAreaView);
        assertTrue(main.findViewById(R.id.info_pick_area).getLayoutParams() instanceof RelativeLayout.LayoutParams);

        View questions = inflate(R.layout.fragment_question_tab);
        assertEquals(TOP_BAR, questions.findViewById(R.id.topBar).getClass().getName());
        View refresh = questions.findViewById(R.id.questions_refresh_layout);
        assertEquals("com.sydania.ui.component.loading.PullRefreshLayout", refresh.getClass().getName());
        assertTrue(refresh.findViewById(R.id.recycler_questions_list) instanceof RecyclerView);

        View insight = inflate(R.layout.fragment_insight_tab);
        assertEquals(TOP_BAR, insight.findViewById(R.id.topbar).getClass().getName());
        // InsightView gives the pager and the CTA LinearLayout.LayoutParams.
        assertTrue(insight.findViewById(R.id.insight_view_pager).getParent() instanceof LinearLayout);
        assertTrue(insight.findViewById(R.id.insight_cta).getParent() instanceof LinearLayout);
        View actions = insight.findViewById(R.id.action_content_container);
        assertNotNull(actions.findViewById(R.id.insight_action_recycler));

        View knowledge = inflate(R.layout.fragment_knowledge_tab);
        assertTrue(knowledge.findViewById(R.id.knowledgeViewPager) instanceof ViewPager);

        assertTrue(inflate(R.layout.fragment_settings_tab) instanceof ViewGroup);
    }
}
