/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, which NetworkServiceImpl
 * turns into a working implementation bound to one base URL. Each method returns an RxJava
 * Observable that performs the call when subscribed. Most wrap the body in a Response, so callers
 * can read the status code and error body instead of receiving a failed status through onError.
 * Paths are built from the prefix constants below. Methods taking an @Url argument ignore the base
 * URL and call whatever address the caller passes, and the @Html methods return the page body as a
 * String rather than a parsed model.
 */
package com.sydania.api;

import com.sydania.api.converter.Html;
import com.sydania.api.request.AuthenticateRequest;
import com.sydania.api.request.AuthenticateTokenRequest;
import com.sydania.api.request.FetchInsightRequest;
import com.sydania.api.request.FirstTimeLoginRequest;
import com.sydania.api.request.FirstTimeLoginValidateRequest;
import com.sydania.api.request.PreauthRequest;
import com.sydania.api.request.ReactionRequest;
import com.sydania.api.request.ResetPasswordRequest;
import com.sydania.api.request.UpdateLangLocaleRequest;
import com.sydania.api.request.ValidateUserRequest;
import com.sydania.api.response.AuthenticateDataResponse;
import com.sydania.api.response.BaseDataResponse;
import com.sydania.api.response.CheckForGeoQuestionsDataResponse;
import com.sydania.api.response.PreAuthDataResponse;
import com.sydania.api.response.QuestionResponse;
import com.sydania.api.response.UploadResponse;
import com.sydania.model.Reaction;
import com.sydania.model.insight.InsightData;
import com.sydania.model.knowledge.KnowledgeData;
import com.sydania.model.location.GeocodingResponse;
import com.sydania.model.question.Answer;
import com.sydania.model.user_settings.Feedback;
import com.sydania.model.user_settings.SupportLanguagesData;
import com.sydania.model.user_settings.UserSetting;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Api {
    /**
     * These prefixes start with a slash, so Retrofit resolves them from the host root and drops
     * any path in the base URL; for example REST_V2 + "updateGMTOffset" becomes
     * /rest/v2/updateGMTOffset on the host the base URL names.
     */
    String REST = "/rest/";
    String V1 = "/v1/";
    String V2 = "/v2/";
    String V3 = "/v3/";
    String V4 = "/v4/";
    /**
     * Joins REST and "v2/" into /rest/v2/, which differs from V2 (/v2/); picking the wrong
     * constant sends the call to a different path on the same host.
     */
    String REST_V2 = REST + "v2/";

    /**
     * Has no leading slash, so it is resolved relative to the base URL's own path, and the body is
     * read as a plain String.
     */
    @GET("alive.html")
    Observable<Response<String>> isAlive();

    /**
     * Sends the user id, offset, locale and time zone as query parameters on a GET; a float offset
     * such as 5.5 is written in its decimal text form.
     */
    @Deprecated
    @GET(REST_V2 + "updateGMTOffset")
    Observable<Response<BaseDataResponse>> updateGmt(@Query("userid") int userId,
                                                     @Query("offset") float offset,
                                                     @Query("locale") String locale,
                                                     @Query("timezone") String timeZone);

    /**
     * The geo string is passed as a query value that Retrofit URL-encodes itself, so callers
     * supply it unencoded.
     */
    @GET(REST_V2 + "checkForGeoQuestions")
    Observable<Response<CheckForGeoQuestionsDataResponse>> checkForGeoQuestions(@Query("userid") int userId,
                                                                                @Query("geo") String geo,
                                                                                @Query("locale") String locale);

    @POST(REST_V2 + "answerQuestion")
    Observable<Response<BaseDataResponse>> answerQuestion(@Body Answer answer);

    @POST(REST_V2 + "submitFeedback")
    Observable<Response<BaseDataResponse>> submitFeedback(@Body Feedback feedback);

    // User related
    @POST(V2 + "authentication")
    Observable<Response<BaseDataResponse<AuthenticateDataResponse>>> authenticate(@Body AuthenticateRequest body);

    /**
     * Uses the v1 prefix while authenticate uses v2; both resolve under the host root, not under
     * /rest/.
     */
    @POST(V1 + "resetPassword")
    Observable<Response<BaseDataResponse>> resetPassword(@Body ResetPasswordRequest request);

    @Deprecated
    @POST(REST_V2 + "authenticateToken")
    Observable<Response<AuthenticateDataResponse>> authenticateToken(@Body AuthenticateTokenRequest request);

    @POST(V2 + "validateUser")
    Observable<Response<BaseDataResponse<AuthenticateDataResponse>>> validateuser(@Body ValidateUserRequest request);

    @POST(V1 + "firstTimeLogin")
    Observable<Response<BaseDataResponse<AuthenticateDataResponse>>> firstTimeLogin(@Body FirstTimeLoginRequest request);

    /**
     * The boolean is sent as firstLogin=true or firstLogin=false.
     */
    @GET(V1 + "user/questions")
    Observable<Response<BaseDataResponse<QuestionResponse>>> fetchQuestions(@Query("firstLogin") boolean isFirstLogin);

    @POST(V1 + "firstTimeLoginValidate")
    Observable<Response<BaseDataResponse>> firstTimeLoginValidate(@Body FirstTimeLoginValidateRequest firstTimeLoginValidateRequest);

    /**
     * A POST with no body: the user id travels only as the userId query parameter.
     */
    @POST(V1 + "updateUserAcceptedToS")
    Observable<Response<BaseDataResponse>> updateUserAcceptToS(@Query("userId") int userId);

    @POST(V1 + "updateLangLocale")
    Observable<Response<BaseDataResponse>> updateLangLocale(@Body UpdateLangLocaleRequest updateLangLocaleRequest);

    @GET(V2 + "user/settings")
    Observable<Response<BaseDataResponse<UserSetting>>> getUserSettings();

    @PUT(V2 + "user/settings")
    Observable<Response<BaseDataResponse<UserSetting>>> setUserSettings(@Body UserSetting userSetting);

    @Multipart
    @POST(REST + "upload.php")
    Observable<UploadResponse> uploadImage(@Part("id") RequestBody id,
                                           @Part MultipartBody.Part file);

    @POST(V1 + "preAuth")
    Observable<Response<BaseDataResponse<PreAuthDataResponse>>> preauth(@Body PreauthRequest body);

    @POST(V4 + "insight")
    Observable<Response<BaseDataResponse<InsightData>>> fetchInsights(@Body FetchInsightRequest body);

    /**
     * The insight id is placed into the path segment and URL-encoded by Retrofit.
     */
    @GET(V1 + "insight/reactions/summary/{insightId}")
    Observable<Response<BaseDataResponse<Reaction>>> getInsightReaction(@Path("insightId") String insightId);

    @GET
    Observable<Response<String>> checkSecurity(@Url String url);

    /**
     * The cookie string is sent verbatim as the Cookie header of this one request.
     */
    @Html
    @GET
    Observable<Response<String>> getSsoHtml(@Url String url, @Header("Cookie") String cookie);

    /**
     * Unlike most methods here, the body is not wrapped in Response, so an HTTP error status ends
     * the stream through onError instead of arriving as a value.
     */
    @POST(V1 + "insight/reactions")
    Observable<BaseDataResponse<ReactionRequest>> setReaction(@Body ReactionRequest reactionRequest);

    @DELETE(V1 + "insight/reactions/{insightId}")
    Observable<BaseDataResponse<Reaction>> removeReaction(@Path("insightId") String insightId);

    @GET(V1 + "content")
    Observable<Response<BaseDataResponse<KnowledgeData>>> fetchKnowledge();

    @Html
    @GET
    Observable<Response<String>> fetchKnowledgeArticle(@Url String url);

    /**
     * HEAD fetches only the status and headers, which is why Retrofit requires the Void body type
     * here.
     */
    @HEAD
    Observable<Response<Void>> fetchKnowledgeArticleHead(@Url String url);

    /**
     * Forward geocoding: the address, key and language are appended as query parameters, and with
     * no Response wrapper an error status arrives through onError.
     */
    @GET("maps/api/geocode/json?")
    Observable<GeocodingResponse> googleDecoding(@Query("address") String street,
                                                 @Query("key") String apiKey,
                                                 @Query("language") String language);

    /**
     * Uses the same path as googleDecoding and differs only in sending latlng, a coordinate string
     * formatted by the caller, in place of address.
     */
    @GET("maps/api/geocode/json?")
    Observable<GeocodingResponse> googleReverseDecoding (@Query("latlng") String latlng,
                                                         @Query("key") String apiKey,
                                                         @Query("language") String language);

    /**
     * An absolute path from the host root, independent of the REST and version prefixes above.
     */
    @GET("/api/afb/v1/global/supportedLanguages")
    Observable<Response<BaseDataResponse<SupportLanguagesData>>> fetchLanguages();
}
