/*
 * Computes, for each week, the share that each configured field received out of that week's summed
 * answer values. Display settings are read first: enabled and disabled colors, plus a ball count
 * that defaults to 16. The field titles come from the "field" metadata and fix the order inside
 * each week. Answers are grouped by their own week string, in reverse key order of the
 * averaged-answer map, and then by meta, keeping a running sum and count for each. Each week's
 * shares are each field's sum divided by the week's sum over all metas, and fields whose share is
 * exactly zero are dropped.
 */
package com.sydania.api.parser.insight_parser;

import android.text.TextUtils;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.FieldInsight;
import com.sydania.model.insight.FieldInsightWeekData;
import com.sydania.model.insight.Insight;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FieldParser extends BaseParser {
    public static FieldInsight parse(Insight insight) {
        FieldInsight fieldInsight = new FieldInsight();
        String enabledColor = "#73FFFFFF";
        String disabledColor = "#295159";
        if (insight.getQuestion().metadata.containsKey("enabledcolor")) {
            enabledColor = insight.getQuestion().metadata.get("enabledcolor").iterator().next();
        }

        if (insight.getQuestion().metadata.containsKey("disabledcolor")) {
            disabledColor = insight.getQuestion().metadata.get("disabledcolor").iterator().next();
        }
        fieldInsight.setEnabledColor(enabledColor);
        fieldInsight.setDisabledColor(disabledColor);
        // Falls back to 16 balls when the metadata has no "balls" entry.
        fieldInsight.setBallsCount(insight.getQuestion().metadata.containsKey("balls") ? parseToInt(insight.getQuestion().metadata.get("balls").iterator().next()) : 16);

        ArrayList<String> postionTitles = new ArrayList<>();
        if (insight.getQuestion().metadata.containsKey("field")) {
            for (Object value : insight.getQuestion().metadata.get("field")) {
                postionTitles.add(String.valueOf(value));
            }
        }

        // LinkedHashMap keeps weeks in the order they are first seen during the descending walk,
        // and the result list follows that order.
        Map<String, Map<String, Tuple<Float, Long>>> avgAnswers = new LinkedHashMap<>();
        for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().descendingMap().entrySet()) {
            if (entry.getValue().size() > 0) {
                for (AnswerData answerData : entry.getValue()) {
                    // Grouping uses each answer's own week field, not the map key it sits under,
                    // and answers with an empty week are skipped.
                    if (TextUtils.isEmpty(answerData.getWeek())) {
                        continue;
                    }

                    if (avgAnswers.containsKey(answerData.getWeek())) {
                        Map<String, Tuple<Float, Long>> map = avgAnswers.get(answerData.getWeek());
                        if (map.containsKey(answerData.getMeta())) {
                            Tuple<Float, Long> data = map.get(answerData.getMeta());
                            map.put(answerData.getMeta(),
                                    new Tuple<>(data.first + parseToFloat(answerData.getData()),
                                            data.second + 1L));
                        } else {
                            map.put(answerData.getMeta(),
                                    new Tuple<>(parseToFloat(answerData.getData()),
                                            1L));
                        }

                        avgAnswers.put(answerData.getWeek(), map);
                    } else {
                        Map<String, Tuple<Float, Long>> map = new HashMap<>();
                        map.put(answerData.getMeta(), new Tuple<>(parseToFloat(answerData.getData()), 1L));

                        avgAnswers.put(answerData.getWeek(), map);
                    }
                }
            }
        }

        // Null when no answer carried a week value.
        if (avgAnswers.size() == 0) {
            return null;
        }

        List<FieldInsightWeekData> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Tuple<Float, Long>>> entry : avgAnswers.entrySet()) {
            FieldInsightWeekData fieldWeekData = new FieldInsightWeekData();
            fieldWeekData.setWeek(entry.getKey());
            List<Tuple<String, Float>> valuesByWeek = new ArrayList<>();
            // The divisor sums values across every meta in the week, including metas not listed as
            // fields, so the listed shares can add up to less than 1.
            float countOfAnswers = 0;
            for (Map.Entry<String, Tuple<Float, Long>> item : entry.getValue().entrySet()) {
                countOfAnswers += item.getValue().first;
            }

            for (String item : postionTitles) {
                // Example: week sums A=3 and B=1, with fields [A, B, C], give A=0.75 and B=0.25; C
                // has no answers and gets 0. A zero divisor also yields 0 for every field, which
                // avoids division by zero.
                if (entry.getValue().containsKey(item) && countOfAnswers != 0) {
                    valuesByWeek.add(new Tuple<>(item, entry.getValue().get(item).first / countOfAnswers));
                } else {
                    valuesByWeek.add(new Tuple<>(item, 0.0f));
                }
            }

            // Collected first and removed afterwards, because removing from valuesByWeek while
            // iterating over it would throw ConcurrentModificationException.
            List<Tuple<String, Float>> itemsToRemove = new ArrayList<>();
            for (Tuple<String, Float> data : valuesByWeek) {
                if (data.second == 0.0f) {
                    itemsToRemove.add(data);
                }
            }
            // After removal, a week lists only fields with a nonzero share, and it may end up with
            // an empty list.
            valuesByWeek.removeAll(itemsToRemove);

            fieldWeekData.setWeekValues(valuesByWeek);
            result.add(fieldWeekData);
        }

        fieldInsight.setValues(result);
        return fieldInsight;
    }
}
