package com.sydania.model;

/**
 * A saved place of the user settings, as latitude and longitude.
 */
public class LocationItem {
	public double lat;

	public double lng;

	public double getLat() {
		return this.lat;
	}

	public double getLng() {
		return this.lng;
	}
}
