/*
 * Builds a work/free/sleep chart from an insight: for each week, the current average hours of each
 * category, and across all weeks, one ideal split. parse walks the weeks in descending key order
 * and files each answer under one of six categories by its meta label. The current sums reset
 * every week, while the ideal sums run over the whole map. The weeks and values lists stay
 * index-aligned, with null for an empty week, and an empty map returns null before any ideal value
 * is set.
 */
package com.sydania.api.parser.insight_parser;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.WorkLifeInsight;
import com.sydania.model.insight.WorkLifeInsightWeekData;
import com.sydania.utils.InsightUtils;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorkLifeParser extends BaseParser {

    /**
     * Each answer's meta is compared exactly against these labels to pick its category; an answer
     * that matches none is ignored.
     */
    public static String IDEAL_WORK = "Ideal Work";
    public static String IDEAL_FREE = "Ideal Free";
    public static String IDEAL_SLEEP = "Ideal Sleep";
    public static String CURRENT_WORK = "Current Work";
    public static String CURRENT_FREE = "Current Free";
    public static String CURRENT_SLEEP = "Current Sleep";

    public static WorkLifeInsight parse(Insight insight) {
        // Both are exact, case-sensitive matches: sleep is shown only for "TRUE", and hour labels
        // only for "hours"; any other value gives percentage labels.
        boolean isShowSleep = (insight.getQuestion().metadata.containsKey("showsleep") ? insight.getQuestion().metadata.get("showsleep").iterator().next() : "").equals("TRUE");
        boolean isShowLabelsHour = (insight.getQuestion().metadata.containsKey("showlabels") ? insight.getQuestion().metadata.get("showlabels").iterator().next() : "").equals("hours");

        WorkLifeInsight output = new WorkLifeInsight();

        List<String> weeks = new ArrayList<>();
        List<WorkLifeInsightWeekData> values = new ArrayList<>();
        WorkLifeInsightWeekData weekData;

        float idealWork = 0;
        float idealFree = 0;
        float idealSleep = 0;
        float idealWorkCount = 0;
        float idealFreeCount = 0;
        float idealSleepCount = 0;

        float currentWork, currentWorkCount, currentFree, currentFreeCount, currentSleep, currentSleepCount, currentWorkValue, currentFreeValue, currentSleepValue;

        for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().descendingMap().entrySet()) {

            //if no weeksData, put null to values
            if (entry.getValue().size() > 0) {
                weeks.add(entry.getKey());
                weekData = new WorkLifeInsightWeekData();

                currentWork = 0;
                currentWorkCount = 0;
                currentFree = 0;
                currentFreeCount = 0;
                currentSleep = 0;
                currentSleepCount = 0;

                for (AnswerData answerData : entry.getValue()) {
                    if (answerData.getMeta().equals(IDEAL_WORK)) {
                        idealWork += parseToFloat(answerData.getData());
                        idealWorkCount++;
                    }
                    if (answerData.getMeta().equals(IDEAL_FREE)) {
                        idealFree += parseToFloat(answerData.getData());
                        idealFreeCount++;
                    }
                    if (answerData.getMeta().equals(IDEAL_SLEEP)) {
                        idealSleep += parseToFloat(answerData.getData());
                        idealSleepCount++;
                    }

                    if (answerData.getMeta().equals(CURRENT_WORK)) {
                        currentWork += parseToFloat(answerData.getData());
                        currentWorkCount++;
                    }
                    if (answerData.getMeta().equals(CURRENT_FREE)) {
                        currentFree += parseToFloat(answerData.getData());
                        currentFreeCount++;
                    }
                    if (answerData.getMeta().equals(CURRENT_SLEEP)) {
                        currentSleep += parseToFloat(answerData.getData());
                        currentSleepCount++;
                    }
                }

                // Averages each category over its answers this week; a category with no answers
                // this week divides 0 by 0 and yields NaN.
                currentWorkValue = InsightUtils.roundFloat((currentWork / currentWorkCount), RoundingMode.HALF_DOWN);
                currentFreeValue = InsightUtils.roundFloat((currentFree / currentFreeCount), RoundingMode.HALF_DOWN);
                currentSleepValue = InsightUtils.roundFloat((currentSleep / currentSleepCount), RoundingMode.HALF_DOWN);

                if (isShowLabelsHour) {
                    weekData.setCurrentWorkValue(currentWorkValue + "h");
                    weekData.setCurrentSleepValue(currentSleepValue + "h");
                    weekData.setCurrentFreeValue(currentFreeValue + "h");
                } else {
                    // Expresses the average as a share of a 24-hour day: 6 hours gives 6/24*100 =
                    // 25, shown as "25%".
                    int currentWorkPercentValue = Math.round(currentWorkValue / 24 * 100);
                    int currentSleepPercentValue = Math.round(currentSleepValue / 24 * 100);
                    int currentFreePercentValue = Math.round(currentFreeValue / 24 * 100);
                    weekData.setCurrentWorkValue(currentWorkPercentValue + "%");
                    weekData.setCurrentSleepValue(currentSleepPercentValue + "%");
                    weekData.setCurrentFreeValue(currentFreePercentValue + "%");
                }

                // Stores the part of the day left over, taken from the unrounded average: 6 hours
                // gives 1 - 6/24 = 0.75.
                weekData.setCurrentWorkPercent(1 - currentWork / currentWorkCount / 24);
                weekData.setCurrentFreePercent(1 - currentFree / currentFreeCount / 24);
                weekData.setCurrentSleepPercent(1 - currentSleep / currentSleepCount / 24);
                values.add(weekData);
            } else {
                weeks.add(entry.getKey());
                values.add(null);
            }
        }

        if (weeks.size() == 0) {
            return null;
        }

        output.setWeeks(weeks);
        output.setValues(values);

        // Defaults apply only when every ideal sum is zero. With sleep shown, work, free and sleep
        // each get 8 hours; without it, work and sleep get 16 and free stays 0. Otherwise the
        // summed answers are used directly.
        float idealWorkHours = 16;
        float idealSleepHours = 8;
        if (idealWork == 0 && idealFree == 0 && idealSleep == 0) {
            if (isShowSleep) {
                idealWorkHours = 8;
                idealFree = 8;
            } else {
                idealSleepHours = 16;
            }
        } else {
            idealWorkHours = idealWork;
            idealSleepHours = idealSleep;
        }

        // Counts of 1 let the defaults above pass through undivided; if only some counts are zero,
        // those categories still divide 0 by 0 and give NaN.
        if (idealWorkCount == 0 && idealFreeCount == 0 && idealSleepCount == 0) {
            idealWorkCount = 1;
            idealFreeCount = 1;
            idealSleepCount = 1;
        }

        // Like the weekly values, each ideal share is 1 minus the average over 24: with no ideal
        // answers and sleep shown, 8 hours gives about 0.667 for all three categories.
        output.setIdealWorkPercent(1 - idealWorkHours / idealWorkCount / 24);
        output.setIdealFreePercent(1 - idealFree / idealFreeCount / 24);
        output.setIdealSleepPercent(1 - idealSleepHours / idealSleepCount / 24);

        output.setWorkBackgroundColor(insight.getQuestion().metadata.containsKey("workbackgroundcolor") ? insight.getQuestion().metadata.get("workbackgroundcolor").iterator().next() : "");
        output.setFreeBackgroundColor(insight.getQuestion().metadata.containsKey("freebackgroundcolor") ? insight.getQuestion().metadata.get("freebackgroundcolor").iterator().next() : "");
        output.setSleepBackgroundColor(insight.getQuestion().metadata.containsKey("sleepbackgroundcolor") ? insight.getQuestion().metadata.get("sleepbackgroundcolor").iterator().next() : "");

        output.setShowSleep(isShowSleep);

        return output;
    }
}
