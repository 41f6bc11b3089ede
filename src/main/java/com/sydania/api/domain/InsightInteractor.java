/*
 * Fetches insights from the v2 API and enriches each one in place before delivering the
 * InsightData on the main thread. prepareInsightData rebuilds the filteredGroups map and runs
 * prepareInsight on every insight. prepareInsight fills in group names, scope, colors, appear time
 * and parsed answer data from the response's group map. Errors are logged and still passed
 * downstream.
 */
package com.sydania.api.domain;

import android.text.TextUtils;
import android.util.Log;

import com.sydania.api.parser.insight_parser.InsightAnswersParser;
import com.sydania.api.request.FetchInsightRequest;
import com.sydania.api.response.BaseDataResponse;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.InsightData;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.DateUtils;
import com.sydania.utils.InsightUtils;
import com.sydania.utils.Tuple;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.HashMap;

import unnamed.ApiServiceProvider;
import unnamed.BaseInteractor;

public class InsightInteractor extends BaseInteractor {
    public Observable<InsightData> fetchInsight(FetchInsightRequest request) {
        return ApiServiceProvider.create("https://apiv2.service.example")
                .fetchInsights(request)
                .map(response -> baseErrorHandler(response))
                .map(InsightInteractor::prepareInsightData)
                .doOnError((e) -> Log.e("InsightInteractor", e.toString()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static InsightData prepareInsightData(BaseDataResponse<InsightData> insightsData) {
        // With no data or no insight list, the data is returned untouched and filteredGroups is
        // not reset.
        if (insightsData.data == null || insightsData.data.getInsights() == null) {
            return insightsData.data;
        }

        // A fresh map per call keeps groups from earlier responses out of the filter list.
        insightsData.data.setFilteredGroups(new HashMap<>());

        for (Insight insight : insightsData.data.getInsights()) {
            prepareInsight(insightsData, insight);
        }

        return insightsData.data;
    }

    public static void prepareInsight(BaseDataResponse<InsightData> insightsData, Insight insight) {

        // Guarantees a question object so the color setters below always have one.
        if (insight.getQuestion() == null) {
            insight.setQuestion(new BoostedQuestion());
        }

        // KPI and response-rate insights belong to a group. When groupId is in the group map, it
        // becomes the target id, and its name becomes both scope and group name, with a fixed
        // color pair. Unknown group ids leave these fields and the colors unchanged.
        if ((insight.getType().equals("kpi"))
                || (insight.getType().equals("response_rate"))) {

            //Set group name for such insight
            if(insightsData.data.getGroups().containsKey(insight.getGroupId())) {
                insight.setScope(insightsData.data.getGroups().get(insight.getGroupId()));
                insight.setTargetId(insight.getGroupId());
                insight.setGroupName(insightsData.data.getGroups().get(insight.getGroupId()));
                insight.getQuestion().setColors(new Tuple<>(0xFFEBEBEB, 0xFFEBEBEB));
            }
        } else {
            // Other insights take the group name of their target id, falling back to the raw scope
            // text.
            if(insightsData.data.getGroups().containsKey(insight.getTargetId())) {
                insight.setGroupName(insightsData.data.getGroups().get(insight.getTargetId()));
            } else {
                insight.setGroupName(insight.getScope());
            }
            insight.getQuestion().setColors(ColorUtils.getQuestionColorFromMeta(insight.getQuestion()));
        }

        // Collects each group referenced by some insight's groupId; the first entry for an id is
        // kept.
        if (insightsData.data.getGroups().containsKey(insight.getGroupId())) {
            if (!insightsData.data.getFilteredGroups().containsKey(insight.getGroupId())) {
                insightsData.data.getFilteredGroups().put(insight.getGroupId(), insightsData.data.getGroups().get(insight.getGroupId()));
            }
        }


        // A missing appear time becomes the epoch, time 0.
        if (!TextUtils.isEmpty(insight.getRawAppearTime())) {
            insight.setAppearTime(DateUtils.stringToDate(insight.getRawAppearTime(), DateUtils.YYYYMMDDHHMMss));
        } else {
            insight.setAppearTime(new Date(0L));
        }

        // Plot answers are parsed only for the "plot" graph style and only when plot JSON is
        // present.
        if (insight.getParameters() != null && insight.getParameters().getGraphstyle().equals("plot")) {
            if (insight.getPlotAnswersJson() != null) {
                insight.setPlotAnswersData(InsightAnswersParser.parsePlotAnswers(insight));
            }
        }

        if (insight.getAvgAnswersJson() != null) {
            insight.setAvgAnswersData(InsightAnswersParser.parseAnswers(insight));
        }

        // Specific data is set on every insight, possibly to null; the weeks range is added only
        // when it is not null.
        insight.setAnswersSpecificData(InsightAnswersParser.prepareSpecificInsightData(insight));
        if (insight.getAnswersSpecificData() != null) {
            insight.getAnswersSpecificData().setWeeksRange(InsightUtils.generateWeeksRangeValue(insight));
        }

    }
}
