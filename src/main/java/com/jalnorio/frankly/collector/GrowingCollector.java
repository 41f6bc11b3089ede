/*
 * Reads a growing-icon question's icon URL, two colors and increment settings from metadata, after
 * the base fields have been filled by the super constructor.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;

import java.util.HashMap;
import java.util.List;

public class GrowingCollector extends BaseCollector {

    public String iconUrl;
    public int minColor;
    public int maxColor;
    public int increments;
    public float incrementsmin;
    public float incrementsmax;

    public GrowingCollector() {}

    public GrowingCollector(Question questionData) {
        super(questionData);

        final HashMap<String, List<String>> metaData = questionData.metadata;
        // Without an iconurl key, a fixed hosted image address is used.
        iconUrl = metaData.containsKey("iconurl") ? metaData.get("iconurl").iterator().next() : "https://app.survey-host.example/assets/growing/heart.png";
        // Defaults are a half-transparent white for min and an opaque grey for max; supplied
        // colors get full opacity.
        minColor = metaData.containsKey("mincolor") ? getColor(questionData.metadata.get("mincolor").iterator().next()) : 0x80ffffff;
        maxColor = metaData.containsKey("maxcolor") ? getColor(questionData.metadata.get("maxcolor").iterator().next()) : 0xffbbbbbb;

        // Increment values default to 0; non-numeric text throws NumberFormatException.
        increments = metaData.containsKey("increments") ? Integer.parseInt(metaData.get("increments").iterator().next()) : 0;
        incrementsmin = metaData.containsKey("incrementsmin") ? Float.parseFloat(metaData.get("incrementsmin").iterator().next()) : 0;
        incrementsmax = metaData.containsKey("incrementsmax") ? Float.parseFloat(metaData.get("incrementsmax").iterator().next()) : 0;
    }

}
