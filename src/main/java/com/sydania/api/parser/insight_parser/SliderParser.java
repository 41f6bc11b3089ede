/*
 * Builds a slider insight that gives, for each statement listed in the question metadata, per-week
 * average values and the individual plot values for that week. A first pass over the weeks fills
 * two index-aligned lists, week ids and per-statement sums with counts, and remembers the first
 * week without answers. A second pass turns them into one StatementWithWeeksData per answered
 * statement. Labels and increment bounds come from metadata with fixed defaults. Returns null when
 * no week has answers.
 */
package com.sydania.api.parser.insight_parser;

import android.text.TextUtils;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.PlotAnswerData;
import com.sydania.model.insight.SliderInsight;
import com.sydania.model.insight.StatementWithWeeksData;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SliderParser extends BaseParser {

    public static SliderInsight parse(Insight insight) {
        // Label defaults apply only when a key is absent; a present key contributes the first
        // element of its collection.
        String nolabel = insight.getQuestion().metadata.containsKey("nolabel") ? insight.getQuestion().metadata.get("nolabel").iterator().next() : "No";
        String notsurelabel = insight.getQuestion().metadata.containsKey("notsurelabel") ? insight.getQuestion().metadata.get("notsurelabel").iterator().next() : "Not sure";
        String yeslabel = insight.getQuestion().metadata.containsKey("yeslabel") ? insight.getQuestion().metadata.get("yeslabel").iterator().next() : "Yes";

        List<String> statmentsMetaData = new ArrayList<>();

        if (insight.getQuestion().metadata.containsKey("statement")) {
            for (Object statementMeta : insight.getQuestion().metadata.get("statement")) {
                statmentsMetaData.add(String.valueOf(statementMeta));
            }
        }

        Set<String> statmentsWithAnswer = new LinkedHashSet<>();
        String emptyWeek = null;
        List<String> weeks = new ArrayList<>();
        // weeks and weeksValuesMap are appended in the same branch, so index i in one always
        // matches index i in the other.
        List<Map<String, Tuple<Float, Long>>> weeksValuesMap = new ArrayList<>();

        for (Map.Entry<String, List<AnswerData>> weekData : insight.getAvgAnswersData().entrySet()) {
            if (weekData.getValue().size() > 0) {
                weeks.add(weekData.getKey());
                Map<String, Tuple<Float, Long>> stringLongMap = new HashMap<>();
                for (AnswerData answerData : weekData.getValue()) {
                    // Answers without a statement are skipped; a week whose answers all lack one
                    // still gets an entry, with an empty map.
                    if (TextUtils.isEmpty(answerData.getMeta())) {
                        continue;
                    }
                    statmentsWithAnswer.add(answerData.getMeta());
                    if (stringLongMap.containsKey(answerData.getMeta())) {
                        // Each statement keeps a running sum and count, so values 30 and 50 become
                        // (80, 2).
                        stringLongMap.put(answerData.getMeta(), new Tuple<>(stringLongMap.get(answerData.getMeta()).first + parseToFloat(answerData.getData()), stringLongMap.get(answerData.getMeta()).second + 1));
                    } else {
                        stringLongMap.put(answerData.getMeta(), new Tuple<>(parseToFloat(answerData.getData()), (long) 1));
                    }
                }
                weeksValuesMap.add(stringLongMap);
            } else if (emptyWeek == null) {
                emptyWeek = weekData.getKey();
            }
        }

        if (weeks.size() == 0) {
            return null;
        }

        List<StatementWithWeeksData> statementWithWeeksDataList = new ArrayList<>();
        // Statements are emitted in metadata order and only if some week answered them, so
        // answered statements missing from the metadata are dropped.
        for (String st : statmentsMetaData) {
            if (statmentsWithAnswer.contains(st)) {
                StatementWithWeeksData sw = new StatementWithWeeksData();
                sw.setStatementTitle(st);
                List<Tuple<String, Float>> weekStatementsData = new ArrayList<>();
                List<Tuple<String, List<Float>>> plotWeekStatementsData = new ArrayList<>();
                for (int i = 0; i < weeks.size(); i++) {
                    // A week in which this statement has no answers is left out of both the
                    // average and plot lists, keeping the two lists aligned week for week.
                    if (weeksValuesMap.get(i).containsKey(st)) {
                        Float avgValue = null;
                        if (!weeksValuesMap.get(i).isEmpty()) {
                            // A float sum divided by the long count gives a float average, so (80,
                            // 2) gives 40.
                            avgValue = weeksValuesMap.get(i).get(st).first / weeksValuesMap.get(i).get(st).second;
                        }

                        weekStatementsData.add(new Tuple<>(weeks.get(i), avgValue));
                        List<Float> plotSliderValues = new ArrayList<>();
                        // Plot values come from each plot answer's metadata under the statement
                        // key; plot answers lacking that key add nothing, and the week may carry
                        // an empty list.
                        if (insight.getPlotAnswersData() != null && insight.getPlotAnswersData().containsKey(weeks.get(i))) {
                            for (PlotAnswerData plotAnswerData : insight.getPlotAnswersData().get(weeks.get(i))) {
                                if (plotAnswerData.getMetaData().containsKey(st)) {
                                    plotSliderValues.add(parseToFloat(plotAnswerData.getMetaData().get(st)));
                                }
                            }
                        }
                        plotWeekStatementsData.add(new Tuple<>(weeks.get(i), plotSliderValues));

                    }
                }

                sw.setAvgWeeksValues(weekStatementsData);
                sw.setPlotWeeksValues(plotWeekStatementsData);

                statementWithWeeksDataList.add(sw);

            }
        }

        SliderInsight sliderInsight = new SliderInsight();
        sliderInsight.setNoLabel(nolabel);
        sliderInsight.setNotSureLabel(notsurelabel);
        sliderInsight.setYesLabel(yeslabel);
        sliderInsight.setEmptyWeek(emptyWeek);
        sliderInsight.setStatementsWithWeeksData(statementWithWeeksDataList);

        // Increment bounds default to 0 and 100; a present value is read with Integer.parseInt, so
        // non-numeric text throws NumberFormatException out of parse.
        sliderInsight.setMinIncrement(insight.getQuestion().metadata.containsKey("incrementsmin")
                ? Integer.parseInt(insight.getQuestion().metadata.get("incrementsmin").iterator().next()) : 0);
        sliderInsight.setMaxIncrement(insight.getQuestion().metadata.containsKey("incrementsmax")
                ? Integer.parseInt(insight.getQuestion().metadata.get("incrementsmax").iterator().next()) : 100);
        sliderInsight.setMinIncrement(insight.getQuestion().metadata.containsKey("incrementsmin")
                ? Integer.parseInt(insight.getQuestion().metadata.get("incrementsmin").iterator().next()) : 0);
        sliderInsight.setMaxIncrement(insight.getQuestion().metadata.containsKey("incrementsmax")
                ? Integer.parseInt(insight.getQuestion().metadata.get("incrementsmax").iterator().next()) : 100);
        return sliderInsight;

    }
}
