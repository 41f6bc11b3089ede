package com.sydania.ui.settings;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.andfrankly.app.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydania.database.UserSettingsDao;
import com.sydania.model.user_settings.UserEmail;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class EmailSettingsTest {

    @Test
    public void emailTogglesAreSentAndStored() throws Exception {
        MainTabActivity main = SettingsTab.open("hanna@acme.test");
        SettingsTab.tap(main, R.id.settingEmail);
        ViewGroup types = main.findViewById(R.id.emailDetailContainer);

        types.findViewWithTag("insights").performClick();
        SettingsTab.awaitSaved(settings -> typeActive(settings, "insights"));
        main.findViewById(R.id.emailDetailSwitcher).performClick();
        SettingsTab.awaitSaved(settings -> !settings.getAsJsonObject("email").get("active").getAsBoolean());

        UserEmail stored = UserSettingsDao.readUserSettings().getEmail();
        assertTrue(stored.getTypes().get(1).isActive());
        // With the master switch off the type rows are disabled. Each answer's event rebuilds them
        // on the main thread after the save, and the first answer's may come after the switch.
        Backend.await(() -> !types.findViewWithTag("insights").isEnabled());
    }

    private static boolean typeActive(JsonObject settings, String name) {
        for (JsonElement type : settings.getAsJsonObject("email").getAsJsonArray("types")) {
            if (name.equals(type.getAsJsonObject().get("name").getAsString())) {
                return type.getAsJsonObject().get("active").getAsBoolean();
            }
        }
        throw new AssertionError(name);
    }
}
