package com.sydania.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.andfrankly.app.R;
import com.google.gson.JsonObject;
import com.sydania.api.NetworkServiceImpl;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.test.MainScreen;
import com.sydania.ui.auth.AuthActivity;
import com.sydania.ui.base.MainPagerAdapter;
import com.sydania.ui.base.dialog.InactivateUserDialog;
import com.sydania.ui.base.dialog.InvalidCertificateDialog;
import com.sydania.ui.base.dialog.LocationDialog;
import com.sydania.ui.base.dialog.NotificationDialog;
import com.sydania.ui.base.dialog.UpgradeDialog;
import com.sydania.ui.questions.QuestionActivity;
import com.sydania.ui.tutorials.newuser.NewUserTosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

/** The main screen's own jobs: what it does on resume, shake, launch intents, certificate failures and Back. */
@RunWith(AppTestRunner.class)
public class MainTabTest {

    /** The person leaves the app for a moment and comes back: the resume that validates the user. */
    private static void comeBack(ActivityController<MainTabActivity> controller) throws InterruptedException {
        controller.pause();
        // The screen measures the pause on the wall clock.
        Thread.sleep(1100);
        controller.resume();
    }

    private static Fragment shown(MainTabActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    private static JsonObject serverUser(int id) throws Exception {
        Object store = StubServer.current().store();
        Field users = store.getClass().getDeclaredField("users");
        users.setAccessible(true);
        return ((Map<Integer, JsonObject>) users.get(store)).get(id);
    }

    @Test
    public void resumeShowsTheDialogsTheServerAsksForAndUpgradeOpensTheStore() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<MainTabActivity> controller = MainScreen.launch(MainScreen.login("ida@acme.test"));
        MainTabActivity main = controller.get();
        comeBack(controller);

        Backend.await(() -> shown(main, NewUserTosFragment.Companion.getTAG()) != null
                && shown(main, NotificationDialog.Companion.getTAG()) != null
                && shown(main, UpgradeDialog.Companion.getTAG()) != null
                && shown(main, LocationDialog.Companion.getTAG()) != null);
        shown(main, UpgradeDialog.Companion.getTAG()).getView().findViewById(R.id.dialogBottomView).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // Allow asks Android for the location; once it is granted, the next validation asks no more.
        shown(main, LocationDialog.Companion.getTAG()).getView().findViewById(R.id.dialogBottomView).performClick();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AtomicBoolean validated = MainScreen.nextValidation();
        comeBack(controller);
        Backend.await(validated::get);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown(main, UpgradeDialog.Companion.getTAG()));
        assertNull(shown(main, LocationDialog.Companion.getTAG()));
    }

    @Test
    public void languageChangedElsewhereRestartsTheScreenInIt() throws Exception {
        ActivityController<MainTabActivity> controller = MainScreen.launch(MainScreen.login("jens@acme.test"));
        MainTabActivity main = controller.get();
        Backend.await(() -> AppPreferences.get().getSupportedLanguages() != null);
        JsonObject change = new JsonObject();
        change.addProperty("userId", 76);
        change.addProperty("currentLocale", "sv");
        change.addProperty("currentQsnLocale", "sv");
        StubServer.current().store().updateLangLocale(AppPreferences.get().getAppToken(), change);
        comeBack(controller);

        Backend.await(main::isFinishing);
        assertEquals(MainTabActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("sv", UserPreferences.get().getSystemLanguage());
    }

    @Test
    public void userDeactivatedOnTheServerIsLoggedOut() throws Exception {
        ActivityController<MainTabActivity> controller = MainScreen.launch(MainScreen.login("kim@acme.test"));
        MainTabActivity main = controller.get();
        serverUser(77).addProperty("active", false);
        comeBack(controller);

        Backend.await(() -> shown(main, InactivateUserDialog.Companion.getTAG()) != null);
        shown(main, InactivateUserDialog.Companion.getTAG()).getView().findViewById(R.id.authDialogBottomView).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("kim@acme.test", login.getStringExtra("login_key"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void shakingRefreshesQuestionsAndInsights() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MainTabActivity main = MainScreen.open("lina@acme.test");
        View questionsLoading = main.adapter.getQuestionFragment().getView().findViewById(R.id.question_progress_bar);
        View insightsSwitch = main.adapter.getInsightFragment().getView().findViewById(R.id.toolbar_profile_switcher);
        Backend.await(() -> questionsLoading.getVisibility() != View.VISIBLE && insightsSwitch.isClickable());
        // Some seconds in, two quick jolts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        for (int i = 0; i < 2; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0, 0, 30}).setTimestamp(i).build());
        }

        assertEquals(View.VISIBLE, questionsLoading.getVisibility());
        assertFalse(insightsSwitch.isClickable());
        Backend.await(() -> questionsLoading.getVisibility() != View.VISIBLE && insightsSwitch.isClickable());
    }

    private static List<BoostedQuestion> openedQuestions(MainTabActivity main) {
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent question = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<BoostedQuestion> questions = (List<BoostedQuestion>) question.getSerializableExtra("questions");
        return questions;
    }

    private static Intent shortcut(String id) {
        for (ShortcutInfo info : RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getId().equals(id)) {
                return info.getIntent();
            }
        }
        throw new AssertionError("no shortcut " + id);
    }

    @Test
    public void launcherShortcutsOpenAnswerAllAndTheIllDays() throws Exception {
        Intent routed = MainScreen.login("lina@acme.test");
        MainScreen.launch(routed);

        MainTabActivity answerAll = MainScreen.launch(shortcut("answer_all_id")).get();
        assertEquals(2, openedQuestions(answerAll).size());

        MainTabActivity ill = MainScreen.launch(shortcut("i_am_ill_id")).get();
        Backend.await(() -> ill.getFragmentManager().findFragmentByTag("from") != null);
        assertEquals(MainPagerAdapter.Companion.getSettingsFragment(), ill.getViewPager().getCurrentItem());
    }

    @Test
    public void notificationIntentsOpenTheirTabOrQuestion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent routed = MainScreen.login("lina@acme.test");
        ActivityController<MainTabActivity> controller = MainScreen.launch(routed);
        MainTabActivity main = controller.get();

        notifications.notify(7, new Notification.Builder(app, "frankly_channel").setContentTitle("Insights").build());
        controller.newIntent(new Intent(app, MainTabActivity.class).putExtra("OPEN_INSIGHT_SCREEN", true).putExtra("NOTIFICATION_ID", 7));
        Backend.await(() -> main.getViewPager().getCurrentItem() == MainPagerAdapter.Companion.getInsightFragment());
        assertEquals(0, shadowOf(notifications).size());

        controller.newIntent(new Intent(app, MainTabActivity.class).putExtra("OPEN_SETTINGS_SCREEN", true));
        Backend.await(() -> main.getViewPager().getCurrentItem() == MainPagerAdapter.Companion.getSettingsFragment());

        List<BoostedQuestion> all = openedQuestions(MainScreen.launch(new Intent(app, MainTabActivity.class)
                .putExtra("IS_ANSWER_ALL_NOTIFICATION_INTENT", true)).get());
        assertEquals(2, all.size());
        List<BoostedQuestion> one = openedQuestions(MainScreen.launch(new Intent(app, MainTabActivity.class)
                .putExtra("IS_ANSWER_NOTIFICATION_INTENT", true)).get());
        assertEquals(1, one.size());
    }

    @Test
    public void certificateFailureShowsTheDialogWhoseRetryChecksTheServer() throws Exception {
        Intent routed = MainScreen.login("mats@acme.test");
        Backend.useTls();
        // The server now answers with a certificate the app does not trust.
        UserPreferences.get().setEndpoint("https://localhost");
        NetworkServiceImpl.instances.clear();
        try {
            MainTabActivity main = MainScreen.launch(routed).get();
            Backend.await(() -> shown(main, InvalidCertificateDialog.Companion.getTAG()) != null);
            // The screen's calls fail together, and one dialog tells of them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InvalidCertificateDialog).count());
            DialogFragment dialog = (DialogFragment) shown(main, InvalidCertificateDialog.Companion.getTAG());
            View retry = dialog.getView().findViewById(R.id.dialogBottomView);

            retry.performClick();
            assertFalse(retry.isEnabled());
            Backend.await(retry::isEnabled);
            assertTrue(dialog.isAdded());

            // The certificate is mended: the retry's check goes through and the dialog closes.
            UserPreferences.get().setEndpoint(Backend.ENDPOINT);
            NetworkServiceImpl.instances.clear();
            retry.performClick();
            Backend.await(() -> !dialog.isAdded());
        } finally {
            UserPreferences.get().setEndpoint(Backend.ENDPOINT);
            NetworkServiceImpl.instances.clear();
        }
    }

    @Test
    public void backGoesToTheTabsRootFirstThenLeaves() throws Exception {
        MainTabActivity main = MainScreen.open("mats@acme.test");
        main.getViewPager().setCurrentItem(MainPagerAdapter.Companion.getSettingsFragment(), false);
        Backend.await(() -> main.findViewById(R.id.settingFeedback) != null && main.findViewById(R.id.settingFeedback).isShown());
        main.findViewById(R.id.settingFeedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.feedbackEditText));

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.feedbackEditText) == null || !main.findViewById(R.id.feedbackEditText).isShown());
        assertTrue(main.findViewById(R.id.settingFeedback).isShown());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
