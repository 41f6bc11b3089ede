/*
 * Groups an insight's answers by the subtitle in each answer's meta and sums their values and
 * counts per subtitle for a circle chart. parse walks the weeks in the map's own key order and
 * sorts each non-empty week's list. It then merges every answer into a LinkedHashMap keyed by
 * subtitle, so subtitles keep the order in which they were first seen. It also totals the counts
 * of answers that carry a week, and returns null when nothing was merged.
 */
package com.sydania.api.parser.insight_parser;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.TopCircleInsight;
import com.sydania.model.insight.TopCircleInsightAnswer;
import com.sydania.utils.InsightUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class TopCircleParser extends BaseParser {

    public static TopCircleInsight parse(Insight insight) {
        TopCircleInsight output = new TopCircleInsight();
        // Falls back to a fixed colour when the metadata has no circlecolor key.
        output.setCircleColor(insight.getQuestion().metadata.containsKey("circlecolor") ? insight.getQuestion().metadata.get("circlecolor").iterator().next() : "#529779");

        int totalAnswersCount = 0;
        LinkedHashMap<String, TopCircleInsightAnswer> subtitlesData = new LinkedHashMap<>();
        for (java.util.Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().entrySet()) {
            if (entry.getValue().size() > 0) {
                // Sorts the insight's own list in place by integer value; an answer without a
                // value sorts as 0, as it counts below.
                Collections.sort(entry.getValue(), (answerData, t1) -> Integer.compare(parseToInt(answerData.getAnswerData()), parseToInt(t1.getAnswerData())));
                for (AnswerData answerData : entry.getValue()) {
                    // Answers whose week is the empty string are left out of the total but are
                    // still merged below.
                    if (!"".equals(answerData.getWeek())) {
                        totalAnswersCount += answerData.getAnswerCount();
                    }
                    TopCircleInsightAnswer topCircleInsightAnswer = new TopCircleInsightAnswer();
                    topCircleInsightAnswer.setImageUrl(InsightUtils.getCircleImageUrlFromMeta(answerData.getMeta()));
                    topCircleInsightAnswer.setSubtitle(InsightUtils.getTopCircleSubtitleFromMeta(answerData.getMeta()));

                    float answerAvg = 0;
                    // The value must be a plain integer string here; Integer.valueOf throws
                    // NumberFormatException on forms such as "1.0".
                    if (answerData.getAnswerData() != null)
                        answerAvg = Integer.valueOf(answerData.getAnswerData());
                    float answerCount = answerData.getAnswerCount();
                    String subtitle = InsightUtils.getTopCircleSubtitleFromMeta(answerData.getMeta());
                    if (!subtitlesData.containsKey(subtitle)) {
                        topCircleInsightAnswer.setAnswerData(answerAvg);
                        topCircleInsightAnswer.setAnswerCount(answerCount);
                        subtitlesData.put(subtitle, topCircleInsightAnswer);
                    } else {
                        topCircleInsightAnswer.setAnswerData(answerAvg + subtitlesData.get(subtitle).getAnswerData());
                        topCircleInsightAnswer.setAnswerCount(answerCount + subtitlesData.get(subtitle).getAnswerCount());
                        subtitlesData.put(subtitle, topCircleInsightAnswer);
                    }
                }
            }
        }

        if(subtitlesData.size()==0){
            return null;
        }

        output.setSubtitlesData(subtitlesData);
        output.setTotalAnswersCount(totalAnswersCount);


        return output;
    }
}
