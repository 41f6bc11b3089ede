/*
 * Builds a week-by-week view of a scale question together with its scale settings. Weeks are
 * walked in reverse key order of the averaged-answer map and fill three parallel lists: the week
 * key, the average answer for that week, and the per-answer plot values. If any plot answers exist
 * at all, the plot values come only from them; otherwise they come from the averaged answers
 * themselves. After the lists are built, the end images, end labels and increment bounds are read
 * from the question metadata, with the bounds defaulting to 0 and 100.
 */
package com.sydania.api.parser.insight_parser;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.DistanceInsight;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.PlotAnswerData;
import com.sydania.utils.InsightUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DistanceParser extends BaseParser {
    public static DistanceInsight parse(Insight insight) {
        DistanceInsight distanceInsight = new DistanceInsight();
        List<String> weeks = new ArrayList<>();
        List<Float> averageValues = new ArrayList<>();
        List<List<Float>> values = new ArrayList<>();

        // descendingMap reverses the map's key order, so the lists run from the last key to the
        // first.
        for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().descendingMap().entrySet()) {
            if (entry.getValue().size() > 0) {
                weeks.add(entry.getKey());
                averageValues.add(InsightUtils.getAverageFloatFromList(entry.getValue()));

                List<Float> plotValues = new ArrayList<>();
                // When plot data is present, a week missing from it gets an empty list of plot
                // values, so values stay aligned with weeks.
                if (insight.getPlotAnswersData() != null && insight.getPlotAnswersData().size() > 0) {
                    if (insight.getPlotAnswersData().containsKey(entry.getKey())) {
                        for (PlotAnswerData plotData : insight.getPlotAnswersData().get(entry.getKey())) {
                            plotValues.add(parseToFloat(plotData.getAnswerData()));
                        }
                    }
                    values.add(plotValues);
                } else {
                    // With no plot data anywhere, each averaged answer converted to a float stands
                    // in as a plot value.
                    for (AnswerData answerData : entry.getValue()) {
                        plotValues.add(InsightUtils.fromStringToFloat(answerData));
                    }
                    values.add(plotValues);
                }
            } else {
                // A week with no answers still gets an entry, with null average and null plot
                // values, so all three lists keep the same length and index.
                weeks.add(entry.getKey());
                averageValues.add(null);
                values.add(null);
            }
        }

        // Every map entry adds a week, so this returns null only when the averaged-answer map is
        // empty.
        if (weeks.size() == 0) {
            return null;
        }
        distanceInsight.setWeeks(weeks);
        distanceInsight.setAverageValues(averageValues);
        distanceInsight.setPlotValues(values);

        // Images and labels default to empty strings; the increment range defaults to 0 through
        // 100.
        String minImg = "";
        String maxImg = "";
        String minLabel = "";
        String maxLabel = "";
        int minIncrement = 0;
        int maxIncrement = 100;
        if (insight.getQuestion().metadata.containsKey("minimageurl")) {
            minImg = insight.getQuestion().metadata.get("minimageurl").iterator().next();
        }
        if (insight.getQuestion().metadata.containsKey("maximageurl")) {
            maxImg = insight.getQuestion().metadata.get("maximageurl").iterator().next();
        }
        if (insight.getQuestion().metadata.containsKey("minlabel")) {
            minLabel = insight.getQuestion().metadata.get("minlabel").iterator().next();
        }
        if (insight.getQuestion().metadata.containsKey("maxlabel")) {
            maxLabel = insight.getQuestion().metadata.get("maxlabel").iterator().next();
        }
        if (insight.getQuestion().metadata.containsKey("incrementsmin")) {
            // Integer.parseInt throws NumberFormatException on a non-numeric value, and nothing in
            // this method catches it.
            minIncrement = Integer.parseInt(insight.getQuestion().metadata.get("incrementsmin").iterator().next());
        }
        if (insight.getQuestion().metadata.containsKey("incrementsmax")) {
            maxIncrement = Integer.parseInt(insight.getQuestion().metadata.get("incrementsmax").iterator().next());
        }

        distanceInsight.setMinImage(minImg);
        distanceInsight.setMaxImage(maxImg);
        distanceInsight.setMinLabel(minLabel);
        distanceInsight.setMaxLabel(maxLabel);
        distanceInsight.setMinIncrement(minIncrement);
        distanceInsight.setMaxIncrement(maxIncrement);
        return distanceInsight;
    }
}
