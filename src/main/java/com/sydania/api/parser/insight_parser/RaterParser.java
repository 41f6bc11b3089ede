/*
 * Builds a word-rater insight by merging every week's answers into one tally per normalized word:
 * a summed score, a summed answer count and a summed position. Each word becomes a
 * RaterInsightWord, marked italic when it matches a "word_fromgroup" option. With up to 15 words,
 * all go to the cloud in first-answered order. With more, the 15 highest-scored form the cloud and
 * the rest a separate list. Returns null when no answer carried a word.
 */
package com.sydania.api.parser.insight_parser;

import android.text.TextUtils;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.RaterInsight;
import com.sydania.model.insight.RaterInsightWord;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RaterParser extends BaseParser {

    public static RaterInsight parse(Insight insight) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        LinkedHashMap<String, Tuple<Integer, Integer>> weight = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> index = new LinkedHashMap<>();

        //Collect the lower-cased "word_fromgroup" options of my group
        List<String> myGroupOptions = new ArrayList<>();
        if (insight.getQuestion().getMetadata().containsKey("word_fromgroup") && insight.getQuestion().getMetadata().get("word_fromgroup") != null && insight.getQuestion().getMetadata().get("word_fromgroup").size() > 0) {
            for (String word : insight.getQuestion().getMetadata().get("word_fromgroup")) {
                myGroupOptions.add(word.toLowerCase());
            }
        }
        //Accumulate per-word values, weights with answer counts and positions from the server answers
        Set<String> stringWithAnswer = new LinkedHashSet<>();
        for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().entrySet()) {
            if (entry.getValue().size() > 0) {
                for (AnswerData answerData : entry.getValue()) {
                    // Answers whose word is null or empty are skipped, so they add to no tally.
                    if (TextUtils.isEmpty(answerData.getData())) {
                        continue;
                    }
                    // The key is always the normalized word, so answers that normalize to the same
                    // text share one tally across all weeks.
                    if (values.containsKey(normalize(answerData.getData()))) {
                        values.put(normalize(answerData.getData()), values.get(normalize(answerData.getData())) + parseToInt(answerData.getAnswerData()));
                    } else {
                        values.put(normalize(answerData.getData()), parseToInt(answerData.getAnswerData()));
                    }
                    // The first tuple element sums the same parsed answer value as values, so a
                    // word's weight and word count end up equal; the second element sums answer
                    // counts.
                    if (weight.containsKey(normalize(answerData.getData()))) {
                        weight.put(normalize(answerData.getData()),
                                new Tuple<>(weight.get(normalize(answerData.getData())).first + parseToInt(answerData.getAnswerData()),
                                        weight.get(normalize(answerData.getData())).second + (int) answerData.getAnswerCount()));
                    } else {
                        weight.put(normalize(answerData.getData()), new Tuple<>(parseToInt(answerData.getAnswerData()), (int) answerData.getAnswerCount()));
                    }
                    // The meta value is read as the word's position and summed, to be divided by
                    // the score later.
                    if (index.containsKey(normalize(answerData.getData()))) {
                        index.put(normalize(answerData.getData()), index.get(normalize(answerData.getData())) + parseToInt(answerData.getMeta()));
                    } else {
                        index.put(normalize(answerData.getData()), parseToInt(answerData.getMeta()));
                    }

                }
            }
        }
        RaterInsight raterInsight = new RaterInsight();
        List<RaterInsightWord> raterInsightWords = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : values.entrySet()) {
            stringWithAnswer.add(entry.getKey());
            RaterInsightWord word = new RaterInsightWord();
            // Both sides are compared in lower case, so case differences do not stop a word from
            // being marked italic.
            if (myGroupOptions.contains(entry.getKey().toLowerCase())) {
                word.isItalic = true;
            }

            word.setWordTitle(entry.getKey());
            word.setWordCount(weight.get(entry.getKey()).first);
            word.setWordPosition(index.get(entry.getKey()));
            word.setWeight(entry.getValue());
            // Integer division truncates: a position sum of 7 over a score of 2 gives 3, and a
            // zero score gives 0 instead of dividing by zero.
            word.setAverageWordPosition(weight.get(entry.getKey()).first == 0 ? 0 : index.get(entry.getKey()) / weight.get(entry.getKey()).first);
            word.setAnswerCount(weight.get(entry.getKey()).second);
            raterInsightWords.add(word);
        }
        if (raterInsightWords.size() == 0) {
            return null;
        }
        if (raterInsightWords.size() > 15) {
            // take the 15 most popular words and keep them in the order the words were first answered
            Collections.sort(raterInsightWords, (o1, o2) -> {
                int compare = o2.getWeight().compareTo(o1.getWeight());
                if (compare != 0) {
                    return compare;
                } else {
                    return o2.getWordPosition().compareTo(o1.getWordPosition());
                }
            });
            List<RaterInsightWord> raterInsightWordsPop = new ArrayList<>(raterInsightWords.subList(0, 15));
            List<RaterInsightWord> raterInsightWordsSorted = new ArrayList<>();
            // stringWithAnswer holds words in first-seen order, so walking it restores that order
            // for the top 15. The lookup uses a probe word carrying only its title, so it depends
            // on how RaterInsightWord defines equality.
            for (String withAnswer : stringWithAnswer) {
                RaterInsightWord word = new RaterInsightWord();
                word.setWordTitle(withAnswer);
                if (raterInsightWordsPop.contains(word)) {
                    raterInsightWordsSorted.add(raterInsightWordsPop.get(raterInsightWordsPop.indexOf(word)));
                }
            }
            raterInsight.setCloudWords(raterInsightWordsSorted);
            raterInsight.setWithList(true);
            // Words from the 16th on stay in sorted order, highest weight first.
            List<RaterInsightWord> raterInsightWordsList = new ArrayList<>(raterInsightWords.subList(15, raterInsightWords.size()));
            raterInsight.setListWords(raterInsightWordsList);
        } else {
            raterInsight.setCloudWords(new ArrayList<RaterInsightWord>(raterInsightWords));
            raterInsight.setWithList(false);
        }

        return raterInsight;
    }
}
