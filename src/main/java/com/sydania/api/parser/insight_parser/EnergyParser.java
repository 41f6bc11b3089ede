/*
 * Produces a per-statement series of weekly average values for a rating question. The first pass
 * walks the averaged answers week by week in the map's own order and, for each statement (the
 * answer's meta), sums the parsed data and counts the answers into one map per week. The list of
 * per-week maps shares its index with the week list. The second pass emits, for each statement
 * listed in the metadata that got any answer, its average in each week where it was answered,
 * reversed into the opposite week order. Minimum and maximum colors come from metadata, with fixed
 * defaults.
 */
package com.sydania.api.parser.insight_parser;

import android.text.TextUtils;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.EnergyInsight;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.StatementWithWeeksData;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EnergyParser extends BaseParser {
    public static EnergyInsight parse(Insight insight) {
        List<String> postionTitles = new ArrayList<>();
        if (insight.getQuestion().metadata.containsKey("statement")) {
            for (Object value : insight.getQuestion().metadata.get("statement")) {
                postionTitles.add(String.valueOf(value));
            }
        }

        // Records every statement that received at least one answer; it is only used below to skip
        // listed statements with no data.
        Set<String> postionTitlesWithAnswers = new LinkedHashSet<>();
        List<String> weeks = new ArrayList<>();
        List<Map<String, Tuple<Float, Long>>> avgBalls = new ArrayList<>();

        // Iterates in the map's own key order, so index i of weeks and avgBalls refers to the same
        // week.
        for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().entrySet()) {
            weeks.add(entry.getKey());
            Map<String, Tuple<Float, Long>> map = new HashMap<>();
            for (AnswerData answerData : entry.getValue()) {
                if (TextUtils.isEmpty(answerData.getMeta())) {
                    continue;
                }

                postionTitlesWithAnswers.add(answerData.getMeta());
                if (map.containsKey(answerData.getMeta())) {
                    map.put(answerData.getMeta(), new Tuple<>(map.get(answerData.getMeta()).first + parseToFloat(answerData.getData()),
                            map.get(answerData.getMeta()).second + 1L));
                } else {
                    map.put(answerData.getMeta(), new Tuple<>(parseToFloat(answerData.getData()), 1L));
                }
            }
            // Added even when empty, so that avgBalls stays index-aligned with weeks.
            avgBalls.add(map);
        }

        List<StatementWithWeeksData> result = new ArrayList<>();
        for (String item : postionTitles) {
            if (postionTitlesWithAnswers.contains(item)) {
                StatementWithWeeksData energyData = new StatementWithWeeksData();
                energyData.setStatementTitle(item);
                List<Tuple<String, Float>> valuesByWeek = new ArrayList<>();
                for (int i = 0; i < weeks.size(); i++) {
                    // Weeks in which this statement got no answers are left out of its series
                    // rather than filled with null.
                    if (avgBalls.get(i).containsKey(item)) {
                        Float averageEnergy = null;
                        if(!avgBalls.get(i).isEmpty()){
                            // Average is the summed value divided by the answer count, as float
                            // division; for example, a sum of 7 over 2 answers gives 3.5.
                            averageEnergy = avgBalls.get(i).get(item).first / avgBalls.get(i).get(item).second;
                        }

                        valuesByWeek.add(new Tuple<>(weeks.get(i), averageEnergy));
                    }
                }

                // Reversed so each series runs from the last week key to the first, opposite to
                // the collection order.
                Collections.reverse(valuesByWeek);
                energyData.setAvgWeeksValues(valuesByWeek);
                result.add(energyData);
            }
        }

        // Null when no statement listed in the metadata received an answer, even if other metas
        // did.
        if (result.size() == 0) {
            return null;
        }
        EnergyInsight energyInsight = new EnergyInsight();

        energyInsight.setEnergyInsightBatteriesData(result);

        // Default hex colors, each replaced by the first metadata value when its key is present.
        String minColor = "#85D5D1";
        String maxColor = "#345352";
        if(insight.getQuestion().metadata.containsKey("mincolor")){
            minColor = insight.getQuestion().metadata.get("mincolor").iterator().next();
        }

        if(insight.getQuestion().metadata.containsKey("maxcolor")){
            maxColor = insight.getQuestion().metadata.get("maxcolor").iterator().next();
        }
        energyInsight.setMinColor(minColor);
        energyInsight.setMaxColor(maxColor);

        return energyInsight;
    }
}
