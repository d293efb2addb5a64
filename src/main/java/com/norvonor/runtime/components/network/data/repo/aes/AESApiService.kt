/*
 * Declares the Retrofit endpoints for the QY calls; each is a suspending form-encoded POST whose
 * full URL is passed per call through @Url rather than fixed in an annotation. Every request
 * payload travels in one form field named requestData. The RequestTag is attached with @Tag, so it
 * rides on the OkHttp request where interceptors can read it. Each reply is wrapped twice:
 * ApiResponse carries the transport outcome and AppHttpResult the server envelope around the typed
 * body. Endpoints that need no payload default requestData to Unit, so callers pass only the URL
 * and tag.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.response.QYBasicInfoResponse
import com.norvonor.runtime.components.network.data.response.QYMessageCenterResponse
import com.norvonor.runtime.components.network.data.response.QYNewUserBenefitsResponse
import com.norvonor.runtime.components.network.data.response.QYNewUserCouponResponse
import com.norvonor.runtime.components.network.data.response.QYPlatformMaintenanceResponse
import com.norvonor.runtime.components.network.data.response.QYUserBalanceResponse
import com.norvonor.runtime.components.network.data.response.QYUserInfoResponse
import com.norvonor.runtime.components.network.data.response.QYWebGameFavoriteResponse
import com.norvonor.runtime.components.network.data.response.QYWebGameLaunchResponse
import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * AES协议的Api接口
 */
interface AESApiService {
    /****************************************************************************QY*************************************************************************************/
    @FormUrlEncoded
    @POST
    suspend fun fetchUserInfo(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<QYUserInfoResponse>>

    /**
     * Unlike most endpoints, this returns the server's raw String payload rather than a typed
     * response, so callers interpret the status value themselves.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchUserAutoTransferStatus(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<String>>

    @FormUrlEncoded
    @POST
    suspend fun fetchUserBalance(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<QYUserBalanceResponse>>


    @FormUrlEncoded
    @POST
    suspend fun fetchNewUserBenefits(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<QYNewUserBenefitsResponse>>

    @FormUrlEncoded
    @POST
    suspend fun fetchHomeNewUserCoupon(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<QYNewUserCouponResponse>>

    /**
     * Takes a typed launch request and returns QYWebGameLaunchResponse, whereas
     * fetchWebMiniGameLaunch below has its own request type and returns a plain String.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchWebGameLaunch(
        @Url url: String,
        @Field("requestData") request: HomePageApis.WebGameLaunchRequest,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<QYWebGameLaunchResponse>>

    @FormUrlEncoded
    @POST
    suspend fun fetchWebGameFavorite(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<QYWebGameFavoriteResponse>>

    /**
     * Despite its name, this call is built from PlatformMaintenanceStateRequest and yields
     * QYPlatformMaintenanceResponse.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchNativeSportSwitch(
        @Url url: String,
        @Field("requestData") request: HomePageApis.PlatformMaintenanceStateRequest,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<QYPlatformMaintenanceResponse>>

    @FormUrlEncoded
    @POST
    suspend fun fetchBasicInfo(
        @Url url: String,
        @Field("requestData") request: HomePageApis.BasicInfoRequest,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<QYBasicInfoResponse>>

    /**
     * The result body is Unit, so only the ApiResponse and AppHttpResult wrappers tell whether the
     * transfer went through; StartWebGameUrlAndTransferBalanceCollector holds this same request
     * type.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchTransferBalance2WebGame(
        @Url url: String,
        @Field("requestData") request: HomePageApis.StartWebGameUrlAndTransferBalanceRequest,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<Unit>>

    /**
     * Neither sends a payload nor returns a body, so token validity is read only from the response
     * wrappers.
     */
    @FormUrlEncoded
    @POST
    suspend fun validateToken(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<Unit>>

    /**
     * The payload is the nested FavoriteAction type, and the reply is a bare String rather than
     * the QYWebGameFavoriteResponse returned by fetchWebGameFavorite.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchWebGameFavoriteAction(
        @Url url: String,
        @Field("requestData") request: HomePageApis.WebGameFavoriteRequest.FavoriteAction,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<String>>

    @FormUrlEncoded
    @POST
    suspend fun fetchWebMiniGameLaunch(
        @Url url: String,
        @Field("requestData") request: HomePageApis.WebMiniGameLaunchRequest,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<String>>


    @FormUrlEncoded
    @POST
    suspend fun fetchNotifications(
        @Url url: String,
        @Field("requestData") request: HomePageApis.MessageCenterRequest,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<QYMessageCenterResponse>>

}
