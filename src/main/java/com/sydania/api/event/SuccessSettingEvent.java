/*
 * A success event carrying the user settings; getUserSettings posts it after saving them locally.
 */
package com.sydania.api.event;

import com.sydania.model.user_settings.UserSetting;

public class SuccessSettingEvent extends SuccessEvent {

    public UserSetting setting;

    public SuccessSettingEvent(UserSetting setting) {
        this.setting = setting;
    }

    public UserSetting getSetting() {
        return setting;
    }
}
