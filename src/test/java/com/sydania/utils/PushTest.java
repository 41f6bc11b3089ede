package com.sydania.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotification;
import com.sydania.receivers.PushNotificationReceiver;
import com.sydania.test.AppTestRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The push service's part is played here: it hands a received push to the app's extender service and handler. */
@RunWith(AppTestRunner.class)
public class PushTest {

    @Test
    public void aReceivedPushIsTakenOverAndNothingIsShown() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        String payload = "{\"alert\":\"New questions are open\",\"title\":\"Questions\",\"custom\":\"{\\\"i\\\":\\\"push-1\\\"}\"}";

        // As the library starts the extender service declared in the manifest: the push under json_payload.
        Intent work = new Intent().putExtra("json_payload", payload).putExtra("timestamp", System.currentTimeMillis() / 1000);
        NotificationExtenderOneSignalService service = Robolectric.buildService(NotificationExtenderOneSignalService.class, work)
                .create().get();
        Method handle = NotificationExtenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, work);
        assertEquals(0, shadowOf(notifications).size());

        new PushNotificationReceiver().notificationReceived(new OSNotification(new JSONObject().put("payload", new JSONObject(payload))));
        assertEquals(0, shadowOf(notifications).size());
    }
}
