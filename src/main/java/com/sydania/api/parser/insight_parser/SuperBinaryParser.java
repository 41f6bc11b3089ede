/*
 * Turns an insight's per-week answer lists into yes/no shares for a two-sided chart. parse buckets
 * each week's answers as no, yes or split and turns the two totals into fractions of their sum.
 * Each fraction pair sits at the same index as its week key. Colours come from the question
 * metadata, and a map with no weeks yields null.
 */
package com.sydania.api.parser.insight_parser;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.SuperBinaryInsight;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

public class SuperBinaryParser extends BaseParser {

    public static SuperBinaryInsight parse(Insight insight) {
        SuperBinaryInsight output = new SuperBinaryInsight();

        List<String> weeks = new ArrayList<>();
        List<Tuple<Float, Float>> values = new ArrayList<>();

        // descendingMap makes the weeks list run from the highest key to the lowest; a week with
        // an empty list still gets an entry, with shares of 0 and 0.
        for (java.util.Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().descendingMap().entrySet()) {
            weeks.add(entry.getKey());

            float yesCount = 0;
            float noCount = 0;
            for (AnswerData answerData : entry.getValue()) {
                // Matching is on exact strings, so a form such as "1.00" falls to the default
                // branch; a null answer string makes the switch throw NullPointerException.
                switch (answerData.getAnswerData()) {
                    case "0":
                    case "0.0":
                    case "0.000000":
                        noCount += answerData.getAnswerCount();
                        break;
                    case "1":
                    case "1.0":
                    case "1.000000":
                        yesCount += answerData.getAnswerCount();
                        break;
                    default:
                        // any other answer counts half for each side
                        yesCount += 0.5f * answerData.getAnswerCount();
                        noCount += 0.5f * answerData.getAnswerCount();
                        break;
                }
            }

            Float yesPercent;
            Float noPercent;
            // Guards against 0/0, which would give NaN in float arithmetic; otherwise yes 4 and no
            // 2, for example, give 0.667 and 0.333, which sum to 1.
            if (yesCount == 0 && noCount == 0) {
                yesPercent = 0f;
                noPercent = 0f;
            } else {
                noPercent = (noCount) / (yesCount + noCount);
                yesPercent = (yesCount) / (yesCount + noCount);
            }

            values.add(new Tuple<>(yesPercent, noPercent));
        }

        if (weeks.size() == 0) {
            return null;
        }
        output.setWeeks(weeks);
        output.setValues(values);
        // Takes the first value stored under the key; a missing key leaves an empty string.
        output.setMinColor(insight.getQuestion().metadata.containsKey("mincolor") ? insight.getQuestion().metadata.get("mincolor").iterator().next() : "");
        output.setMaxColor(insight.getQuestion().metadata.containsKey("maxcolor") ? insight.getQuestion().metadata.get("maxcolor").iterator().next() : "");

        return output;
    }

}
