/*
 * Holds a geocoding reply's results and status. getAddress returns "" for a null or empty list;
 * otherwise it returns the first result's raw formatted address, which may be null.
 */
package com.sydania.model.location;

import java.util.List;

public class GeocodingResponse {

    public List<GeocodingResult> results;
    public String status;

    public String getAddress() {
        return (results == null || results.size() == 0) ? "" : results.get(0).getFormattedAddress();
    }

    public List<GeocodingResult> getResults() {
        return results;
    }
}
