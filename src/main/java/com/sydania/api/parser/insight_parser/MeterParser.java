/*
 * Builds a meter insight by summing each week's answer values per statement and collecting the
 * individual plot values per statement. Endpoint icons, labels and colours come from the question
 * metadata. The statement list under "meter" fixes both the order of the per-week values and which
 * statements are kept. Weeks run from the last key to the first, and weeks without answers are
 * left out; null is returned when none remain.
 */
package com.sydania.api.parser.insight_parser;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.MeterInsight;
import com.sydania.model.insight.MeterWeekModel;
import com.sydania.model.insight.PlotAnswerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeterParser extends BaseParser {

    public static MeterInsight parse(Insight insight) {
        MeterInsight meterInsight = new MeterInsight();
        String xminicon = insight.getQuestion().metadata.containsKey("miniconurl") ? insight.getQuestion().metadata.get("miniconurl").iterator().next() : "";
        String xmaxicon = insight.getQuestion().metadata.containsKey("maxiconurl") ? insight.getQuestion().metadata.get("maxiconurl").iterator().next() : "";
        String xminlabel = insight.getQuestion().metadata.containsKey("minlabel") ? insight.getQuestion().metadata.get("minlabel").iterator().next() : "";
        String xmaxlabel = insight.getQuestion().metadata.containsKey("maxlabel") ? insight.getQuestion().metadata.get("maxlabel").iterator().next() : "";
        // Unlike icons and labels, the two colours fall back to fixed hex values when the metadata
        // lacks them.
        String xmincolor = insight.getQuestion().metadata.containsKey("mincolor") ? insight.getQuestion().metadata.get("mincolor").iterator().next() : "#E98585";
        String xmaxcolor = insight.getQuestion().metadata.containsKey("maxcolor") ? insight.getQuestion().metadata.get("maxcolor").iterator().next() : "#DB6668";

        meterInsight.setMinImage(xminicon);
        meterInsight.setMaxImage(xmaxicon);
        meterInsight.setMinLabel(xminlabel);
        meterInsight.setMaxLabel(xmaxlabel);
        meterInsight.setMinColor(xmincolor);
        meterInsight.setMaxColor(xmaxcolor);



        List<String> statmentsMetaData = new ArrayList<>();

        if (insight.getQuestion().metadata.containsKey("meter")) {
            for (Object statementMeta : insight.getQuestion().metadata.get("meter")) {
                statmentsMetaData.add(String.valueOf(statementMeta));
            }
        }

        ArrayList<MeterWeekModel> weeksData = new ArrayList<>();

        // descendingMap walks the week keys from last to first; if the map uses natural String
        // order, keys "1","2","10" come out as "2","10","1".
        for (Map.Entry<String, List<AnswerData>> entry : insight.getAvgAnswersData().descendingMap().entrySet()) {
            if (entry.getValue().size() > 0) {
                MeterWeekModel meterWeekModel = new MeterWeekModel();
                meterWeekModel.setWeek(entry.getKey());
                LinkedHashMap<String, Float> sumsByMeta = new LinkedHashMap<>();
                // Values are added per meta, not averaged: two answers with meta "a" and values 2
                // and 3 store 5 under "a".
                for (AnswerData answerData : entry.getValue()) {
                    if (sumsByMeta.containsKey(answerData.getMeta())) {
                        sumsByMeta.put(answerData.getMeta(), sumsByMeta.get(answerData.getMeta()) + parseToFloat(answerData.getData()));
                    } else {
                        sumsByMeta.put(answerData.getMeta(), parseToFloat(answerData.getData()));
                    }
                }
                // Rebuilding in metadata order puts statements in the question's order and drops
                // any meta that is not listed under "meter".
                LinkedHashMap<String, Float> sortedValues = new LinkedHashMap<>();
                for  (String  meta : statmentsMetaData ) {
                    if (sumsByMeta.containsKey(meta)) {
                        sortedValues.put(meta, sumsByMeta.get(meta));
                    }
                }
                HashMap<String, List<Float>> plotValuesByMeta = new HashMap<>();
                if (insight.getPlotAnswersData() != null && insight.getPlotAnswersData().containsKey(entry.getKey())) {
                    for (PlotAnswerData plotAnswerData : insight.getPlotAnswersData().get(entry.getKey())) {
                        for (String metaTitle : statmentsMetaData) {
                            // Each statement's list is reused across plot answers and stored only
                            // once it holds a value, so statements with no plot values get no key
                            // at all.
                            List<Float> plotRes = plotValuesByMeta.containsKey(metaTitle) ? plotValuesByMeta.get(metaTitle) : new ArrayList<Float>();
                            if (plotAnswerData.getMetaData().containsKey(metaTitle)) {
                                plotRes.add(parseToFloat(plotAnswerData.getMetaData().get(metaTitle)));
                            }
                            if (plotRes.size() > 0) {
                                plotValuesByMeta.put(metaTitle, plotRes);
                            }
                        }
                    }
                }

                meterWeekModel.setAverageValues(sortedValues);
                meterWeekModel.setPlotValues(plotValuesByMeta);

                weeksData.add(meterWeekModel);
            }
        }

        if (weeksData.size() == 0) {
            return null;
        }
        meterInsight.setWeeksData(weeksData);
        return meterInsight;
    }
}
