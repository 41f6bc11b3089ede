/*
 * Builds an area-label image insight from averaged answers. Rows are grouped by data, then by
 * meta, summing both the answer values and the answer counts. Only data values listed in the
 * question's alternative metadata are kept, in that order. Each kept group becomes one item titled
 * by its data value, with one averaged value per meta. Returns null when no row has non-empty
 * data.
 */
package com.sydania.api.parser.insight_parser;

import android.text.TextUtils;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.AreaLabelImageData;
import com.sydania.model.insight.AreaLabelImageInsight;
import com.sydania.model.insight.Insight;
import com.sydania.utils.InsightUtils;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AreaLabelImageParser extends BaseParser {

    public static AreaLabelImageInsight parse(Insight insight) {

        Map<String, Map<String, Tuple<Float, Long>>> groupMap = new HashMap<>();
        // These are copied out of metadata because their order drives the order of the output
        // items.
        List<String> alternatives = new ArrayList<>();

        if (insight.getQuestion().metadata.containsKey("alternative")) {
            for (String alternative : insight.getQuestion().metadata.get("alternative")) {
                alternatives.add(String.valueOf(alternative));
            }
        }


        // Groups summed answers and answer counts by data, then by meta
        for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().entrySet()) {
            if (entry.getValue().size() > 0) {
                for (AnswerData answerData : entry.getValue()) {
                    if (TextUtils.isEmpty(answerData.getData()))
                        continue;
                    // For a data value seen before, the meta's running tuple is replaced with one
                    // holding the summed value and summed count; the first row seen starts the
                    // tuple at its own value and count.
                    if (groupMap.containsKey(answerData.getData())) {
                        Map<String, Tuple<Float, Long>> tempMap = groupMap.get(answerData.getData());

                        if (tempMap.containsKey(answerData.getMeta())) {

                            Tuple<Float, Long> avgTuple = tempMap.get(answerData.getMeta());

                            // parseToFloat turns an unparseable answer into 0, which still adds
                            // its count and so lowers the average.
                            tempMap.put(answerData.getMeta(), new Tuple<>(avgTuple.first + parseToFloat(answerData.getAnswerData()), avgTuple.second + answerData.getAnswerCount()));
                        } else {
                            tempMap.put(answerData.getMeta(), new Tuple<>(parseToFloat(answerData.getAnswerData()), answerData.getAnswerCount()));
                        }

                        groupMap.put(answerData.getData(), tempMap);

                    } else {
                        Map<String, Tuple<Float, Long>> tempMap = new HashMap<>();
                        tempMap.put(answerData.getMeta(), new Tuple<>(parseToFloat(answerData.getAnswerData()), answerData.getAnswerCount()));
                        groupMap.put(answerData.getData(), tempMap);
                    }
                }
            }
        }

        if (groupMap.size() == 0) {
            return null;
        }

        LinkedHashMap<String, Map<String, Tuple<Float, Long>>> sortedMap = new LinkedHashMap<>();

        // Data values absent from alternatives are dropped here, so a non-empty groupMap can still
        // yield an insight with no items.
        for (String alternative : alternatives) {
            if (groupMap.containsKey(alternative)) {
                sortedMap.put(alternative, groupMap.get(alternative));
            }
        }

        AreaLabelImageInsight insightData = new AreaLabelImageInsight();
        List<AreaLabelImageData> statementsData = new ArrayList<>();

        for (Map.Entry<String, Map<String, Tuple<Float, Long>>> entry : sortedMap.entrySet()) {

            AreaLabelImageData imageData = new AreaLabelImageData();
            imageData.setTitle(entry.getKey());

            List<Tuple<String, Float>> values = new ArrayList<>();

            for (Map.Entry<String, Tuple<Float, Long>> enrtyValue : entry.getValue().entrySet()) {
                // The average is the summed value over the summed count, rounded to two digits.
                // For example, rows of 3 with count 2 and 5 with count 2 give 8 / 4 = 2.0. Values
                // within an item follow the inner HashMap's iteration order.
                values.add(new Tuple<>(enrtyValue.getKey(), InsightUtils.roundFloatWithMaxTwoDigits(enrtyValue.getValue().first / enrtyValue.getValue().second)));
            }

            imageData.setStatementValues(values);

            statementsData.add(imageData);
        }
        insightData.setStatementsData(statementsData);
        return insightData;
    }

}
