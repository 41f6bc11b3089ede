/*
 * Holds intent-extra key names and helpers for Android system notifications: one cancels a posted
 * notification by its id, another registers the app's notification channel. Both go through the
 * system NotificationManager; the channel method reads it from the application instance, so that
 * instance must exist first.
 */
package com.sydania.tools.notifications;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.andfrankly.app.R;
import com.onesignal.OSNotification;
import com.jalnorio.frankly.MainApplication;

public class NotificationsUtil {

    public final static String NOTIFICATION_ID = "NOTIFICATION_ID";

    public final static String IS_ANSWER_NOTIFICATION_INTENT = "IS_ANSWER_NOTIFICATION_INTENT";
    public final static String IS_ANSWER_ALL_NOTIFICATION_INTENT = "IS_ANSWER_ALL_NOTIFICATION_INTENT";

    public final static String OPEN_QUESTION_SCREEN = "OPEN_QUESTION_SCREEN";
    public final static String OPEN_INSIGHT_SCREEN = "OPEN_INSIGHT_SCREEN";
    public static final String OPEN_KNOWLEDGE_SCREEN = "OPEN_KNOWLEDGE_SCREEN";
    public final static String OPEN_SETTINGS_SCREEN = "OPEN_SETTINGS_SCREEN";

    public static void setupUrbanAirshipNotification(Application application) {
    }

    public static void setupOneSignalNotification(Application application) {
    }

    /**
     * getSystemService can return null, and then the call does nothing; cancelling an id with no
     * notification showing is also a no-op.
     */
    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    public static void createChannel() {
        // NotificationChannel exists only from API 26, and on those versions a notification posted
        // without a registered channel is not shown, so this must run before any is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            String channelId = "frankly_channel";
            String channelName = MainApplication.Companion.getInstance().getString((R.string.cmn_global_app_name));
            NotificationManager notificationManager =
                    (NotificationManager) MainApplication.Companion.getInstance().getSystemService(
                            Context.NOTIFICATION_SERVICE);
            // Registering an id that already exists keeps the importance it was first created with
            // and only updates the name, so repeated calls do not reset the channel.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static void parseOneSignalNotification(OSNotification notification) {
    }

    public static void sendNotificationOnFenceChanged(String fenceChanged){}

    public static void setUserIdParam(String value){
    }

    public static void removeUserIdParam(){
    }
}
