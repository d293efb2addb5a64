/*
 * Declares the Retrofit calls to the media backend, covering recommendations, search, category
 * browsing, details, posters, update checks and file download. Most calls share one path and
 * differ only by the reqType fixed in each annotation, with per-call values added as further query
 * parameters. The channel lookup and download take a full URL instead. Download returns a streamed
 * Call rather than suspending, so the caller must read and close its body.
 */
package com.live.qiusubasdk.remote.api

import com.live.qiusubasdk.remote.resp.CategoryPageMediaResp
import com.live.qiusubasdk.remote.resp.Get006Response
import com.live.qiusubasdk.remote.resp.Get020Response
import com.live.qiusubasdk.remote.resp.GetCategoryLabelsResp
import com.live.qiusubasdk.remote.resp.GetChannelFromIpResp
import com.live.qiusubasdk.remote.resp.GetCheckUpdateResponse
import com.live.qiusubasdk.remote.resp.GuessYourLikeResp
import com.live.qiusubasdk.remote.resp.MediaDetailResp
import com.live.qiusubasdk.remote.resp.MediaSearchResp

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Paths starting with a slash resolve against the base URL's host, and any path in the base URL is
 * dropped.
 */
interface ServiceApi {
    //获取渠道号
    @GET
    suspend fun getAppChannelFromIp(@Url url: String): GetChannelFromIpResp

    //首页推荐
    @GET("/moive-api/req-get.html?reqType=020")
    suspend fun getHomePageMovies(): Get020Response

    //搜索
    @GET("/moive-api/req-get.html?reqType=019")
    suspend fun search(@Query("name") text: String, @Query("pg") page: Int): MediaSearchResp

    /**
     * Both reqType and code are fixed here, so only the page varies. Below, null s1 to s5 values
     * are left out of the query.
     */
    @GET("/moive-api/req-get.html?reqType=022&code=5748")
    suspend fun searchOther(@Query("pg") page: Int): MediaSearchResp

    // 获取分类标签
    @GET("/moive-api/req-get.html?reqType=016")
    suspend fun getCategoryLabels(@Query("type") type: String): GetCategoryLabelsResp

    // 根据标签和页码获取媒体列表
    @GET("/moive-api/req-get.html?reqType=018")
    suspend fun getCategoryMediaList(
        @Query("code") type: String,
        @Query("pg") page: Int,
        @Query("s1") s1: String?,
        @Query("s2") s2: String?,
        @Query("s3") s3: String?,
        @Query("s4") s4: String?,
        @Query("s5") s5: String?
    ): MediaSearchResp

    //检查更新
    @GET("/moive-api/req-get.html?reqType=021")
    suspend fun getCheckUpdateResponse(): GetCheckUpdateResponse

    //获取海报
    @GET("/moive-api/req-get.html?reqType=028")
    suspend fun getPoster(): Get006Response

    //获取详情
    @GET("/moive-api/req-get.html?reqType=012")
    suspend fun getMediaDetail(@Query("id") id: String): MediaDetailResp

    //获取猜你喜欢
    @GET("/moive-api/req-get.html?reqType=031")
    suspend fun getGuessYourLike(@Query("class_id") classId: Int): GuessYourLikeResp

    //获取分类页媒体
    @GET("/moive-api/req-get.html?reqType=027")
    suspend fun getCategoryPageMedia(@Query("code") category: String): CategoryPageMediaResp

    /** 下载文件 */
    @Streaming
    @GET
    fun download(@Url fileUrl: String): Call<ResponseBody>
}
