/*
 * Reads a meter question from metadata after the base fields: its item list, its min, max and
 * circle colors, and an end label and icon URL for each side.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;

import java.util.HashMap;
import java.util.List;

public class MeterCollector extends BaseCollector {

    public String[] meter;
    public int minColor;
    public int maxColor;
    public int circleColor;
    public String minLabel;
    public String maxLabel;
    public String minIconUrl;
    public String maxIconUrl;

    public MeterCollector() {}

    public MeterCollector(Question questionData) {
        super(questionData);

        final HashMap<String, List<String>> metaData = questionData.metadata;
        // The meter key is required; without it toArray is called on null and throws
        // NullPointerException.
        meter = metaData.get("meter").toArray(new String[] {});
        minColor = metaData.containsKey("mincolor") ? getColor(questionData.metadata.get("mincolor").iterator().next()) : 0xff85d5d1;
        maxColor = metaData.containsKey("maxcolor") ? getColor(questionData.metadata.get("maxcolor").iterator().next()) : 0xff345352;
        // Colors from metadata are parsed at full opacity; the circle default 0x99ffffff is a
        // translucent white.
        circleColor = metaData.containsKey("circlecolor") ? getColor(questionData.metadata.get("circlecolor").iterator().next()) : 0x99ffffff;
        // Absent labels and icon URLs become empty strings.
        minLabel = metaData.containsKey("minlabel") ? metaData.get("minlabel").iterator().next() : "";
        maxLabel = metaData.containsKey("maxlabel") ? metaData.get("maxlabel").iterator().next() : "";
        minIconUrl = metaData.containsKey("miniconurl") ? metaData.get("miniconurl").iterator().next() : "";
        maxIconUrl = metaData.containsKey("maxiconurl") ? metaData.get("maxiconurl").iterator().next() : "";
    }
}
