/*
 * Holds the user's home and work locations with plain getters and setters; either one may be null.
 */
package com.sydania.model.user_settings;

import com.sydania.model.LocationItem;

public class UserLocation {
	public LocationItem home;

	public LocationItem work;

	public LocationItem getHome() {
		return this.home;
	}

	public LocationItem getWork() {
		return this.work;
	}

	public void setHome(LocationItem home) {
		this.home = home;
	}

	public void setWork(LocationItem work) {
		this.work = work;
	}
}
