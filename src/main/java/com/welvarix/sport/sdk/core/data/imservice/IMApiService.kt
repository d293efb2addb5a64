/*
 * Defines the two Retrofit POST calls for IM betting slips. Each call sends its request object as
 * one form field to a URL given per call and tags the request with a RequestTag. It returns the
 * raw Response wrapping an AppHttpResult.
 */
package com.welvarix.sport.sdk.core.data.imservice

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.imservice.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.imservice.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface IMApiService : IKeepInProguard {
    @FormUrlEncoded
    @POST
    suspend fun fetchUnSettledBettingSlip(
        @Url url: String,
        @Field(value = "requestData") request: BettingSlipRequest.UnSettled,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<BettingSlipResponse>>

    @FormUrlEncoded
    @POST
    suspend fun fetchSettledBettingSlip(
        @Url url: String,
        @Field(value = "requestData") request: BettingSlipRequest.Settled,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<BettingSlipResponse>>
}
