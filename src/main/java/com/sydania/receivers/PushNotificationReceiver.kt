/*
 * Hands each incoming OneSignal push notification straight to NotificationsUtil for parsing and
 * does nothing else with it.
 */
package com.sydania.receivers

import com.sydania.tools.notifications.NotificationsUtil
import com.onesignal.OSNotification
import com.onesignal.OneSignal

class PushNotificationReceiver: OneSignal.NotificationReceivedHandler {

    override fun notificationReceived(notification: OSNotification) {
        NotificationsUtil.parseOneSignalNotification(notification)
    }
}
