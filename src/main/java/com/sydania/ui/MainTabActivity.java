/*
 * Hosts the main tabbed screen: a ViewPager of MainPagerAdapter fragments driven by a BottomBar,
 * together with drawer, action and intro managers. onCreate builds these and then starts the
 * language, settings and article fetches. The overridden handle* callbacks route results and
 * failures through the adapter to the matching tab fragment. callAction turns string action types
 * into tab switches, external intents or fragment calls, and logout clears user state before
 * moving to AuthActivity. The pager, adapter and managers are fields set in onCreate, and most
 * methods read them without checking, so they assume onCreate has run.
 */
package com.sydania.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.andfrankly.app.R;
import com.apptutti.ad.ADManager;
import com.bumptech.glide.Glide;
import com.sydania.api.DisposeBag;
import com.sydania.api.domain.AuthInteractor;
import com.sydania.api.domain.KnowledgeInteractor;
import com.sydania.api.domain.SettingsInteractor;
import com.sydania.api.event.FailureEvent;
import com.sydania.api.event.UITabEvent;
import com.sydania.model.location.GeocodingResponse;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.user_settings.SupportLanguagesData;
import com.sydania.model.user_settings.UserSetting;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.GlobalPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.tools.analytics.FranklyAnalytics;
import com.sydania.tools.badges.Badger;
import com.sydania.ui.auth.AuthActivity;
import com.sydania.ui.base.ActionManager;
import com.sydania.ui.base.ArticleActivity;
import com.sydania.ui.base.MainPagerAdapter;
import com.sydania.ui.base.NewBaseActivity;
import com.sydania.ui.component.drawer.DrawerManager;
import com.sydania.ui.knowledge.KnowledgeActivity;
import com.sydania.ui.tutorials.intro.IntroManager;
import com.sydania.ui.view.BottomBar;
import com.sydania.utils.InternalStorageUtils;
import com.sydania.utils.LanguageUtils;
import com.sydania.utils.ShakeUtils;
import com.sydania.utils.ShortcutsUtil;
import com.jalnorio.frankly.MainApplication;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.MainTabPageListener;
import unnamed.AdInitListener;

public class MainTabActivity extends KnowledgeActivity {

    public BottomBar bottomBar;
    public ViewPager pager;
    public MainPagerAdapter adapter;
    public DrawerManager drawerManager;
    public ActionManager actionManager;
    public IntroManager introManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        ShortcutsUtil.addAppDynamicShortcuts(this);
        // A restored instance finishes itself and starts a fresh MainTabActivity instead of
        // restoring state; the rest of onCreate still runs on this finishing instance.
        if (savedInstanceState != null) {
            finish();
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
        }
        // A shake goes through the same path as a "refresh" tab event, so both the question and
        // insight fragments refresh.
        ShakeUtils.with(this).shook(() -> handleTabEvent(new UITabEvent("refresh")));
        actionManager = new ActionManager(this);
        introManager = new IntroManager();

        // Drops Picasso's cached copy of the user image so the next load fetches it again.
        Picasso.get().invalidate(Util.getUserImageUrl());
        // Sets pager and adapter, which the bottom-bar listener, the intent handling below and
        // every event handler read.
        initViewPager();
        initBottomBar();
        drawerManager = new DrawerManager(this, findViewById(R.id.drawer_layout));
        // The intro is enabled only when this user id is not in the logged-user list; logout adds
        // the id to that list, so a user who logged out on this device skips the intro next time.
        if (!GlobalPreferences.get().isLoggedUser(UserPreferences.get().getUserId())) {
            introManager.setStatus(true);
        }

        // Launch extras go to actionManager together with the pager, and the intro is switched off
        // whenever extras are present, even if the check above turned it on.
        if (getIntent() != null && getIntent().getExtras() != null) {
            actionManager.checkOpenIntent(this, getIntent().getExtras(), pager);
            introManager.setStatus(false);
        }

        SettingsInteractor.fetchLanguages();
        SettingsInteractor.getUserSettings("");
        // false is passed here; recreateActivityIfServerLocaleDifferent passes true after clearing
        // storage.
        KnowledgeInteractor.fetchArticles(this, false);
    }

    @Override
    public void onAppResumed() {
        sendValidateUserRequest(0);
    }

    /**
     * Revalidates user data after the given delay; results are observed on the main thread and go
     * to actionManager.setActions, errors to setErrorAction, and the subscription is held in a
     * DisposeBag created for this activity.
     */
    public void sendValidateUserRequest(int delay) {
        new DisposeBag(this).add(
                AuthInteractor.checkUpdatesInUserData(this, delay).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(actionManager::setActions, actionManager::setErrorAction)
        );
    }

    public void pickTouched(BoostedQuestion pick, boolean isMe, int link) {
         drawerManager.openIfAvailable(pick, isMe, link);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running instance gets the same extras handling as in
        // onCreate.
        if (intent != null && intent.getExtras() != null) {
            actionManager.checkOpenIntent(this, intent.getExtras(), pager);
            introManager.setStatus(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once the activity stops, isShowIntro reports false until setStatus(true) runs again,
        // which only onCreate does.
        introManager.setStatus(false);
    }

    public boolean isShowIntro() {
        return introManager.getStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK triggers the adapter's profile image update; the
        // adapter is null-checked because this can arrive before it is built.
        if (resultCode == RESULT_OK && requestCode == 200) {
            if (adapter != null) {
                adapter.updateProfileImage();
            }
        }
    }

    public final void initBottomBar() {
        bottomBar = findViewById(R.id.bottom_bar);
        // A bottom tab tap first pops the adapter's stacks to root, then animates to that page;
        // the bar position is used directly as the pager index, so the bar order must match the
        // adapter page order.
        bottomBar.setBottomClickListener(position -> {
            adapter.popToRoot();
            pager.setCurrentItem(position, true);
        });
        // Posted so the sizes are read after the decor view has been laid out, then stored under
        // the screen width and height keys.
        bottomBar.post(() -> {
            Storage.putInt("key_screen_width", getWindow().getDecorView().getWidth());
            Storage.putInt("key_screen_height", getWindow().getDecorView().getHeight());
        });
    }

    public final void initViewPager() {
        pager = findViewById(R.id.main_pager);
        // Detaches any previous adapter before the new one is attached; the offscreen limit of 3
        // keeps up to three pages on each side alive.
        pager.setAdapter(null);
        adapter = new MainPagerAdapter(getSupportFragmentManager());
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new MainTabPageListener(this));
        // A page-change listener does not fire for the page shown first, so page 0 is told
        // directly that it is shown.
        adapter.get(0).onShow();
    }

    public ViewPager getViewPager() {
        return pager;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    @Override
    public void handleTabEvent(UITabEvent event) {
        // Event types are matched as strings; any other type is ignored.
        switch (event.getType()) {
            case "update_user_data":
                if(adapter.getInsightFragment() != null) {
                    adapter.getInsightFragment().updateTabInfo();
                }
                break;
            case "empty_questions":
                if (adapter != null && adapter.getInsightFragment() != null) {
                    // The message is parsed with Boolean.valueOf, so "true" in any case gives true
                    // and anything else, including null, gives false.
                    adapter.getInsightFragment().updateInsightAvailability(Boolean.valueOf(event.getMessage()));
                }
                break;
            case "refresh":
                // "refresh" refreshes the questions first, then the insight data.
                adapter.getQuestionFragment().invokeRefresh();
                adapter.getInsightFragment().refreshData();
                break;
            case "logout":
                logout();
                break;
        }
    }

    @Override
    public void handleUpdate() {
          if (adapter.getQuestionFragment() != null) {
            adapter.getQuestionFragment().invokeRefresh();
        }
    }

    @Override
    public void handleReverseGeocodingEvent(double lat, double lng, GeocodingResponse response, boolean isFromUser) {
        if (adapter != null) {
            adapter.getSettingFragment();
        }
    }

    @Override
    public void handleSettings(UserSetting response) {
        // Settings are dropped when the adapter or the setting fragment does not exist yet.
        if (adapter != null && adapter.getSettingFragment() != null) {
            adapter.getSettingFragment().updateData(response);
        }
    }

    @Override
    public void handleLanguage(SupportLanguagesData languages) {

        // Null languages, or a missing setting fragment, skip the whole block, including ad
        // initialisation.
        if (languages != null && adapter != null && adapter.getSettingFragment() != null) {
            adapter.getSettingFragment().updateLanguages(languages);
            // When the system language must change, the activity is recreated and ADManager is not
            // initialised on this instance; otherwise ads are initialised here, and only here.
            if (LanguageUtils.isNeedToUpdateSysLangOnFetchLangs(languages, this)) {
                recreateActivityIfServerLocaleDifferent();
            }
            else {
                ADManager.getInstance().init(this, new AdInitListener(this));
            }
        }
    }

    @Override
    public void handleFailure(FailureEvent event) {
        // An "insight" failure clears the insight in-progress flag and then still falls through to
        // the general dispatch below.
        if (event.getType().equals("insight")) {
            if (adapter.getInsightFragment() != null) {
                adapter.getInsightFragment().setIsInsightsRequestInProgress(false);
            }
        }

      // The failure type selects a fragment through the adapter; when one exists, its
      // handleFailure hook runs, otherwise the event goes to handleUnhandledFailure.
      if (adapter.getFragmentByError(event.getType()) != null) {
            adapter.getFragmentByError(event.getType()).handleFailure();
        } else {
            this.handleUnhandledFailure(event);
        }
    }

    @Override
    public void handleInvalidCertificate() {
        actionManager.invalidCertificateAction();
    }

    public void logout() {
        // The user id and login are read before any clearing below; the login falls back to the
        // email when the stored login field is empty, and is handed to AuthActivity under
        // "login_key".
        int userId = UserPreferences.get().getUserId();
        String cached = UserPreferences.get().getLoginField();
        String login = TextUtils.isEmpty(cached) ? UserPreferences.get().getEmail() : cached;

        AppPreferences.get().clearInsightData();
        // Recording the id is what lets onCreate skip the intro for this user later.
        GlobalPreferences.get().addToLoggedUserList(userId);

        InternalStorageUtils.clearStorage(MainTabActivity.this);
        // Resets the launcher badge count to 0.
        Badger.INSTANCE.applyCount(MainTabActivity.this, 0);
        Storage.flush();

        // Both image caches are cleared so the user image URL is not served from memory
        // afterwards.
        Picasso.get().invalidate(Util.getUserImageUrl());
        Glide.get(MainTabActivity.this).clearMemory();

        FranklyAnalytics.log(this, "logout");
        LanguageUtils.setDefaultLanguage(MainTabActivity.this);

        Intent intent = new Intent(MainTabActivity.this, AuthActivity.class);
        intent.putExtra("login_key", login);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        // Finishing removes this screen, so back from AuthActivity cannot return to it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The current page's fragment gets back first; true consumes it, while false, the
        // BaseTabFragment default, falls through to normal activity back handling.
        boolean res = adapter.getFragment(pager.getCurrentItem()).onBackPressed();
        if (!res) {
            super.onBackPressed();
        }
    }

    public static BottomBar getBottomBar(MainTabActivity mainActivity) {
        return mainActivity.bottomBar;
    }

    public static DrawerManager getDrawerManager(MainTabActivity mainActivity) {
        return mainActivity.drawerManager;
    }

    public void callAction(String type) {
        // Unknown types do nothing; new Handler() binds to the calling thread's looper, so the
        // delayed cases need a looper thread.
        switch (type) {
            case "open_calendar":
                // The tab switch is immediate and unanimated, so openCalendar runs on the settings
                // fragment right after it.
                pager.setCurrentItem(MainPagerAdapter.Companion.getSettingsFragment(), false);
                ((MainPagerAdapter) pager.getAdapter()).getSettingFragment().openCalendar();
                break;
            case "open_knowledge":
                pager.setCurrentItem(MainPagerAdapter.Companion.getKnowledgeFragment(), false);
                break;
            case "open_insight":
                pager.setCurrentItem(MainPagerAdapter.Companion.getInsightFragment(), false);
                break;
            case "open_feedback":
                // Feedback opens 500 ms later, after an unanimated switch to the settings tab.
                new Handler().postDelayed(() -> {
                    pager.setCurrentItem(MainPagerAdapter.Companion.getSettingsFragment(), false);
                    ((MainPagerAdapter) pager.getAdapter()).getSettingFragment().openFeedback();
                }, 500);
                break;
            case "open_market":
                String appPackageName = getPackageName();
                try {
                    // Tries the store app's market scheme first; if nothing handles it,
                    // ActivityNotFoundException falls back to the web store URL for the same
                    // package.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case "update_questions":
                adapter.getQuestionFragment().invokeRefresh();
                break;
            case "open_recommend":
                sendRecommendation();
                break;
            case "open_blog":
                try {
                    // If no app can open the blog link, the exception is caught and the action
                    // does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.and_general_link_to_blog))));
                }
                catch (ActivityNotFoundException e) {

                }
                break;
            case "open_language":
                new Handler().postDelayed(() -> {
                    // Unlike the other tab switches, this uses the default setCurrentItem, which
                    // animates.
                    pager.setCurrentItem(MainPagerAdapter.Companion.getSettingsFragment());
                }, 500);
                break;
            case "disable_out_office":
                ((MainPagerAdapter) pager.getAdapter()).getSettingFragment().disableOutOfOffice();
                break;
        }
    }


    public void sendRecommendation() {
        // The string template holds |NAME| and |EMAIL| placeholders; String.replace substitutes
        // every occurrence with the URL-encoded value, so "Ann Lee" becomes "Ann+Lee".
        String link = getString(R.string.and_settimgs_recommend_text);
        String name = UserPreferences.get().getFullName();
        try {
            // UTF-8 is always supported, so the catch leaves the raw name only in theory.
            name = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        link = link.replace("|NAME|", name);
        String email = UserPreferences.get().getEmail();
        try {
            email = URLEncoder.encode(email, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        link = link.replace("|EMAIL|", email);

        // The finished link is opened in ArticleActivity as its "article" extra, with the
        // recommend title as "category".
        Intent intent = new Intent(this, ArticleActivity.class);
        intent.putExtra("article", link);
        intent.putExtra("category", getString(R.string.cmn_settings_recommend_andfrankly));
        startActivity(intent);
    }

    public void recreateActivityIfServerLocaleDifferent() {
        // Storage is cleared and articles are refetched with true using the application instance,
        // since this activity is about to finish.
        InternalStorageUtils.clearStorage(MainApplication.Companion.getInstance());
        KnowledgeInteractor.fetchArticles(MainApplication.Companion.getInstance(), true);
        // The inherited subscriptions are cleared, if present, before this instance finishes and a
        // new MainTabActivity starts.
        if (subscriptions != null) {
            subscriptions.clear();
        }
        finish();
        startActivity(new Intent(this, MainTabActivity.class));
    }

    public final void handleUnhandledFailure(FailureEvent event) {

    }


}
