package com.sydania.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.ViewGroup;

import com.andfrankly.app.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydania.database.UserSettingsDao;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class NotificationSettingsTest {

    @Test
    public void notificationChoicesAreSentAndStored() throws Exception {
        MainTabActivity main = SettingsTab.open("ivan@acme.test");
        SettingsTab.tap(main, R.id.settingNotification);

        main.findViewById(R.id.notificationDetailRemind).performClick();
        SettingsTab.awaitSaved(settings -> !settings.get("reminders").getAsBoolean());
        ((ViewGroup) main.findViewById(R.id.notificationDetailChannelContainer)).findViewWithTag("email").performClick();
        SettingsTab.awaitSaved(settings -> active(settings, "channels", "email"));
        ((ViewGroup) main.findViewById(R.id.notificationDetailContainer)).findViewWithTag("daily").performClick();
        SettingsTab.awaitSaved(settings -> active(settings, "frequency", "daily") && !active(settings, "frequency", "weekly"));
        main.findViewById(R.id.notificationDetailSwitcher).performClick();
        SettingsTab.awaitSaved(settings -> !settings.getAsJsonObject("notifications").get("active").getAsBoolean());
        assertFalse(UserSettingsDao.readUserSettings().isReminders());
    }

    @Test
    public void troubleshootingOpensTheSystemSettings() throws Exception {
        MainTabActivity main = SettingsTab.open("ivan@acme.test");
        SettingsTab.tap(main, R.id.settingNotification);
        SettingsTab.tap(main, R.id.notificationTroubleshooting);

        SettingsTab.tap(main, R.id.settingsNotificationOpenSettings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        SettingsTab.tap(main, R.id.settingsNotificationOpenBattery);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    private static boolean active(JsonObject settings, String list, String name) {
        for (JsonElement item : settings.getAsJsonObject("notifications").getAsJsonArray(list)) {
            if (name.equals(item.getAsJsonObject().get("name").getAsString())) {
                return item.getAsJsonObject().get("active").getAsBoolean();
            }
        }
        throw new AssertionError(name);
    }
}
