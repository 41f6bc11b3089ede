/*
 * Turns an insight's raw per-week answer JSON into week-keyed lists of answer models, then routes
 * the insight to the parser that builds its display model. parseAnswers and parsePlotAnswers each
 * walk a week, question and answer nesting, convert each answer object with Gson, and keep only
 * weeks found in the insight's asked weeks. prepareSpecificInsightData picks a parser from the
 * insight type first. Otherwise it picks by the question's collector id, but only when
 * getAvgAnswersData or getPlotAnswersData is non-null.
 */
package com.sydania.api.parser.insight_parser;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.PlotAnswerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsightAnswersParser extends BaseParser {

    /**
     * Parse avg_answers_data json to TreeMap: <week <answers for this week>>
     * avgAnswersData - JSONObject into insight response from server
     * @return TreeMap - <week, List of parsed answers for this week>, null if there is no avg answers json
     */
    public static TreeMap<String, List<AnswerData>> parseAnswers(Insight insight) {
        Gson gson = new Gson();

        HashMap<String, List<AnswerData>> rawAnswersMap = new HashMap<>();
        TreeMap<String, List<AnswerData>> answersMap = new TreeMap<>();

        // A missing JSON value, or one whose text is five characters or fewer, yields null rather
        // than an empty map, so callers must tell "no data" apart from "no answers in asked
        // weeks".
        if (insight.getAvgAnswersJson() == null || insight.getAvgAnswersJson().toString().length() <= 5) {
            return null;
        }
        String avgAnswersDataWeeks = (insight.getAvgAnswersJson()).toString();
        try {
            JSONObject avgAnswersData = new JSONObject(avgAnswersDataWeeks);
            // Outer keys are week ids, and each value must be an object keyed by question id; a
            // value that is not an object throws and ends the whole parse through the outer catch.
            Iterator<?> idWeeks = avgAnswersData.keys();
            while (idWeeks.hasNext()) {
                String idWeek = String.valueOf(idWeeks.next());
                JSONObject avgWeekData = avgAnswersData.getJSONObject(idWeek);
                List<AnswerData> answersList = new ArrayList<>();
                Iterator<?> questionIDs = avgWeekData.keys();
                while (questionIDs.hasNext()) {
                    String questionID = String.valueOf(questionIDs.next());
                    JSONArray answerDataList = avgWeekData.getJSONArray(questionID);
                    for (int i = 0; i < answerDataList.length(); i++) {
                        AnswerData answerData;
                        // A single answer that fails to convert is printed and skipped, so one bad
                        // entry does not drop the rest of the week.
                        try {
                            answerData = gson.fromJson(answerDataList.getJSONObject(i).toString(), AnswerData.class);
                            answersList.add(answerData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                rawAnswersMap.put(idWeek, answersList);
            }

            // Only asked weeks reach the result: an asked week with no JSON entry gets an empty
            // list, and a week present in the JSON but not asked is dropped. Keys are strings in a
            // TreeMap, so they sort as text, for example "10" before "9".
            for (Integer week : insight.getParameters().getAskedWeeks()) {
                String idWeek = String.valueOf(week);
                if (rawAnswersMap.containsKey(idWeek)) {
                    answersMap.put(idWeek, rawAnswersMap.get(idWeek));
                } else {
                    answersMap.put(idWeek, new ArrayList<>());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return answersMap;
    }

    /**
     * Parse plot_answer_data json to TreeMap: <week <plot answers for this week>>
     * plotAnswersData - JSONObject into insight response from server
     * @return TreeMap - <week, List of parsed plot answers for this week>, null if there is no plot answers json
     */
    public static TreeMap<String, List<PlotAnswerData>> parsePlotAnswers(Insight insight) {
        Gson gson = new Gson();
        TreeMap<String, List<PlotAnswerData>> plotAnswersMap = new TreeMap<>();

        if (insight.getPlotAnswersJson() == null || insight.getPlotAnswersJson().toString().length() <= 5) {
            return null;
        }

        String plotData = (insight.getPlotAnswersJson()).toString();
        try {
            JSONObject plotAnswerData = new JSONObject(plotData);
            // The plot JSON has one more level than the average answers: week, then question id,
            // then answer id, and each answer object is converted by Gson to PlotAnswerData.
            Iterator<?> weekKeys = plotAnswerData.keys();
            while (weekKeys.hasNext()) {
                String weekKey = String.valueOf(weekKeys.next());
                JSONObject weekObject = plotAnswerData.getJSONObject(weekKey);
                List<PlotAnswerData> plotAnswerList = new ArrayList<>();
                Iterator<?> questionIDs = weekObject.keys();
                while (questionIDs.hasNext()) {
                    String questionID = String.valueOf(questionIDs.next());
                    JSONObject answersObject = weekObject.getJSONObject(questionID);
                    Iterator<?> answerIDs = answersObject.keys();
                    while (answerIDs.hasNext()) {
                        String answerID = String.valueOf(answerIDs.next());
                        // Only a JSONException raised for this answer is caught here; it skips
                        // that answer and keeps the others.
                        try {
                            PlotAnswerData plotAnswerData1 = gson.fromJson(answersObject.getJSONObject(answerID).toString(), PlotAnswerData.class);
                            plotAnswerList.add(plotAnswerData1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The week key is parsed as an integer and checked against the asked weeks. Unlike
                // parseAnswers, asked weeks without data get no entry, and a null asked-weeks list
                // leaves the map empty.
                if (insight.getParameters().getAskedWeeks() != null && insight.getParameters().getAskedWeeks().contains(Integer.valueOf(weekKey))) {
                    plotAnswersMap.put(weekKey, plotAnswerList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return plotAnswersMap;
    }

    public static BaseInsight prepareSpecificInsightData(Insight insight) {
        // The insight type takes precedence: "kpi" and "response_rate" insights are parsed without
        // looking at answer data or the collector.
        if (insight.getType().equals("kpi")) {
            return KPIParser.parse(insight);
        } else if (insight.getType().equals("response_rate")) {
            return ResponseRatesParser.INSTANCE.parse(insight);
        } else if (insight.getAvgAnswersData() != null) {
            // dispatch by the question's collector id
            switch (insight.getQuestion().getCollector()) {
                // Collector ids without a case here, such as 6, 8 or 18, fall through to the final
                // return null, even when plot data exists.
                case 1:
                    return TopCircleParser.parse(insight);
                case 2:
                    return BinaryTextParser.parse(insight);
                case 3:
                    return BinaryImageParser.parse(insight);
                case 4:
                    return AreaLabelTextParser.parse(insight);
                case 5:
                    return AreaLabelImageParser.parse(insight);
                case 7:
                    return FieldParser.parse(insight);
                case 9:
                    return MeterParser.parse(insight);
                case 10:
                    return SliderParser.parse(insight);
                case 11:
                    return EnergyParser.parse(insight);
                case 12:
                    return WorkLifeParser.parse(insight);
                case 13:
                    return RaterParser.parse(insight);
                case 14:
                    return GrowingParser.parse(insight);
                case 15:
                    return DistanceParser.parse(insight);
                case 16:
                    return MapParser.parse(insight);
                case 17:
                    return SuperBinaryParser.parse(insight);
            }
        } else if (insight.getPlotAnswersData() != null) {
            switch (insight.getQuestion().getCollector()) {
                // Collector 18 is reached only when avg answer data is null and plot answer data
                // is present; any other collector in this branch returns null.
                case 18:
                    return FreeTextParser.parse(insight);
            }
        }
        return null;
    }
}
