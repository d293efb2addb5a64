/*
 * Declares the Retrofit endpoints used at app startup: DNS resolution, remote config, URL and
 * domain checks, token login, the splash image and the share address. Methods marked suspend are
 * awaited from coroutines, while getFtpTips, checkUrl and queryAgentDownLoadAddress return RxJava
 * Flowables instead. Every POST is form-encoded and sends its body as a single requestData field.
 */
package com.mt.jxf.data.model.app

import com.mt.jxf.core.net.entity.FtpTips
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.app.entity.AliDns
import com.mt.jxf.data.model.app.entity.CheckUrlResponse
import com.mt.jxf.data.model.app.entity.Config
import com.mt.jxf.data.model.app.entity.ShareAppResponse
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlRequest
import com.mt.jxf.data.model.app.entity.SplashAdImgUrlResponse

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AppService {

    /**
     * The relative path resolve is joined to the Retrofit base URL; all six values go as query
     * strings, and Retrofit leaves out any that are null.
     */
    @GET("resolve")
    suspend fun getAliDnsDomain(@Query("name") name: String?,
                                @Query("type") type: String?,
                                @Query("uid") uid: String?,
                                @Query("ak") ak: String?,
                                @Query("key") key: String?,
                                @Query("ts") ts: String?
    ):AliDns

    @GET
    suspend fun getConfigData(@Url url: String?): Config

    @GET
    fun getFtpTips(@Url url: String?): Flowable<FtpTips>

    @GET
    fun checkUrl(@Url url: String?): Flowable<CheckUrlResponse>

    @POST
    @FormUrlEncoded
    suspend fun checkDomain(@Url url: String?, @Field("requestData") entityRequest: NullData?): ResponseInfo<NullData?>?


    @POST("jxf/v1/loginByToken")
    @FormUrlEncoded
    suspend fun loginByToken(@Field("requestData") entityRequest: NullData?): ResponseInfo<NullData>

    @POST("jxf/v1/getStartUpIcon" )
    @FormUrlEncoded
    suspend fun getSplashUrl(@Field("requestData") entityRequest: SplashAdImgUrlRequest?): ResponseInfo<SplashAdImgUrlResponse>


    /**
     * Returns a Flowable, so callers must subscribe to it rather than await it.
     */
    @POST("jxf/v1/queryAgentDownLoadAddress")
    @FormUrlEncoded
    fun queryAgentDownLoadAddress(@Field("requestData") entityRequest: NullData?): Flowable<ResponseInfo<ShareAppResponse?>>


}
