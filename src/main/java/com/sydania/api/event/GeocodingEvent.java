/*
 * A success event carrying geocoding results, with a helper that turns them into address strings.
 */
package com.sydania.api.event;

import com.sydania.model.location.GeocodingResult;

import java.util.ArrayList;
import java.util.List;

public class GeocodingEvent extends SuccessEvent {

    public List<GeocodingResult> items;

    public GeocodingEvent(List<GeocodingResult> list) {
        this.items = list;
    }

    public List<GeocodingResult> getItems() {
        return items;
    }

    /**
     * Builds a new list of each result's address in the same order; items must not be null.
     */
    public List<String> getTexts() {
        List<String> list = new ArrayList<>();
        for (GeocodingResult item : items) {
            list.add(item.getAddress());
        }

        return list;
    }
}
