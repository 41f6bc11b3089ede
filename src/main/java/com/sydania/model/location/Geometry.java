/*
 * Wraps the location of a geocoding result, which GeocodingResult reads for its latitude and
 * longitude.
 */
package com.sydania.model.location;

public class Geometry {

    public GeocodingLocation location;

    public GeocodingLocation getLocation() {
        return location;
    }

    public void setLocation(GeocodingLocation geocodingLocation) {
        this.location = geocodingLocation;
    }
}
