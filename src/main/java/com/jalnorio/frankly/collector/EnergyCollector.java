/*
 * Reads an energy question's statement list, battery flag and two end colors from metadata after
 * the base fields.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;

import java.util.HashMap;
import java.util.List;

public class EnergyCollector extends BaseCollector {

    public String statements[];
    public boolean showBattery;
    public int maxColor;
    public int minColor;

    public EnergyCollector() {}

    public EnergyCollector(Question questionData) {
        super(questionData);

        final HashMap<String, List<String>> metaData = questionData.metadata;
        // The statement key is required: without it get returns null and toArray throws
        // NullPointerException.
        statements = metaData.get("statement").toArray(new String[] {});
        showBattery = metaData.containsKey("showbattery") ? Boolean.parseBoolean(metaData.get("showbattery").iterator().next()) : false;
        // Missing color keys fall back to fixed opaque values; supplied ones are parsed with full
        // opacity.
        maxColor = metaData.containsKey("maxcolor") ? getColor(questionData.metadata.get("maxcolor").iterator().next()) : 0xFF85d5d1;
        minColor = metaData.containsKey("mincolor") ? getColor(questionData.metadata.get("mincolor").iterator().next()) : 0xFF345352;
    }

}
