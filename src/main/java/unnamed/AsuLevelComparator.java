/*
 * Sorts JSON objects by their "asuLevel" integer from highest to lowest; if o1 has 10 and o2 has
 * 20 the result is 10, so o1 comes after o2. A pair is treated as equal when either value can't be
 * read.
 */
package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

public final class AsuLevelComparator implements Comparator {

    public int compareAsuLevel(JSONObject o1, JSONObject o2) {

        try {
            int v1 = o2.getInt("asuLevel");
            int v2 = o1.getInt("asuLevel");

            return v1-v2;
        } catch (Throwable ignored) {
        }
        return 0;
    }

    @Override
    public int compare(Object o, Object o1) {
        return this.compareAsuLevel((JSONObject)o, (JSONObject)o1);
    }
}
