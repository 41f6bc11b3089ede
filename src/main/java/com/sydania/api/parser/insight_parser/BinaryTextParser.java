/*
 * Turns answers to a yes, no or not-sure question into one entry per statement giving each label's
 * share of that statement's summed answer values. parse reads the three labels and the ordered
 * statement list from the question metadata, then groups the averaged answers first by statement
 * (the answer's meta) and then by answer label (its data). It then calls addStatementData once per
 * statement, and each call appends to the result list and adds to the static mTotalPercent.
 * Because that static total is shared, parse must reset it before the first addStatementData call
 * and read it only after the last one.
 */
package com.sydania.api.parser.insight_parser;

import android.text.TextUtils;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.BinaryTextData;
import com.sydania.model.insight.BinaryTextInsight;
import com.sydania.model.insight.Insight;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryTextParser extends BaseParser {
    // Sum of all added percentages; zero marks the insight as an error
    public static float mTotalPercent;

    /**
     * Computes the three shares for one statement as each label's summed value divided by the sum
     * over every label stored under that statement. Labels other than the three are in the divisor
     * but get no share, so the shares need not add up to 1. Example: sums No=2, Yes=6 and an
     * unrelated label 2 give a divisor of 10, so no=0.2, yes=0.6 and not-sure=0, and 0.8 is added
     * to mTotalPercent. The key must already be in avgAnswers, because avgAnswers.get(key) is
     * dereferenced without a null check; both callers in parse only pass existing keys.
     */
    public static void addStatementData(String key,
                                        Map<String, Map<String, Tuple<Float, Long>>> avgAnswers,
                                        List<BinaryTextData> data,
                                        String labelYes,
                                        String labelNo,
                                        String labelNoSure) {
        BinaryTextData result = new BinaryTextData();
        result.setTitle(key);
        float countAnswer = 0;
        // Sums the first tuple element, the accumulated answer values, not the second, which is
        // the number of answers.
        for (Map.Entry<String, Tuple<Float, Long>> item : avgAnswers.get(key).entrySet()) {
            countAnswer += item.getValue().first;
        }
        float noShare = 0.0f;
        float notSureShare = 0.0f;
        float yesShare = 0.0f;
        if (avgAnswers.get(key).containsKey(labelNo)) {
            // A zero divisor leaves the share at 0 instead of producing NaN or infinity, so a
            // label that is present but has zero-valued answers adds nothing to the total.
            if (countAnswer != 0) {
                noShare = avgAnswers.get(key).get(labelNo).first / countAnswer;
            }
            mTotalPercent += noShare;
        }
        if (avgAnswers.get(key).containsKey(labelNoSure)) {
            if (countAnswer != 0) {
                notSureShare = (avgAnswers.get(key).get(labelNoSure).first) / countAnswer;
            }
            mTotalPercent += notSureShare;
        }
        if (avgAnswers.get(key).containsKey(labelYes)) {
            if (countAnswer != 0) {
                yesShare = avgAnswers.get(key).get(labelYes).first / countAnswer;
            }
            mTotalPercent += yesShare;
        }
        result.setNoPercent(noShare);
        result.setNotSurePercent(notSureShare);
        result.setYesPercent(yesShare);
        data.add(result);
    }

    public static BinaryTextInsight parse(Insight insight) {
        String labelNo;
        // Each label comes from the first value of its metadata entry, or falls back to the
        // English default when the key is absent.
        if (insight.getQuestion().metadata.containsKey("nolabel")) {
            labelNo = insight.getQuestion().metadata.get("nolabel").iterator().next();
        } else {
            labelNo = "No";
        }

        String labelNoSure;
        if (insight.getQuestion().metadata.containsKey("notsurelabel")) {
            labelNoSure = insight.getQuestion().metadata.get("notsurelabel").iterator().next();
        } else {
            labelNoSure = "Not sure";
        }

        String labelYes;
        if (insight.getQuestion().metadata.containsKey("yeslabel")) {
            labelYes = insight.getQuestion().metadata.get("yeslabel").iterator().next();
        } else {
            labelYes = "Yes";
        }
        Map<String, Map<String, Tuple<Float, Long>>> avgAnswers = new HashMap<>();
        List<String> statements = new ArrayList<>();
        // The statement list fixes the order of the output entries; values are stringified so
        // non-string metadata entries still compare against the meta keys.
        if (insight.getQuestion().metadata.containsKey("statement")) {
            for (Object value : insight.getQuestion().metadata.get("statement")) {
                statements.add(String.valueOf(value));
            }
        }

        for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().entrySet()) {
            if (entry.getValue().size() > 0) {
                for (AnswerData answerData : entry.getValue()) {
                    // Answers without a meta cannot be tied to a statement, so they are skipped
                    // and never create a group.
                    if (TextUtils.isEmpty(answerData.getMeta())) {
                        continue;
                    }

                    // Each tuple holds the running sum of parsed answer values and the count of
                    // answers for one statement and label pair.
                    if (avgAnswers.containsKey(answerData.getMeta())) {
                        Map<String, Tuple<Float, Long>> map = avgAnswers.get(answerData.getMeta());
                        if (map.containsKey(answerData.getData())) {
                            Tuple<Float, Long> previousTuple = map.get(answerData.getData());
                            map.put(answerData.getData(),
                                    new Tuple<>(previousTuple.first + parseToFloat(answerData.getAnswerData()),
                                            previousTuple.second + 1L));
                        } else {
                            map.put(answerData.getData(),
                                    new Tuple<>(parseToFloat(answerData.getAnswerData()),
                                            1L));
                        }
                        avgAnswers.put(answerData.getMeta(), map);
                    } else {
                        Map<String, Tuple<Float, Long>> map = new HashMap<>();
                        map.put(answerData.getData(), new Tuple<>(parseToFloat(answerData.getAnswerData()), 1L));

                        avgAnswers.put(answerData.getMeta(), map);
                    }
                }
            }
        }

        // Returns null only when no answer carried a meta at all.
        if (avgAnswers.size() == 0) {
            return null;
        }

        BinaryTextInsight dataToReturn = new BinaryTextInsight();
        List<BinaryTextData> result = new ArrayList<>();
        // Must run before the loops below, because addStatementData only ever adds to this static
        // total.
        mTotalPercent = 0;
        for (String item : statements) {
            if (avgAnswers.containsKey(item)) {
                addStatementData(item, avgAnswers, result, labelYes, labelNo, labelNoSure);
            }
        }

        // Fallback when none of the listed statements has answers: every grouped statement is used
        // instead, in HashMap iteration order, which is unspecified.
        if (result.size() == 0) {
            for (Map.Entry<String, Map<String, Tuple<Float, Long>>> entry : avgAnswers.entrySet()) {
                addStatementData(entry.getKey(), avgAnswers, result, labelYes, labelNo, labelNoSure);
            }
        }

        // A total of zero means every statement's shares came out 0, so the insight is flagged as
        // an error but is still returned with its labels and entries.
        if(mTotalPercent == 0){
            dataToReturn.setErrorInsight(true);
        }

        dataToReturn.setNoLabel(labelNo);
        dataToReturn.setNotSureLabel(labelNoSure);
        dataToReturn.setYesLabel(labelYes);
        dataToReturn.setStatementsData(result);

        return dataToReturn;
    }
}
