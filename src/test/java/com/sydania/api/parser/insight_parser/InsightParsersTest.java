package com.sydania.api.parser.insight_parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.sydania.api.GsonProvider;
import com.sydania.api.domain.InsightInteractor;
import com.sydania.api.response.BaseDataResponse;
import com.sydania.model.insight.AreaLabelTextInsight;
import com.sydania.model.insight.BinaryTextInsight;
import com.sydania.model.insight.DistanceInsight;
import com.sydania.model.insight.FieldInsightWeekData;
import com.sydania.model.insight.GrowingInsight;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.InsightData;
import com.sydania.model.insight.RaterInsight;
import com.sydania.model.insight.SuperBinaryInsight;
import com.sydania.model.insight.TopCircleInsight;
import com.sydania.model.insight.WorkLifeInsight;
import com.sydania.model.insight.FieldInsight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The insight call's data as the interactor prepares it: the parsers' rules per collector. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InsightParsersTest {

    /** One insight of a question with this collector and metadata, asked in these weeks, with AnswerData per week. */
    private static Insight parse(int collector, String metadata, String askedWeeks, String avgAnswers) {
        return parse(collector, metadata, askedWeeks, avgAnswers, null);
    }

    /** With raw answers (week, then question, then answer id) the insight is of the plot style. */
    private static Insight parse(int collector, String metadata, String askedWeeks, String avgAnswers, String rawAnswers) {
        String json = "{\"data\":{\"groups\":{\"11\":\"Team\"},\"insights\":[{\"id\":\"i\",\"type\":\"insight\",\"targetId\":11,\"groupId\":11,"
                + "\"question\":{\"id\":1,\"collector\":" + collector + ",\"question\":\"Q\",\"metadata\":" + metadata + "},"
                + "\"parameters\":{\"graphstyle\":\"" + (rawAnswers == null ? "average" : "plot") + "\",\"asked_weeks\":" + askedWeeks + "},"
                + (rawAnswers == null ? "" : "\"rawAnswers\":" + rawAnswers + ",") + "\"avgAnswers\":" + avgAnswers + "}]}}";
        BaseDataResponse<InsightData> response = GsonProvider.createGson().fromJson(json, new TypeToken<BaseDataResponse<InsightData>>() { }.getType());
        return InsightInteractor.prepareInsightData(response).getInsights().get(0);
    }

    private static String answer(String week, String meta, String data, String answerdata, int count) {
        return "{\"week\":\"" + week + "\",\"meta\":\"" + meta + "\",\"data\":\"" + data + "\",\"answerdata\":\"" + answerdata + "\",\"answer_count\":" + count + "}";
    }

    @Test
    public void onlyAskedWeeksAreKeptAndSuperBinaryCountsYesNoAndHalves() {
        Insight insight = parse(17, "{}", "[2649,2650,2651]", "{\"2640\":{\"1\":[" + answer("2640", "", "", "1", 9) + "]},"
                + "\"2650\":{\"1\":[" + answer("2650", "", "", "1.000000", 1) + "," + answer("2650", "", "", "0.5", 2) + "]},"
                + "\"2651\":{\"1\":[" + answer("2651", "", "", "1", 3) + "," + answer("2651", "", "", "0.0", 1) + "]}}");
        assertEquals(Arrays.asList("2649", "2650", "2651"), Arrays.asList(insight.getAvgAnswersData().keySet().toArray()));
        SuperBinaryInsight graph = (SuperBinaryInsight) insight.getAnswersSpecificData();
        assertEquals(Arrays.asList("2651", "2650", "2649"), graph.getWeeks());
        assertEquals(0.75f, graph.getValues().get(0).first, 0.001f);
        assertEquals(2 / 3f, graph.getValues().get(1).first, 0.001f);
        assertEquals(0f, graph.getValues().get(2).first + graph.getValues().get(2).second, 0f);
    }

    @Test
    public void enpsIsPromotersMinusDetractorsPerWeek() {
        Insight insight = parse(4, "{\"isenps\":[\"TRUE\"],\"statement\":[\"Recommend\"]}", "[2650,2651]", "{\"2651\":{\"1\":["
                + answer("2651", "Recommend", "10", "5", 5) + "," + answer("2651", "Recommend", "8", "2", 2) + ","
                + answer("2651", "Recommend", "3", "3", 3) + "]}}");
        AreaLabelTextInsight graph = (AreaLabelTextInsight) insight.getAnswersSpecificData();
        assertTrue(graph.isEnps());
        assertEquals(Arrays.asList("2651", "2650"), graph.getEnpsWeeks());
        assertEquals(Arrays.asList(20, -200), graph.getEnpsValues());
    }

    /** Values below one or read as zero still give an insight. */
    @Test
    public void fractionalAndZeroValuesStillParse() {
        AreaLabelTextInsight labels = (AreaLabelTextInsight) parse(4, "{\"statement\":[\"S\"],\"alternative\":[\"A\",\"B\"]}", "[2651]",
                "{\"2651\":{\"1\":[" + answer("2651", "S", "A", "0.5", 1) + "]}}").getAnswersSpecificData();
        assertEquals(100f, labels.getStatementsData().get(0).getStatementValues().get(0).second, 0f);
        RaterInsight words = (RaterInsight) parse(13, "{}", "[2651]", "{\"2651\":{\"1\":[" + answer("2651", "1", "Fun", "1.0", 1) + "]}}")
                .getAnswersSpecificData();
        assertEquals("fun", words.getCloudWords().get(0).getWordTitle());
    }

    @Test
    public void binaryTextGivesSharesPerStatementAndAnErrorWhenNoLabelMatches() {
        String meta = "{\"statement\":[\"A\"],\"yeslabel\":[\"Yes\"],\"nolabel\":[\"No\"],\"notsurelabel\":[\"Not sure\"]}";
        Insight insight = parse(2, meta, "[2651]", "{\"2651\":{\"1\":[" + answer("2651", "A", "Yes", "6", 6) + ","
                + answer("2651", "A", "No", "2", 2) + "," + answer("2651", "A", "Not sure", "2", 2) + "]}}");
        BinaryTextInsight graph = (BinaryTextInsight) insight.getAnswersSpecificData();
        assertFalse(graph.isErrorInsight());
        assertEquals(0.6f, graph.getStatementsData().get(0).getYesPercent(), 0.001f);
        assertEquals(0.2f, graph.getStatementsData().get(0).getNoPercent(), 0.001f);

        Insight unknown = parse(2, meta, "[2651]", "{\"2651\":{\"1\":[" + answer("2651", "A", "Ja", "6", 6) + "]}}");
        assertTrue(unknown.getAnswersSpecificData().isErrorInsight());
    }

    @Test
    public void topCircleSumsEachMoodAndANonNumberFailsTheWholeResponse() {
        Insight insight = parse(1, "{}", "[2650,2651]", "{\"2650\":{\"1\":[" + answer("2650", "Happy|http://x/h.png", "", "2", 2) + "]},"
                + "\"2651\":{\"1\":[" + answer("2651", "Happy|http://x/h.png", "", "3", 3) + "," + answer("2651", "Sad|http://x/s.png", "", "1", 1) + "]}}");
        TopCircleInsight graph = (TopCircleInsight) insight.getAnswersSpecificData();
        assertEquals(5f, graph.getSubtitlesData().get("Happy").getAnswerData(), 0f);
        assertEquals(6, graph.getTotalAnswersCount());
        // An answer without a value counts as 0, also beside other answers of its week.
        TopCircleInsight withoutValue = (TopCircleInsight) parse(1, "{}", "[2651]", "{\"2651\":{\"1\":[" + answer("2651", "Happy|http://x/h.png", "", "3", 3)
                + ",{\"week\":\"2651\",\"meta\":\"Sad|http://x/s.png\",\"answer_count\":1}]}}").getAnswersSpecificData();
        assertEquals(0f, withoutValue.getSubtitlesData().get("Sad").getAnswerData(), 0f);
        try {
            parse(1, "{}", "[2651]", "{\"2651\":{\"1\":[" + answer("2651", "Happy|http://x/h.png", "", "many", 5) + "]}}");
            throw new AssertionError("parsed");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void workLifeShowsHoursOrTheShareOfTheDay() {
        String answers = "{\"2651\":{\"1\":[" + answer("2651", "Current Work", "9", "9", 1) + "," + answer("2651", "Ideal Work", "6", "6", 1) + "]}}";
        WorkLifeInsight hours = (WorkLifeInsight) parse(12, "{\"showlabels\":[\"hours\"]}", "[2651]", answers).getAnswersSpecificData();
        assertEquals("9.0h", hours.getValues().get(0).getCurrentWorkValue());
        assertEquals(0.75f, hours.getIdealWorkPercent(), 0.001f);
        WorkLifeInsight share = (WorkLifeInsight) parse(12, "{}", "[2651]", answers).getAnswersSpecificData();
        assertEquals("38%", share.getValues().get(0).getCurrentWorkValue());
    }

    @Test
    public void fieldSharesAreOfTheWeeksTotalAndEmptyFieldsDrop() {
        FieldInsight graph = (FieldInsight) parse(7, "{\"field\":[\"Meetings\",\"Focus\",\"Admin\"]}", "[2651]", "{\"2651\":{\"1\":["
                + answer("2651", "Meetings", "0.3", "0.3", 1) + "," + answer("2651", "Focus", "0.1", "0.1", 1) + ","
                + answer("2651", "Admin", "0", "0", 1) + "]}}").getAnswersSpecificData();
        FieldInsightWeekData week = graph.getValues().get(0);
        assertEquals(2, week.getWeekValues().size());
        assertEquals("Meetings", week.getWeekValues().get(0).first);
        assertEquals(0.75f, week.getWeekValues().get(0).second, 0.001f);
    }

    /** A week that the raw answers lack keeps an empty slot, so later weeks keep their own points. */
    @Test
    public void growingAndDistancePlotPointsStayWithTheirWeeks() {
        String avg = "{\"2650\":{\"1\":[" + answer("2650", "", "", "0.3", 1) + "]},\"2651\":{\"1\":[" + answer("2651", "", "", "0.8", 1) + "]}}";
        String raw = "{\"2650\":{\"1\":{\"a1\":{\"answerdata\":\"0.3\"}}}}";
        GrowingInsight growing = (GrowingInsight) parse(14, "{}", "[2650,2651]", avg, raw).getAnswersSpecificData();
        assertEquals(Arrays.asList("2651", "2650"), growing.getWeeks());
        assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList(0.3f)), growing.getPlotValues());
        DistanceInsight distance = (DistanceInsight) parse(15, "{}", "[2650,2651]", avg, raw).getAnswersSpecificData();
        assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList(0.3f)), distance.getPlotValues());
    }
}
