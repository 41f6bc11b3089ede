/*
 * Builds a two-axis map insight from per-week answers. For each week that has answers, it records
 * the week, an average point and the individual plot points, then takes axis labels and icons from
 * the question metadata. Weeks and averages stay index-aligned and are reversed together at the
 * end, while plot points form one flat list with no week attached. Returns null when no week has
 * answers.
 */
package com.sydania.api.parser.insight_parser;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.MapInsight;
import com.sydania.model.insight.PlotAnswerData;
import com.sydania.utils.InsightUtils;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MapParser extends BaseParser {

    public static MapInsight parse(Insight insight) {
        MapInsight mapInsight = new MapInsight();
        mapInsight.setCardBg(insight.getQuestion().getColors().second);
        List<String> weeks = new ArrayList<>();
        List<Tuple<Float, Float>> plotValues = new ArrayList<>();
        List<Tuple<Float, Float>> averageValues = new ArrayList<>();
        for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().entrySet()) {
            if (entry.getValue().size() > 0) {
                weeks.add(entry.getKey());
                averageValues.add(InsightUtils.getAverageMapValueFromList(entry.getValue()));
                // The choice between plot answers and the avg answers' own values is made once for
                // the whole insight, not per week. If plot data exists only for week "3", week "5"
                // adds no points instead of falling back to its avg answers.
                if (insight.getPlotAnswersData() != null && insight.getPlotAnswersData().size() > 0) {
                    if (insight.getPlotAnswersData().containsKey(entry.getKey())) {
                        for (PlotAnswerData  plotAnswerData : insight.getPlotAnswersData().get(entry.getKey())) {
                            plotValues.add(InsightUtils.convertStringToFloats(plotAnswerData.getAnswerData()));
                        }
                    }
                } else {
                    for (AnswerData answerData : entry.getValue()) {
                        plotValues.add(InsightUtils.convertStringToFloats(answerData.getAnswerData()));
                    }
                }
            }
        }


        // An insight whose weeks all have empty lists yields null before any metadata is read.
        if (weeks.size() == 0) {
            return null;
        }


        String xmaxlabel;
        String xminlabel;
        String ymaxlabel;
        String yminlabel;

        // Each metadata key maps to a collection whose first element is used; an absent key gives
        // an empty string.
        String xminicon = insight.getQuestion().metadata.containsKey("xminiconurl") ? insight.getQuestion().metadata.get("xminiconurl").iterator().next() : "";
        String xmaxicon = insight.getQuestion().metadata.containsKey("xmaxiconurl") ? insight.getQuestion().metadata.get("xmaxiconurl").iterator().next() : "";
        String yminicon = insight.getQuestion().metadata.containsKey("yminiconurl") ? insight.getQuestion().metadata.get("yminiconurl").iterator().next() : "";
        String ymaxicon = insight.getQuestion().metadata.containsKey("ymaxiconurl") ? insight.getQuestion().metadata.get("ymaxiconurl").iterator().next() : "";
        xminlabel = insight.getQuestion().metadata.containsKey("xminlabel") ? insight.getQuestion().metadata.get("xminlabel").iterator().next() : "";
        xmaxlabel = insight.getQuestion().metadata.containsKey("xmaxlabel") ? insight.getQuestion().metadata.get("xmaxlabel").iterator().next() : "";
        yminlabel = insight.getQuestion().metadata.containsKey("yminlabel") ? insight.getQuestion().metadata.get("yminlabel").iterator().next() : "";
        ymaxlabel = insight.getQuestion().metadata.containsKey("ymaxlabel") ? insight.getQuestion().metadata.get("ymaxlabel").iterator().next() : "";
        mapInsight.setPlotValues(plotValues);
        // Reversing both lists together keeps each week beside its own average, while plotValues
        // keeps its original order. Example: map order "1","2" becomes weeks ["2","1"], with the
        // averages swapped the same way.
        Collections.reverse(weeks);
        Collections.reverse(averageValues);
        mapInsight.setAverageValues(averageValues);
        mapInsight.setWeeks(weeks);
        mapInsight.setxMinIcon(xminicon);
        mapInsight.setxMaxIcon(xmaxicon);
        mapInsight.setyMinIcon(yminicon);
        mapInsight.setyMaxIcon(ymaxicon);
        mapInsight.setxMinLabel(xminlabel);
        mapInsight.setxMaxLabel(xmaxlabel);
        mapInsight.setyMinLabel(yminlabel);
        mapInsight.setyMaxLabel(ymaxlabel);

        return mapInsight;
    }
}
