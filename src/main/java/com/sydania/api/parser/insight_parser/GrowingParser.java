/*
 * Builds a week-by-week growth view of a numeric question. Weeks are walked in reverse key order
 * of the averaged-answer map and fill parallel lists of week keys, weekly averages and plot
 * values. The plot values come from plot answers whenever any exist, and otherwise from the
 * averaged answers. An icon URL and the increment bounds (default 0 and 100) are read from the
 * question metadata.
 */
package com.sydania.api.parser.insight_parser;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.GrowingInsight;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.PlotAnswerData;
import com.sydania.utils.InsightUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrowingParser extends BaseParser {
    public static GrowingInsight parse(Insight insight) {
        GrowingInsight growingInsight = new GrowingInsight();
        List<String> weeks = new ArrayList<>();
        List<Float> averageValues = new ArrayList<>();
        List<List<Float>> values = new ArrayList<>();
        // descendingMap reverses the map's key order, so the weeks run from the last key to the
        // first.
        for(Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().descendingMap().entrySet()){
            if(entry.getValue().size() > 0){
                weeks.add(entry.getKey());
                averageValues.add(InsightUtils.getAverageFloatFromList(entry.getValue()));

                List<Float> plotValues = new ArrayList<>();
                // When plot data is present, weeks missing from it get an empty list of plot
                // values, so values stay aligned with weeks.
                if(insight.getPlotAnswersData() != null && insight.getPlotAnswersData().size() > 0){
                    if(insight.getPlotAnswersData().containsKey(entry.getKey())) {
                        for (PlotAnswerData plotData : insight.getPlotAnswersData().get(entry.getKey())) {
                            plotValues.add(parseToFloat(plotData.getAnswerData()));
                        }
                    }
                    values.add(plotValues);
                } else {
                    // With no plot data anywhere, each averaged answer converted to a float serves
                    // as a plot value.
                    for(AnswerData answerData : entry.getValue()){
                        plotValues.add(InsightUtils.fromStringToFloat(answerData));
                    }
                    values.add(plotValues);
                }
            } else {
                // Empty weeks keep their place with null average and null plot values, so the
                // three lists stay index-aligned.
                weeks.add(entry.getKey());
                averageValues.add(null);
                values.add(null);
            }
        }

        // Every entry adds a week, so this returns null only when the averaged-answer map is
        // empty.
        if(weeks.size() == 0){
            return null;
        }

        String urlImage = "";
        int minIncrement = 0;
        int maxIncrement = 100;
        if(insight.getQuestion().metadata.containsKey("iconurl")) {
            urlImage = insight.getQuestion().metadata.get("iconurl").iterator().next();
        }

        if(insight.getQuestion().metadata.containsKey("incrementsmin")) {
            // Integer.parseInt throws NumberFormatException on a non-numeric metadata value, and
            // it is not caught here.
            minIncrement = Integer.parseInt(insight.getQuestion().metadata.get("incrementsmin").iterator().next());
        }

        if(insight.getQuestion().metadata.containsKey("incrementsmax")) {
            maxIncrement = Integer.parseInt(insight.getQuestion().metadata.get("incrementsmax").iterator().next());
        }

        growingInsight.setMinIncrement(minIncrement);
        growingInsight.setMaxIncrement(maxIncrement);
        growingInsight.setImageUrl(urlImage);
        growingInsight.setWeeks(weeks);
        growingInsight.setAverageValues(averageValues);
        growingInsight.setPlotValues(values);

        int incrementMin = 0;
        int incrementMax = 100;
        if(insight.getQuestion().metadata.containsKey("incrementsmin")) {
            incrementMin = Integer.parseInt(insight.getQuestion().metadata.get("incrementsmin").iterator().next());
        }

        if(insight.getQuestion().metadata.containsKey("incrementsmax")) {
            incrementMax = Integer.parseInt(insight.getQuestion().metadata.get("incrementsmax").iterator().next());
        }
        growingInsight.setMinIncrement(incrementMin);
        growingInsight.setMaxIncrement(incrementMax);
        return growingInsight;
    }
}
