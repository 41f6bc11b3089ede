package com.sydania.api.parser;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sydania.api.GsonProvider;
import com.sydania.api.response.QuestionResponse;
import com.sydania.model.question.BoostedQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuestionResponseTest {

    /** The questions call's data, in the backend's shape: a set's context names its questions' group. */
    @Test
    public void contextOfASetGivesItsQuestionsGroupAndInfo() {
        String json = "{\"scheduledQuestions\":[{\"id\":77,\"status\":\"unanswered\",\"askBy\":\"2024-05-06 09:00\","
                + "\"contextId\":\"c1\",\"questions\":[{\"id\":501,\"collector\":10,\"question\":\"How?\","
                + "\"metadata\":{\"statement\":[\"A\"]}}]}],"
                + "\"contexts\":{\"c1\":{\"scope\":\"Team X\",\"description\":\"Why we ask\"}}}";

        QuestionResponse response = GsonProvider.createGson().fromJson(json, QuestionResponse.class);
        List<BoostedQuestion> questions = QuestionParser.parse(response, new HashMap<>());

        assertEquals(1, questions.size());
        assertEquals("Team X", questions.get(0).getGroup());
        assertEquals(Collections.singletonList("Why we ask"), questions.get(0).getInfoDescription());
    }
}
