/*
 * Holds whether notifications are on, plus one list of setting items for channels and one for
 * frequency; both lists start as null.
 */
package com.sydania.model.user_settings;

import java.util.List;

public class UserNotification {
	public boolean active;

	public List<SettingItem> channels;

	public List<SettingItem> frequency;

	public List<SettingItem> getChannels() {
		return this.channels;
	}

	public List<SettingItem> getFrequency() {
		return this.frequency;
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setChannels(List<SettingItem> channels) {
		this.channels = channels;
	}

	public void setFrequency(List<SettingItem> frequency) {
		this.frequency = frequency;
	}
}
