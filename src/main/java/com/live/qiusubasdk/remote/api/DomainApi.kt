/*
 * Declares Retrofit suspend calls for domain and update lookups at caller-given URLs, plus a
 * public-IP query.
 */
package com.live.qiusubasdk.remote.api

import com.live.qiusubasdk.remote.resp.CsdnIpResp
import com.live.qiusubasdk.remote.resp.GetCheckUpdateResponse
import com.live.qiusubasdk.remote.resp.GetDomainResponse

import retrofit2.http.GET
import retrofit2.http.Url

interface DomainApi {
    @GET
    suspend fun getDomain(@Url url: String): GetDomainResponse

    @GET
    suspend fun checkDomain(@Url url: String): GetCheckUpdateResponse

    /**
     * An absolute URL in the annotation bypasses the Retrofit base URL.
     */
    @GET("https://searchplugin.csdn.net/api/v1/ip/get")
    suspend fun getPublicIpFromCsdn(): CsdnIpResp
}
