/*
 * Reads a sliders question's statement list, end colors, three answer labels and increment
 * settings from metadata after the base fields.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;

import java.util.HashMap;
import java.util.List;

public class SlidersCollector extends BaseCollector {

    public String statements[];
    public int minColor;
    public int maxColor;
    public String yesLabel;
    public String noLabel;
    public String notSureLabel;
    public int increments;
    public float incrementsmin;
    public float incrementsmax;

    public SlidersCollector() {}

    public SlidersCollector(Question questionData) {
        super(questionData);

        final HashMap<String, List<String>> metaData = questionData.metadata;

        // The statement key is required, and metadata must be non-null here, unlike in
        // BaseCollector, which tolerates a null map.
        statements = metaData.get("statement").toArray(new String[] {});
        // Supplied colors are parsed at full opacity; absent ones use the same min and max
        // defaults as MeterCollector.
        minColor = metaData.containsKey("mincolor") ? getColor(questionData.metadata.get("mincolor").iterator().next()) : 0xff85d5d1;
        maxColor = metaData.containsKey("maxcolor") ? getColor(questionData.metadata.get("maxcolor").iterator().next()) : 0xff345352;

        // Labels default to Yes, No and Not sure when their keys are absent.
        yesLabel = metaData.containsKey("yeslabel") ? metaData.get("yeslabel").iterator().next() : "Yes";
        noLabel = metaData.containsKey("nolabel") ? metaData.get("nolabel").iterator().next() : "No";
        notSureLabel = metaData.containsKey("notsurelabel") ? metaData.get("notsurelabel").iterator().next() : "Not sure";

        // Increment settings default to 0; a value that does not parse as an integer or float
        // throws NumberFormatException and aborts construction.
        increments = questionData.metadata.containsKey("increments") ? Integer.parseInt(questionData.metadata.get("increments").iterator().next()) : 0;
        incrementsmin = questionData.metadata.containsKey("incrementsmin")
                ? Float.parseFloat(questionData.metadata.get("incrementsmin").iterator().next()) : 0;
        incrementsmax = questionData.metadata.containsKey("incrementsmax")
                ? Float.parseFloat(questionData.metadata.get("incrementsmax").iterator().next()) : 0;
    }

}
