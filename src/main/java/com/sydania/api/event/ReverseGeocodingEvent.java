/*
 * A success event that pairs a coordinate with its reverse geocoding response and a home flag.
 * Only item and home have setters; lat and lng are fixed at construction apart from being public
 * fields.
 */
package com.sydania.api.event;

import com.sydania.model.location.GeocodingResponse;

public class ReverseGeocodingEvent extends SuccessEvent {

    public double lat;
    public double lng;
    public GeocodingResponse item;
    public boolean home;

    public ReverseGeocodingEvent(double lat, double lng, GeocodingResponse item, boolean home) {
        this.lat = lat;
        this.lng = lng;

        this.item = item;
        this.home = home;
    }

    public GeocodingResponse getItem() {
        return item;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public void setItem(GeocodingResponse item) {
        this.item = item;
    }
}
