/*
 * Holds one geocoding result: geometry, formatted address, place id and type strings, with
 * null-tolerant readers for the address and coordinates.
 */
package com.sydania.model.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodingResult {

    public Geometry geometry;
    @SerializedName("formatted_address")
    public String formattedAddress;
    @SerializedName("place_id")
    public String placeId;
    public List<String> types;

    public String getAddress() {
        return formattedAddress == null ? "" : formattedAddress;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public double getLat() {
        // Returns 0 when geometry or its location is missing, so a missing point reads as latitude
        // or longitude zero.
        return (geometry != null && geometry.getLocation() != null) ? geometry.getLocation().getLat() : 0;
    }

    public double getLng() {
        return (geometry != null && geometry.getLocation() != null) ? geometry.getLocation().getLng() : 0;
    }
}
