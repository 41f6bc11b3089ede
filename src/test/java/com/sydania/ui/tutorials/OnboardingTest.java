package com.sydania.ui.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.andfrankly.app.R;
import com.sydania.api.domain.AuthInteractor;
import com.sydania.preferences.GlobalPreferences;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.test.MainScreen;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.auth.Auth;
import com.sydania.ui.base.ArticleActivity;
import com.sydania.ui.tutorials.newuser.NewUserActivity;
import com.sydania.ui.tutorials.newuser.NewUserLatestFragment;
import com.sydania.ui.tutorials.newuser.NewUserTosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(AppTestRunner.class)
public class OnboardingTest {

    @Test
    public void newUserPagesThroughOnboardingAcceptsTheTermsAndReachesTheMainTabs() {
        Intent next = Auth.logIn("karin@acme.test", "Password1");
        NewUserActivity activity = Robolectric.buildActivity(NewUserActivity.class, next).setup().get();
        ViewPager pager = activity.findViewById(R.id.tutorialViewPager);
        Backend.await(() -> page(pager, 0).getView() != null
                && ((ImageView) page(pager, 0).getView().findViewById(R.id.tutorialCompanyImage)).getDrawable() != null);

        for (int i = 1; i <= 3; i++) {
            activity.findViewById(R.id.tutorialRight).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, pager.getCurrentItem());
        Fragment terms = page(pager, 3);
        assertTrue(terms instanceof NewUserTosFragment);
        terms.getView().findViewById(R.id.tutorialButtonFrankly).performClick();
        assertEquals(activity.getString(R.string.cmn_auth_terms_url), article(activity));
        terms.getView().findViewById(R.id.tutorialButtonCompany).performClick();
        assertEquals("http://localhost/terms/1", article(activity));

        terms.getView().findViewById(R.id.tutorialConfirm).performClick();
        Backend.await(() -> acceptedOnServer(52));
        Backend.await(() -> page(pager, 0) instanceof NewUserLatestFragment && page(pager, 0).getView() != null);
        page(pager, 0).getView().findViewById(R.id.tutorialButton).performClick();
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsNotAcceptedAreAskedAgainOnTheMainScreen() {
        Auth.start();
        GlobalPreferences.get().addToLoggedUserList(53);
        Intent next = Auth.logIn("leo@acme.test", "Password1");
        MainTabActivity main = MainScreen.launch(next).get();
        Backend.await(() -> terms(main) != null && terms(main).getView() != null);

        terms(main).getView().findViewById(R.id.tutorialConfirm).performClick();
        Backend.await(() -> acceptedOnServer(53));
        Backend.await(() -> terms(main) == null);
    }

    @Test
    public void userNewOnThisDeviceSeesTheIntroOnce() {
        Auth.logIn("mona@acme.test", "Password1");
        ActivityController<MainTabActivity> controller = MainScreen.launch(null);
        Backend.await(() -> latestPopup() != null);
        PopupWindow intro = latestPopup();
        assertNotNull(intro.getContentView().findViewById(R.id.tutorialIntroBubbleText));
        intro.getContentView().performClick();
        intro.getContentView().performClick();
        assertFalse(intro.isShowing());

        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(intro, latestPopup());
    }

    private static Fragment page(ViewPager pager, int position) {
        return ((TutorialPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static String article(NewUserActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("article");
    }

    private static Fragment terms(MainTabActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(NewUserTosFragment.Companion.getTAG());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static boolean acceptedOnServer(int userId) {
        AtomicReference<Boolean> accepted = new AtomicReference<>();
        AuthInteractor.validateUser(userId).subscribe(data -> accepted.set(data.acceptedToS), error -> accepted.set(false));
        Backend.await(() -> accepted.get() != null);
        return accepted.get();
    }
}
