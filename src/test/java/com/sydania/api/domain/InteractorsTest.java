package com.sydania.api.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnorio.frankly.MainApplication;
import com.sydania.api.request.FetchInsightRequest;
import com.sydania.api.response.BaseDataResponse;
import com.sydania.api.response.PreAuthDataResponse;
import com.sydania.model.insight.InsightData;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/** The app's interactors against the stand-in backend, reached through the endpoint setting. */
@RunWith(AppTestRunner.class)
public class InteractorsTest {

    @Before
    public void setUp() {
        Backend.use();
    }

    @Test
    public void preAuthAnswersTheCompanysAuthType() throws Throwable {
        BaseDataResponse<PreAuthDataResponse> basic = first(AuthInteractor.preAuth("anna@acme.test"));
        assertEquals("Basic", basic.data.authType);
        assertFalse(basic.data.firstTimeLogin);
        assertEquals("SAMLSSO", first(AuthInteractor.preAuth("erik@globex.test")).data.authType);
    }

    @Test
    public void wrongPasswordFailsWithTheServersCode() {
        Throwable error = error(AuthInteractor.loginUserViaPassword("gina@acme.test", "wrong"));
        assertTrue(error instanceof ApiException);
        assertEquals(1402, ((ApiException) error).getCode());
    }

    @Test
    public void loggedInUserGetsQuestionsInsightsAndSendsFeedback() throws Throwable {
        first(AuthInteractor.loginUserViaPassword("anna@acme.test", "Password1"));

        List<BoostedQuestion> questions = first(QuestionInteractor.getQuestions(MainApplication.getInstance(), new HashMap<>(), false));
        assertFalse(questions.isEmpty());
        InsightData insights = first(new InsightInteractor().fetchInsight(new FetchInsightRequest(false, null, null)));
        assertFalse(insights.insights.isEmpty());
        assertTrue(first(SettingsInteractor.sendFeedback("More coffee")).result);
    }

    private static <T> T first(Observable<T> observable) throws Throwable {
        AtomicReference<T> value = new AtomicReference<>();
        Throwable error = error(observable.doOnNext(value::set));
        if (error != null) {
            throw error;
        }
        return value.get();
    }

    private static Throwable error(Observable<?> observable) {
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        observable.take(1).subscribe(next -> { }, e -> {
            error.set(e);
            done.set(true);
        }, () -> done.set(true));
        Backend.await(done::get);
        return error.get();
    }
}
