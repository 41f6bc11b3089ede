/*
 * Reads a field-style question from metadata after the base fields: its cell list, enabled and
 * disabled colors, ball count and color, and an optional label mode.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;

import java.util.HashMap;
import java.util.List;

public class FieldCollector extends BaseCollector {

    public String[] field;
    public int enabledColor;
    public int disabledColor;
    public int balls;
    public int ballColor;
    public boolean isPercentage;
    public boolean isHours;
    public int numberOfHours;

    public FieldCollector() {}

    public FieldCollector(Question questionData) {
        super(questionData);

        final HashMap<String, List<String>> metaData = questionData.metadata;
        field = metaData.get("field").toArray(new String[] {});
        enabledColor = metaData.containsKey("enabledcolor") ? getColor(questionData.metadata.get("enabledcolor").iterator().next()) : 0x80ffffff;
        disabledColor = metaData.containsKey("disabledcolor") ? getColor(questionData.metadata.get("disabledcolor").iterator().next()) : 0xffbbbbbb;
        // Defaults to 16 balls; a non-integer value throws NumberFormatException.
        balls = metaData.containsKey("balls") ? Integer.parseInt(questionData.metadata.get("balls").iterator().next()) : 16;
        ballColor = metaData.containsKey("ballcolor") ? getColor(questionData.metadata.get("ballcolor").iterator().next()) : 0xffffffff;

        // The trimmed first labels value picks a mode: "percentage" in any letter case sets
        // isPercentage. Any other non-empty text must be an integer, so "8" sets isHours and
        // numberOfHours to 8, while "abc" throws. An empty value or an absent key leaves both
        // flags false.
        final String labelsString = metaData.containsKey("labels") ? metaData.get("labels").iterator().next().trim() : null;
        if (labelsString != null && labelsString.length() > 0) {
            if ("percentage".equals(labelsString.toLowerCase())) {
                isPercentage = true;
            } else {
                isHours = true;
                final Integer hours = Integer.parseInt(labelsString);
                numberOfHours = hours;
            }
        }
    }
}
