/*
 * Declares the Retrofit endpoints for match analysis data, app configuration, live stream links,
 * file and error-log upload, login and logout, and authorization codes for several providers.
 * Every method except the fixed-path live broadcast call takes its address through @Url, so the
 * caller chooses host and path, and each of those attaches a RequestTag that OkHttp interceptors
 * can read with request.tag(RequestTag::class.java). Most POSTs are form-encoded and carry their
 * payload in one requestData field, with values such as sportId and matchId sent as query
 * parameters. Results come in three shapes: ApiResponse for the analysis calls, Response for
 * suspend calls whose HTTP status the caller checks, and Call for the Sync variants that the
 * caller runs itself.
 */
package com.welvarix.sport.sdk.core

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.app.request.ErrorLogInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.FBAnonymousNoAuthResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.FBAuthResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBAuthAnonymousResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBAuthResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.request.LoginWrongTimeRequest
import com.welvarix.sport.sdk.core.network.entities.request.ProductLoginRequest
import com.welvarix.sport.sdk.core.network.entities.response.AppLoggedInUser
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.Config
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.entities.response.IMCrawlerHeaders
import com.welvarix.sport.sdk.core.network.entities.response.IMLogin
import com.welvarix.sport.sdk.core.network.entities.response.LoginWrongTimeResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationBeforeLoginResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationMethodResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface AppApiService : IKeepInProguard {

    /**
     * fetch odds analysis list.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchOddsAnalysis(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<List<OddsAnalysisResponse>>>


    /**
     * 足球-事件状态坐标
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchEventStatusSoccerAnalysis(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<EventStatusSoccerAnalysisResponse>>

    /**
     * 篮球-事件状态坐标
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchEventStatusBasketballAnalysis(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<EventStatusBasketballAnalysisResponse>>

    /**
     * fetch match analysis list.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchMatchAnalysisCategories(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Query("type") type: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<List<MatchAnalysisCategoryResponse>>>

    /**
     * technical. 技术统计
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchTechnical(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Query("type") type: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<List<TechnicalResponse>>>

    /**
     * fundamentals. 基本面统计
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchFundamentals(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("leagueId") leagueId: String,
        @Query("type") type: String,
        @Query("matchId") eventId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<FundamentalsResponse>>

    /**
     * 上下半场
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchHandicap(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Query("type") type: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<List<HandicapResponse>>>

    /**
     * 篮球-赛前阵容分析
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchBasketballLineupAnalysis(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<List<BasketballLineupAnalysisResponse>>>

    /**
     * 足球-赛前阵容分析
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchSoccerLineupAnalysis(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<SoccerLineupAnalysisResponse>>

    //////////api/////////////////////////////////

    @GET
    suspend fun fetchAppConfig(@Url url: String, @Tag tag: RequestTag): Response<Config>

    /**
     * A Response return does not throw on a non-2xx status. In that case body() is null and the
     * caller must test isSuccessful. Network and parse failures are thrown from the suspend call
     * instead.
     */
    @GET
    suspend fun fetchLiveStreamingUrlsFromServer(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<AppHttpResult<LiveStreamingUrlsUiModel>>

    /**
     * This is the only method with a fixed relative path and no RequestTag. Its host therefore
     * follows whatever base URL the Retrofit instance was built with, and interceptors that look
     * up a RequestTag find none here.
     */
    @GET("api/sport/v2/liveBroadcast")
    suspend fun fetchLiveUrlFromServer(): Response<AppHttpResult<LiveStreamingUrlsUiModel>>

    /**
     * The types body goes out as a part named "file". Retrofit forbids a name on a
     * MultipartBody.Part parameter, so part must carry its own name and filename in its headers.
     * Both parts travel in one multipart/form-data body.
     */
    @Multipart
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @Part("file") types: RequestBody,
        @Part part: MultipartBody.Part,
        @Tag tag: RequestTag
    ): Response<AppHttpResult<Any>>

    /**
     * This overload sends requestBody unchanged, with the Content-Type taken from its
     * contentType(). The caller must build the complete payload, for example a finished
     * MultipartBody, because Retrofit adds no multipart wrapping here.
     */
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @Body requestBody: RequestBody,
        @Tag tag: RequestTag
    ): Response<AppHttpResult<Any>>

    @FormUrlEncoded
    @POST
    suspend fun logout(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<Any>>

    /**
     * ProductLoginRequest becomes the requestData string through whichever string converter
     * Retrofit has for that type, or through toString() when none is registered. The logged-in
     * user comes back inside AppHttpResult.
     */
    @FormUrlEncoded
    @POST
    suspend fun login(
        @Url url: String,
        @Field("requestData") request: ProductLoginRequest, @Tag tag: RequestTag,
    ): Response<AppHttpResult<AppLoggedInUser>>

    /**
     * LoginWrongTimeRequest is turned into requestData the same way as the login request.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchLoginWrongTime(
        @Url url: String,
        @Field("requestData") request: LoginWrongTimeRequest, @Tag tag: RequestTag,
    ): Response<AppHttpResult<LoginWrongTimeResponse>>

    /**
     * The balance is read as a Double inside AppHttpResult. Like logout, the method sends only the
     * placeholder field.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchBtiUserBalance(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<Double>>

    /**
     * This sends only the placeholder field and returns the verification method wrapped in
     * AppHttpResult.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchAuthenticationMethod(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<VerificationMethodResponse>>

    /**
     * Like fetchAuthenticationMethod, this sends only the placeholder field, but it returns the
     * pre-login verification result.
     */
    @FormUrlEncoded
    @POST
    suspend fun checkVerificationBeforeLogin(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<VerificationBeforeLoginResponse>>

    /**
     * This is the suspend counterpart of fetchOBAuthorizationCodeFromServerSync. It must be called
     * from a coroutine.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchOBAuthorizationCodeFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<OBAuthResponse>>

    /**
     * This returns an unstarted Call. execute() blocks the calling thread until the response
     * arrives, while enqueue() delivers the result on a callback. A Call runs only once, so
     * clone() it to retry.
     */
    @FormUrlEncoded
    @POST
    fun fetchOBAuthorizationCodeFromServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Call<AppHttpResult<OBAuthResponse>>

    /**
     * This is the anonymous OB authorization call, with a response type separate from the
     * logged-in OB response.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchOBAuthorizationCodeAnonymousFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<OBAuthAnonymousResponse>>

    /**
     * This is the blocking Call form of the anonymous OB request, with the same single-execution
     * rule as the other Sync methods.
     */
    @FormUrlEncoded
    @POST
    fun fetchOBAuthorizationCodeAnonymousFromServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Call<AppHttpResult<OBAuthAnonymousResponse>>

    /**
     * This is the suspend form of the FB authorization request.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchFBAuthorizationCodeFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<FBAuthResponse>>

    /**
     * This returns a Call for the FB authorization request. The caller picks execute() or
     * enqueue(), and a second run needs clone().
     */
    @FormUrlEncoded
    @POST
    fun fetchFBAuthorizationCodeFromServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Call<AppHttpResult<FBAuthResponse>>

    /**
     * This is the anonymous FB variant, with its own FBAnonymousNoAuthResponse result type.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchFBAuthorizationCodeFromServerByAnonymous(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<FBAnonymousNoAuthResponse>>

    /**
     * This is the Call form of the anonymous FB request.
     */
    @FormUrlEncoded
    @POST
    fun fetchFBAuthorizationCodeFromServerByAnonymousSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Call<AppHttpResult<FBAnonymousNoAuthResponse>>

    /**
     * Both the logged-in and the anonymous BTI requests decode into the same BTIAuthResponse type.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchBtiAuthorizationCodeFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<BTIAuthResponse>>

    /**
     * This is the Call counterpart of fetchBtiAuthorizationCodeFromServer, despite the different
     * method name.
     */
    @FormUrlEncoded
    @POST
    fun fetchBtiAuthorizationCodeFromAppServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Call<AppHttpResult<BTIAuthResponse>>

    /**
     * This is the anonymous BTI request. It shares its result type with the logged-in BTI call.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchBtiAuthorizationCodeFromServerByAnonymous(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<BTIAuthResponse>>

    /**
     * This is the Call form of the anonymous BTI request.
     */
    @FormUrlEncoded
    @POST
    fun fetchBtiAuthorizationCodeFromServerByAnonymousSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Call<AppHttpResult<BTIAuthResponse>>

    /**
     * ErrorLogInfoRequest is converted to the requestData string in the same way as the login
     * request. The response body is left untyped as Any.
     */
    @FormUrlEncoded
    @POST
    suspend fun uploadErrorLog(
        @Url url: String,
        @Field("requestData") request: ErrorLogInfoRequest,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<Any>>

    /**
     * The server's list of IMCrawlerHeaders is decoded inside AppHttpResult. Only the placeholder
     * field is sent.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchIMHeadersConfigFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<List<IMCrawlerHeaders>>>

    /**
     * This is the suspend form of the IM authorization request, returning IMLogin.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchIMAuthorizationCodeFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Response<AppHttpResult<IMLogin>>

    /**
     * This is the Call form of the IM authorization request. execute() blocks the thread that
     * calls it.
     */
    @FormUrlEncoded
    @POST
    fun fetchIMAuthorizationCodeFromServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit, @Tag tag: RequestTag,
    ): Call<AppHttpResult<IMLogin>>
}
