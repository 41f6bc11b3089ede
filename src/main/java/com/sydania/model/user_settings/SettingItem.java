package com.sydania.model.user_settings;

/**
 * One switchable entry of the e-mail or notification settings: its key, its shown title and
 * whether it is on.
 */
public class SettingItem {
	public String name;

	public String title;

	public boolean active;

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
