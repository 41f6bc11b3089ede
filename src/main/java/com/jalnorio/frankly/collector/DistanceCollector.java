/*
 * Reads a distance-scale question from metadata after the base fields: two endpoints, each with an
 * image URL, label and color, plus the increment settings.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;

public class DistanceCollector extends BaseCollector {

    public String maxImageUrl;
    public String minImageUrl;
    public String minLabel;
    public String maxLabel;
    public int maxColor;
    public int minColor;
    public int increments;
    public float incrementsmin;
    public float incrementsmax;

    public DistanceCollector() {}

    public DistanceCollector(Question questionData) {
        super(questionData);

        // Absent URLs and labels become empty strings rather than null.
        maxImageUrl = questionData.metadata.containsKey("maximageurl") ? questionData.metadata.get("maximageurl").iterator().next() : "";
        minImageUrl = questionData.metadata.containsKey("minimageurl") ? questionData.metadata.get("minimageurl").iterator().next() : "";
        maxLabel = questionData.metadata.containsKey("maxlabel") ? questionData.metadata.get("maxlabel").iterator().next() : "";
        minLabel = questionData.metadata.containsKey("minlabel") ? questionData.metadata.get("minlabel").iterator().next() : "";
        // Endpoint colors fall back to backgroundcolor, which the super constructor has already
        // filled, so a question with no color keys uses its background color at both ends.
        maxColor = questionData.metadata.containsKey("maxcolor") ? getColor(questionData.metadata.get("maxcolor").iterator().next()) : backgroundcolor;
        minColor = questionData.metadata.containsKey("mincolor") ? getColor(questionData.metadata.get("mincolor").iterator().next()) : backgroundcolor;

        // Stays 0, and the float bounds stay 0, when the keys are absent; a present value that is
        // not a plain integer or float throws NumberFormatException.
        increments = questionData.metadata.containsKey("increments") ? Integer.parseInt(questionData.metadata.get("increments").iterator().next()) : 0;
        incrementsmin = questionData.metadata.containsKey("incrementsmin") ? Float.parseFloat(questionData.metadata.get("incrementsmin").iterator()
                                                                                                                 .next()) : 0;
        incrementsmax = questionData.metadata.containsKey("incrementsmax") ? Float.parseFloat(questionData.metadata.get("incrementsmax").iterator()
                                                                                                                 .next()) : 0;
    }
}
