/*
 * Carries free-text answers in two shapes: values groups lists of strings under a string key, and
 * allItems holds FreeTextItem objects. Both start null.
 */
package com.sydania.model.insight;

import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

public class FreeTextInsight extends BaseInsight {

    public ArrayList<Tuple<String, List<String>>> values;
    /**
     * Declared as ArrayList rather than List, so the setters accept only ArrayList arguments.
     */
    public ArrayList<FreeTextItem> allItems;

    public ArrayList<FreeTextItem> getAllItems() {
        return allItems;
    }

    public ArrayList<Tuple<String, List<String>>> getValues() {
        return values;
    }

    public void setAllItems(ArrayList<FreeTextItem> allItems) {
        this.allItems = allItems;
    }

    public void setValues(ArrayList<Tuple<String, List<String>>> values) {
        this.values = values;
    }
}
