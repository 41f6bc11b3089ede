/*
 * Holds whether email is on and the setting items for its types, with a no-argument constructor
 * and one that sets both fields.
 */
package com.sydania.model.user_settings;

import java.util.List;

public class UserEmail {
	public boolean active;

	public List<SettingItem> types;

	public UserEmail() {
	}

	public UserEmail(boolean active, List<SettingItem> types) {
		this.active = active;
		this.types = types;
	}

	public List<SettingItem> getTypes() {
		return this.types;
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setTypes(List<SettingItem> types) {
		this.types = types;
	}
}
