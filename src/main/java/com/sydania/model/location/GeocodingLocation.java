package com.sydania.model.location;

/**
 * The coordinates of a geocoding result.
 */
public class GeocodingLocation {

    public double lat;
    public double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
