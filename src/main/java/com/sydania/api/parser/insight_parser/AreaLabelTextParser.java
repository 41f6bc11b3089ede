/*
 * Builds an area-label text insight from a question's metadata and its averaged answers.
 * Statements, alternatives and alternative colors come from metadata, and the isenps flag picks
 * one of two outputs. The regular path groups rows by meta, then by data, and turns each listed
 * statement into percentage shares per alternative. The ENPS path computes one score per week key
 * from answers scored 0 to 10. Returns null when the regular path groups nothing or the ENPS path
 * finds no weeks.
 */
package com.sydania.api.parser.insight_parser;

import android.graphics.Color;
import android.text.TextUtils;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.AreaLabelTextData;
import com.sydania.model.insight.AreaLabelTextInsight;
import com.sydania.model.insight.Insight;
import com.sydania.utils.InsightUtils;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AreaLabelTextParser extends BaseParser {
    public static AreaLabelTextInsight parse(Insight insight) {

        List<String> alternatives = new ArrayList<>();
        List<String> alternativeColorsString = new ArrayList<>();
        List<String> statements = new ArrayList<>();

        if (insight.getQuestion().metadata.containsKey("statement")) {
            for (String statementString : insight.getQuestion().metadata.get("statement")) {
                statements.add(String.valueOf(statementString));
            }
        }

        if (insight.getQuestion().metadata.containsKey("alternative")) {
            for (String alternative : insight.getQuestion().metadata.get("alternative")) {
                alternatives.add(String.valueOf(alternative));
            }
        }

        List<Integer> alternativeColors = new ArrayList<>();
        if (insight.getQuestion().metadata.containsKey("alternativecolor")) {
            for (String alternativeColor : insight.getQuestion().metadata.get("alternativecolor")) {
                // Color.parseColor throws IllegalArgumentException for an unparseable color
                // string, which aborts the whole parse.
                alternativeColors.add(Color.parseColor(alternativeColor));
                alternativeColorsString.add(alternativeColor);
            }
        }
        // Only the string list is reversed. The color map therefore pairs the first alternative
        // with the last color, while the ENPS int colors keep metadata order.
        Collections.reverse(alternativeColorsString);

        String isEnpsValue = "";
        if (insight.getQuestion().metadata.containsKey("isenps")) {
            // Only the first isenps value counts, and the match with "TRUE" is case-sensitive; a
            // missing key leaves the empty default and takes the regular path.
            isEnpsValue = insight.getQuestion().metadata.get("isenps").iterator().next();
        }
        boolean isEnps = isEnpsValue.equals("TRUE");

        AreaLabelTextInsight textInsight = new AreaLabelTextInsight();
        Map<String, String> alternativeColorWithAlternative = new LinkedHashMap<>();

        // Colors are paired with alternatives by index only when both lists have the same length;
        // otherwise the color map stays empty.
        if (alternatives.size() == alternativeColorsString.size()) {
            for (int i = 0; i < alternativeColorsString.size(); i++) {
                alternativeColorWithAlternative.put(alternatives.get(i), alternativeColorsString.get(i));
            }
        }

        textInsight.setEnps(isEnps);
        textInsight.setAlternativeColors(alternativeColorWithAlternative);
        textInsight.setAlternatives(alternatives);


        if (!isEnps) {

            Map<String, Map<String, Tuple<Float, Long>>> groupMap = new HashMap<>();
            for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().entrySet()) {
                if (entry.getValue().size() > 0) {
                    for (AnswerData answerData : entry.getValue()) {
                        // Rows without meta are skipped. The tuple's second slot counts rows
                        // rather than answerCount, though only the summed value is used below.
                        if (TextUtils.isEmpty(answerData.getMeta()))
                            continue;
                        if (groupMap.containsKey(answerData.getMeta())) {
                            Map<String, Tuple<Float, Long>> tempMap = groupMap.get(answerData.getMeta());

                            if (tempMap.containsKey(answerData.getData())) {
                                Tuple<Float, Long> avgTuple = tempMap.get(answerData.getData());
                                tempMap.put(answerData.getData(), new Tuple<>(avgTuple.first + parseToFloat(answerData.getAnswerData()), avgTuple.second + 1));
                            } else {
                                tempMap.put(answerData.getData(), new Tuple<>(parseToFloat(answerData.getAnswerData()), 1L));
                            }
                            groupMap.put(answerData.getMeta(), tempMap);
                        } else {
                            Map<String, Tuple<Float, Long>> tempMap = new HashMap<>();
                            tempMap.put(answerData.getData(), new Tuple<>(parseToFloat(answerData.getAnswerData()), 1L));
                            groupMap.put(answerData.getMeta(), tempMap);
                        }
                    }
                }
            }

            if (groupMap.size() == 0) {
                return null;
            }

            List<AreaLabelTextData> statementsData = new ArrayList<>();

            // Statements are emitted in metadata order. Grouped metas not listed as statements are
            // ignored, and listed statements without data are left out.
            for (String statement : statements) {
                if (groupMap.containsKey(statement)) {
                    AreaLabelTextData textData = new AreaLabelTextData();
                    textData.setTitle(statement);

                    // Sum of the statement's values, kept as a float
                    float valuesSum = 0;
                    List<Tuple<String, Float>> values = new ArrayList<>();
                    for (Map.Entry<String, Tuple<Float, Long>> entry1 : groupMap.get(statement).entrySet()) {
                        // Example: values 2.6 and 2.6 give 5.2.
                        valuesSum += entry1.getValue().first;
                    }
                    for (String alternative : alternatives) {
                        if (groupMap.get(statement).containsKey(alternative)) {
                            // Each share is the alternative's sum as a percent of the statement
                            // total, rounded down. For example, sums of 3 and 1 give 3 / 4 * 100 =
                            // 75 and 25. A zero total gives 0 for every alternative.
                            values.add(new Tuple<>(alternative, InsightUtils.roundFloatDown(valuesSum > 0 ? groupMap.get(statement).get(alternative).first / valuesSum * 100 : 0)));
                        }
                    }
                    // Reversed so the last alternative comes first.
                    Collections.reverse(values);
                    textData.setStatementValues(values);
                    statementsData.add(textData);
                }
            }

            // An insight with no matching statements is still returned, flagged as an error
            // instead of null.
            if (statementsData.size() == 0) {
                textInsight.setErrorInsight(true);
            }

            // 0.0F / 0 is float division and evaluates to NaN without throwing, so the value
            // passed on is InsightUtils.roundFloatToString of NaN.
            textInsight.setAverageSumValue(InsightUtils.roundFloatToString(0.0F / 0));
            textInsight.setStatementsData(statementsData);

        } else {


            ArrayList<String> enpsWeeks = new ArrayList<>();
            ArrayList<Integer> enpsIndexes = new ArrayList<>();

            // descendingMap means getAvgAnswersData is a navigable map, so weeks are listed from
            // the highest key down; enpsWeeks and enpsIndexes stay aligned by index.
            for (Map.Entry<String, List<AnswerData>> enps : insight.getAvgAnswersData().descendingMap().entrySet()) {
                enpsWeeks.add(enps.getKey());

                float detractorsCount = 0;
                float passivesCount = 0;
                float promotersCount = 0;
                float total;

                // Scores up to 6 are detractors, 7-8 passives, higher ones promoters
                for (AnswerData answerData : enps.getValue()) {

                    // parseToInt gives 0 for unparseable data, so such rows count as detractors.
                    // Each row adds its answer value as a weight, not 1.
                    if (parseToInt(answerData.getData()) <= 6) {
                        detractorsCount += parseToFloat(answerData.getAnswerData());
                    } else if (parseToInt(answerData.getData()) <= 8) {
                        passivesCount += parseToFloat(answerData.getAnswerData());
                    } else {
                        promotersCount += parseToFloat(answerData.getAnswerData());
                    }
                }
                total = detractorsCount + passivesCount + promotersCount;

                if (total > 0) {
                    // The score is the promoter share minus the detractor share, times 100 and
                    // rounded. For example, 5 promoters, 3 passives and 2 detractors give (0.5 -
                    // 0.2) * 100 = 30, so valid scores lie in -100..100.
                    enpsIndexes.add(Math.round(((promotersCount > 0 ? promotersCount / total : 0) - (detractorsCount > 0 ? detractorsCount / total : 0)) * 100));
                } else {
                    // -200 marks a week without answers
                    enpsIndexes.add(-200);
                }
            }

            // An empty list only occurs when there are no week keys at all.
            if (enpsIndexes.size() == 0) {
                return null;
            }

            textInsight.setEnpsValues(enpsIndexes);
            textInsight.setEnpsWeeks(enpsWeeks);
            textInsight.setEnpsColors(alternativeColors);
        }
        return textInsight;
    }
}
