/*
 * Intercepts each incoming OneSignal notification and returns true, which tells the SDK not to
 * display it.
 */
package com.sydania.utils;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

public class NotificationExtenderOneSignalService extends NotificationExtenderService {
    @Override
    public boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        return true;
    }
}
