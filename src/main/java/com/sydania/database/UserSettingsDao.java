/*
 * Reads and writes the user's UserSetting by passing each static call straight to
 * UserPreferences.get(), keeping no copy of its own.
 */
package com.sydania.database;

import com.sydania.model.user_settings.UserSetting;
import com.sydania.preferences.UserPreferences;

public class UserSettingsDao {


    public static UserSetting readUserSettings() {
        return UserPreferences.get().getUserSettings();
    }

    public static void writeUserSettings(UserSetting userSettings) {
        UserPreferences.get().setUserSettings(userSettings);
    }


}
