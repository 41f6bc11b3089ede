/*
 * Builds a binary image insight from yes, no and not-sure answers. Rows are grouped by meta in
 * first-seen order, then by data value, summing answer values. Each meta becomes one item with an
 * image URL derived from the meta, the yes, no and not-sure shares of its total, and a circle
 * level. Labels come from metadata or default to "No", "Not sure" and "Yes", and are stored on the
 * insight. Returns null when no row has a meta.
 */
package com.sydania.api.parser.insight_parser;

import android.text.TextUtils;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.BinaryImageData;
import com.sydania.model.insight.BinaryImageInsight;
import com.sydania.model.insight.Insight;
import com.sydania.utils.InsightUtils;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BinaryImageParser extends BaseParser {
    public static BinaryImageInsight parse(Insight insight) {

        String nolabel;
        String yeslabel;
        String notSureLabel;

        if (insight.getQuestion().metadata.containsKey("nolabel")) {
            // Only the first value of each label key is used, and a data value must equal a label
            // exactly to count toward it.
            nolabel = insight.getQuestion().metadata.get("nolabel").iterator().next();
        } else {
            nolabel = "No";
        }

        if (insight.getQuestion().metadata.containsKey("notsurelabel")) {
            notSureLabel = insight.getQuestion().metadata.get("notsurelabel").iterator().next();
        } else {
            notSureLabel = "Not sure";
        }
        if (insight.getQuestion().metadata.containsKey("yeslabel")) {
            yeslabel = insight.getQuestion().metadata.get("yeslabel").iterator().next();
        } else {
            yeslabel = "Yes";
        }


        // LinkedHashMap keeps statements in the order their meta first appears; the inner maps are
        // plain HashMaps but are only read by label key.
        Map<String, Map<String, Tuple<Float, Long>>> groupBinaryImageMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().entrySet()) {
            if (entry.getValue().size() > 0) {
                for (AnswerData answerData : entry.getValue()) {
                    if (TextUtils.isEmpty(answerData.getMeta()))
                        continue;
                    if (groupBinaryImageMap.containsKey(answerData.getMeta())) {
                        Map<String, Tuple<Float, Long>> tempMap = groupBinaryImageMap.get(answerData.getMeta());
                        if (tempMap.containsKey(answerData.getData())) {
                            Tuple<Float, Long> avgTuple = tempMap.get(answerData.getData());
                            // The row count is kept in the tuple's second slot, but only the
                            // summed value is read below.
                            tempMap.put(answerData.getData(), new Tuple<>(avgTuple.first + parseToFloat(answerData.getAnswerData()), avgTuple.second + 1));
                        } else {
                            tempMap.put(answerData.getData(), new Tuple<>(parseToFloat(answerData.getAnswerData()), 1L));
                        }
                        groupBinaryImageMap.put(answerData.getMeta(), tempMap);

                    } else {
                        Map<String, Tuple<Float, Long>> tempMap = new HashMap<>();
                        tempMap.put(answerData.getData(), new Tuple<>(parseToFloat(answerData.getAnswerData()), 1L));
                        groupBinaryImageMap.put(answerData.getMeta(), tempMap);
                    }
                }
            }
        }

        if (groupBinaryImageMap.size() == 0) {
            return null;
        }

        BinaryImageInsight binaryImageInsight = new BinaryImageInsight();

        List<BinaryImageData> statementsData = new ArrayList<>();

        for (Map.Entry<String, Map<String, Tuple<Float, Long>>> entry : groupBinaryImageMap.entrySet()) {
            BinaryImageData binaryImageData = new BinaryImageData();
            String metaString = entry.getKey();

            binaryImageData.setImageUrl(InsightUtils.getCircleImageUrlFromMeta(metaString));

            // Total over all data values for the statement, including ones matching no label.
            float allCollCount = 0;
            for (Map.Entry<String, Tuple<Float, Long>> entryInterior : entry.getValue().entrySet()) {
                allCollCount += entryInterior.getValue().first;
            }

            float no = 0;
            float yes = 0;
            float notsure = 0;
            float noPercent = 0;
            float yesPercent = 0;
            float notsurePercent = 0;

            if (entry.getValue().containsKey(nolabel)) {
                no = entry.getValue().get(nolabel).first;
                // Shares are fractions from 0 to 1, not percents. For example, no 2, not sure 2
                // and yes 6 over a total of 10 give 0.2, 0.2 and 0.6. Data matching no label
                // lowers all three, so they can sum below 1.
                noPercent = allCollCount != 0 ? no / allCollCount : 0;
            }
            if (entry.getValue().containsKey(notSureLabel)) {
                notsure = entry.getValue().get(notSureLabel).first;
                notsurePercent = allCollCount != 0 ? notsure / allCollCount : 0;
            }
            if (entry.getValue().containsKey(yeslabel)) {
                yes = entry.getValue().get(yeslabel).first;
                yesPercent = allCollCount != 0 ? yes / allCollCount : 0;
            }

            binaryImageData.setNoPercent(noPercent);
            binaryImageData.setNotSurePercent(notsurePercent);
            binaryImageData.setYesPercent(yesPercent);

            // The level is the yes share of yes plus no plus not sure, times the yes share of yes
            // plus no. With the numbers above, 6 / 10 * 6 / 8 = 0.45.
            float counters = no + yes;
            float percent = yes / (counters + notsure);
            float colorPercent = yes / counters;
            float level = percent * colorPercent;

            // When yes and no are both 0, yes / counters is 0 / 0, so the level is NaN and is
            // reset to 0 here.
            if (Float.isNaN(level)) {
                level = 0;
            }

            binaryImageData.setCirclePercent(level);
            statementsData.add(binaryImageData);
        }

        binaryImageInsight.setStatementsData(statementsData);
        binaryImageInsight.setYesLabel(yeslabel);
        binaryImageInsight.setNoLabel(nolabel);
        binaryImageInsight.setNotSureLabel(notSureLabel);

        return binaryImageInsight;
    }
}
