/*
 * Turns launch-intent extras, server action lists and request errors into UI reactions on the main
 * tab activity: tab switches, dialogs, an activity restart and spaced-out retries. checkOpenIntent
 * acts on one flag from the bundle and moves the pager. setActions and setErrorAction first close
 * the dialogs tracked in openDialogs, then open new ones and add them to that list for the next
 * call to close. networkRetryCount is shared between them: setErrorAction raises it on network
 * errors and setActions resets it.
 */
package com.sydania.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;

import com.sydania.api.event.RxBus;
import com.sydania.api.event.UITabEvent;
import com.sydania.preferences.UserPreferences;
import com.sydania.tools.analytics.FranklyAnalytics;
import com.sydania.tools.notifications.NotificationsUtil;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.dialog.BaseDialog;
import com.sydania.ui.base.dialog.InactivateUserDialog;
import com.sydania.ui.base.dialog.InvalidCertificateDialog;
import com.sydania.ui.base.dialog.LocationDialog;
import com.sydania.ui.base.dialog.NotificationDialog;
import com.sydania.ui.base.dialog.UpgradeDialog;
import com.sydania.ui.tutorials.BaseTutorialFragment;
import com.sydania.ui.tutorials.newuser.NewUserTosFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationDialogListener;
import unnamed.NotificationDialogListener;
import unnamed.OpenMarketDialogListener;

public class ActionManager {
    /**
     * Dialogs opened by setActions and setErrorAction; dismissAllDialogs closes those still
     * showing and empties the list.
     */
    public List<DialogFragment> openDialogs = new ArrayList<>();
    public MainTabActivity activity;
    /**
     * Consecutive "Network error" failures; drives the growing value passed to
     * sendValidateUserRequest and returns to 0 after the fifth failure.
     */
    public int networkRetryCount = 0;

    //server action data
    public static final String SHOW_UPGRADE = "show_upgrade";
    /**
     * Strings that setActions looks for in the server's action list.
     */
    public static final String SHOW_NOTIFICATIONS = "show_notifications";
    public static final String SWITCH_DESIGN = "switch_design";
    public static final String SWITCH_KNOWLEDGE = "switch_knowledge";
    public static final String SHOW_TOS = "show_tos";
    public static final String UPDATE_SYSTEM_LANGUAGE = "update_system_language";
    public static final String UPDATE_QUESTION_LANGUAGE = "update_question_language";
    public static final String SHOW_LOCATION_PERMISSION = "show_location_permission";
    public static final String NOT_ACTIVATED = "not_activated";
    /**
     * Holds only the invalid-certificate dialog, which is kept outside openDialogs, so
     * dismissAllDialogs leaves it open.
     */
    public BaseDialog currentDialog;


    /**
     * Default constructor
     *
     * @param activity related activity
     */
    public ActionManager(MainTabActivity activity) {
        this.activity = activity;
        networkRetryCount = 0;
    }

    public static MainTabActivity getActivity(ActionManager manager) {
        return manager.activity;
    }

    /**
     * Checks and performs actions according open intent.
     */
    public void checkOpenIntent(Context mContext, Bundle extras, ViewPager pager) {
        // Only the first matching branch runs, in this order; "startFrom" is tested for presence
        // alone, whatever its value.
        if (extras.containsKey("startFrom")) {
            activity.callAction("open_language");
        } else if (extras.containsKey("IS_ANSWER_ALL_SHORTCUT")
                && extras.getBoolean("IS_ANSWER_ALL_SHORTCUT", false)) {
            FranklyAnalytics.log(mContext, "answer_all_questions", new Pair<>("origin", "force_touch"));
            // Status 1 is used for answering all questions; the single-answer notification below
            // passes 0.
            setImmediateAnswer(pager, 1);
        } else if (extras.containsKey("IS_I_AM_ILL_SHORTCUT")
                && extras.getBoolean("IS_I_AM_ILL_SHORTCUT", false)) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // with one; the settings tab opens 600 ms later and its calendar right after.
            new Handler().postDelayed(() -> {
                pager.setCurrentItem(MainPagerAdapter.Companion.getSettingsFragment(), false);
                ((MainPagerAdapter) pager.getAdapter()).getSettingFragment().openCalendar();
            }, 600);
        } else if (extras.getBoolean("OPEN_INSIGHT_SCREEN", false)) {
            new Handler().postDelayed(() ->
                    pager.setCurrentItem(MainPagerAdapter.Companion.getInsightFragment()), 500);
            // The notification is cancelled at once, before the delayed tab switch; a missing
            // NOTIFICATION_ID falls back to 0.
            NotificationsUtil.cancelNotification(mContext, extras.getInt("NOTIFICATION_ID", 0));
        } else if (extras.getBoolean("OPEN_KNOWLEDGE_SCREEN", false)) {
            // With content disabled the knowledge tab stays closed, but the notification is still
            // cancelled.
            if (!UserPreferences.get().getContentDisabled()) {
                new Handler().postDelayed(() ->
                        pager.setCurrentItem(MainPagerAdapter.Companion.getKnowledgeFragment()), 500);
            }
            NotificationsUtil.cancelNotification(mContext, extras.getInt("NOTIFICATION_ID", 0));
        } else if (extras.getBoolean("OPEN_SETTINGS_SCREEN", false)) {
            new Handler().postDelayed(() ->
                    pager.setCurrentItem(MainPagerAdapter.Companion.getSettingsFragment()), 500);
            NotificationsUtil.cancelNotification(mContext, extras.getInt("NOTIFICATION_ID", 0));
        } else if (extras.getBoolean("IS_ANSWER_ALL_NOTIFICATION_INTENT", false)) {
            setImmediateAnswer(pager, 1);
            FranklyAnalytics.log(mContext, "answer_all_questions", new Pair<>("origin", "notification"));
            NotificationsUtil.cancelNotification(mContext, extras.getInt("NOTIFICATION_ID", 0));
        } else if (extras.getBoolean("IS_ANSWER_NOTIFICATION_INTENT", false)) {
            setImmediateAnswer(pager, 0);
            NotificationsUtil.cancelNotification(mContext, extras.getInt("NOTIFICATION_ID", 0));
        }
    }

    /**
     * The pager's adapter must be a MainPagerAdapter, or the cast throws ClassCastException.
     */
    public final void setImmediateAnswer(ViewPager pager, int status) {
        ((MainPagerAdapter) pager.getAdapter()).getQuestionFragment().setImmediateAnswerStatus(status);
    }

    public void invalidCertificateAction() {
        // A new dialog is shown only when none exists or the existing one has no Dialog attached,
        // so repeated certificate failures do not stack copies.
        if (currentDialog == null || currentDialog.getDialog() == null) {
            currentDialog = InvalidCertificateDialog.Companion.prepare();
            currentDialog.showNow(activity.getSupportFragmentManager(), InvalidCertificateDialog.Companion.getTAG());
        }
    }

    public void setActions(List<String> actions) {
        // A successful response ends any network-error streak, and the previous response's dialogs
        // close before new ones open.
        networkRetryCount = 0;
        dismissAllDialogs();
        // Restarting the activity replaces every other action: Rx subscriptions are cleared, the
        // activity finishes, a fresh one starts, and the rest of the list is ignored.
        if (actions.contains("switch_knowledge")) {
            if (activity.subscriptions != null) {
                activity.subscriptions.clear();
            }

            activity.finish();
            activity.startActivity(new Intent(activity, MainTabActivity.class));
            return;
        }

        RxBus.getInstance().send(new UITabEvent("update_user_data"));

        // These checks are independent, so one response can open several dialogs; each is tracked
        // for closing by the next call.
        if (actions.contains(SHOW_UPGRADE)) {
            BaseDialog dialog;
            dialog = UpgradeDialog.Companion.prepare(new OpenMarketDialogListener(this));
            dialog.show(activity.getSupportFragmentManager(), UpgradeDialog.Companion.getTAG());
            openDialogs.add(dialog);
        }

        if (actions.contains(SHOW_NOTIFICATIONS)) {
            BaseDialog dialog;
            dialog = NotificationDialog.Companion.prepare(new NotificationDialogListener(this));
            dialog.show(activity.getSupportFragmentManager(), NotificationDialog.Companion.getTAG());
            openDialogs.add(dialog);
        }

        if (actions.contains(SHOW_TOS)) {
            BaseTutorialFragment fragment = NewUserTosFragment.Companion.newInstance(activity, true, null);
            fragment.show(activity.getSupportFragmentManager(), NewUserTosFragment.Companion.getTAG());
            openDialogs.add(fragment);
        }

        if (actions.contains(SHOW_LOCATION_PERMISSION)) {
            BaseDialog dialog;
            dialog = LocationDialog.Companion.prepare(new LocationDialogListener(this));
            dialog.show(activity.getSupportFragmentManager(), LocationDialog.Companion.getTAG());
            openDialogs.add(dialog);
        }

        if (actions.contains(UPDATE_SYSTEM_LANGUAGE)) {
            activity.recreateActivityIfServerLocaleDifferent();
        }

        if (actions.contains(UPDATE_QUESTION_LANGUAGE)) {
            // Skipped while the adapter or its question fragment does not exist yet.
            if (activity.adapter != null && activity.adapter.getQuestionFragment() != null) {
                activity.runOnUiThread(() -> activity.callAction("update_questions"));
            }
        }
    }


    /**
     * method to handle response error cases.
     *
     * @param e meet error.
     */
    public void setErrorAction(Throwable e) {
        dismissAllDialogs();
        // Errors are told apart only by exact message text; any other message just closes the open
        // dialogs.
        if ("Not activated.".equals(e.getMessage())) {
            BaseDialog dialog;
            // The dialog shows the stored email, and its single button logs the user out.
            dialog = InactivateUserDialog.Companion.prepare(UserPreferences.get().getEmail()).onSingleButtonClick(() ->
                    activity.logout()
            );

            dialog.show(activity.getSupportFragmentManager(), InactivateUserDialog.Companion.getTAG());
            openDialogs.add(dialog);
            FranklyAnalytics.log(activity, "open_screen", new Pair<>("screen_name", "popup_inactive_user_screen"));
        } else if ("Network error".equals(e.getMessage())) {
            // Pre-increment: failures 1 to 4 pass 2000, 8000, 18000 and 32000 (2000 × n²); the
            // fifth sends nothing and resets the count so a later error starts over.
            if (++networkRetryCount < 5) {
                activity.sendValidateUserRequest(2_000 * networkRetryCount * networkRetryCount);
            } else {
                networkRetryCount = 0;
            }
        }
    }


    public final void dismissAllDialogs() {
        for (DialogFragment dialog : openDialogs) {
            // Null entries and dialogs no longer showing are skipped; the list is cleared either
            // way.
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                dialog.dismiss();
            }
        }
        openDialogs.clear();
    }

}
