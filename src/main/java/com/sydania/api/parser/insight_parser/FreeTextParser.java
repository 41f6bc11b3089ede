/*
 * Collects free-text plot answers into per-week lists and a flat display list. Weeks with no
 * answers are dropped, and the remaining weeks are reversed from the map's iteration order. The
 * flat list puts a header item for each week ahead of that week's answer texts.
 */
package com.sydania.api.parser.insight_parser;

import com.sydania.model.insight.FreeTextInsight;
import com.sydania.model.insight.FreeTextItem;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.PlotAnswerData;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FreeTextParser extends BaseParser {
    public static FreeTextInsight parse(Insight insight) {
        // Without plot answers there is nothing to show
        if (insight.getPlotAnswersData() == null || insight.getPlotAnswersData().isEmpty()) {
            return null;
        }

        FreeTextInsight result = new FreeTextInsight();
        ArrayList<Tuple<String, List<String>>> values = new ArrayList<>();

        // Iterates in the plot map's own order; weeks with an empty answer list are skipped.
        for(Map.Entry<String, List<PlotAnswerData>> entry : insight.getPlotAnswersData().entrySet()){
            if(entry.getValue().size() > 0){
                String week = entry.getKey();
                List<String> weekElements = new ArrayList<>();
                for(PlotAnswerData answer : entry.getValue()){
                    weekElements.add(answer.getAnswerData());
                }
                values.add(new Tuple<>(week, weekElements));
            }
        }

        if(values.size() == 0){
            return null;
        }

        // Reverses the list in place, and the same list is stored in the result, so both the
        // tuples and the flat items run in reversed week order.
        Collections.reverse(values);
        result.setValues(values);
        ArrayList<FreeTextItem> allItems = new ArrayList<>();

        // Type 0 is a week header, type 1 a text answer
        for(int i = 0; i < values.size(); i++){
            // Example: two weeks with 2 answers and 1 answer produce 5 items, arranged as header,
            // answer, answer, header, answer.
            allItems.add(new FreeTextItem(0, String.valueOf(values.get(i).first)));
            for(int j = 0; j < values.get(i).second.size(); j++){
                allItems.add(new FreeTextItem(1, values.get(i).second.get(j)));
            }
        }
        result.setAllItems(allItems);

        return result;
    }
}
