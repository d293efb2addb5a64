package com.mt.jxf.data.model.entertainment

import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.data.model.app.entity.CheckUrlResponse
import com.mt.jxf.data.model.entertainment.entity.BannerPictureResponse
import com.mt.jxf.data.model.entertainment.entity.GameBean
import com.mt.jxf.data.model.entertainment.entity.GameOpenUrlResponse
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.data.model.entertainment.entity.GamesResponse
import com.mt.jxf.data.model.entertainment.entity.HomeInfoResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 娱乐接口
 */
@JvmSuppressWildcards
interface EntertainmentService {

    /**
     * 获取首页信息
     */
    @FormUrlEncoded
    @POST("jxf/v7/getBasicInfo")
    suspend fun getBasicInfo(@Field("requestData") requestData: Map<String, Any?>): ResponseInfo<HomeInfoResponse>

    /**
     * 获取banner数据
     */
    @FormUrlEncoded
    @POST("jxf/v1/getBannerPicture")
    suspend fun getBannerPicture(@Field("requestData") requestData: Map<String, Any?>): ResponseInfo<List<BannerPictureResponse>>


    /**
     * 查询游戏列表
     */
    @FormUrlEncoded
    @POST("common/game/queryList")
    suspend fun commonGameQueryList(@Field("requestData") requestData: Map<String, Any?>): ResponseInfo<GamesResponse>
    /**
     * 查询棋类游戏列表
     */
    @FormUrlEncoded
    @POST("common/game/queryChessList")
    suspend fun commonGameQueryChessList(@Field("requestData") requestData: Map<String, Any?>): ResponseInfo<GamesResponse>

    /**
     * 查询真人游戏列表
     */
    @FormUrlEncoded
    @POST("common/game/queryLiveList")
    suspend fun commonGameQueryLiveList(@Field("requestData") requestData: Map<String, Any?>): ResponseInfo<GamesResponse>

    /**
     * 进入游戏
     */
    @FormUrlEncoded
    @POST("jxf/v1/game/enter")
    suspend fun gameEnter(@Field("requestData") requestData: Map<String, Any?>): ResponseInfo<GameOpenUrlResponse>

    /**
     * 检查地址
     */
    @GET
    suspend fun checkUrl(@Url url:String): CheckUrlResponse

    /**
     * 获取棋牌游戏地址
     */
    @FormUrlEncoded
    @POST("common/game/gameCommonChessUrl")
    suspend fun commonGameGameCommonChessUrl(@Field("requestData") requestData: Map<String, Any?>): ResponseInfo<String>

    /**
     * 获取游戏打开地址，请求地址由调用方传入
     */
    @FormUrlEncoded
    @POST
    suspend fun commonGameGetSlotOpenUrl(
        @Field("requestData") requestData: Map<String, Any?>,
        @Url url: String
    ): ResponseInfo<String>

    /**
     * 第三方游戏平台登录
     */
    @FormUrlEncoded
    @POST("jxf/v2/game/getGameLinkExceptSlot")
    suspend fun gameEnterOther(@Field("requestData") requestData: Map<String, Any?>): ResponseInfo<GameOtherLoginResponse>

    /**
     * 添加游戏收藏
     */
    @FormUrlEncoded
    @POST("common/game/addGameCollect")
    suspend fun commonGameAddGameCollect(@Field("requestData") requestData: Map<String, @JvmSuppressWildcards Any?>): ResponseInfo<NullData>

    /**
     * 移除游戏收藏
     */
    @FormUrlEncoded
    @POST("common/game/deleteGameCollect")
    suspend fun commonGameDeleteGameCollect(@Field("requestData") requestData: Map<String, @JvmSuppressWildcards Any?>): ResponseInfo<NullData>


    /**
     * 查询游戏收藏列表
     */
    @FormUrlEncoded
    @POST("common/game/queryGameCollect")
    suspend fun commonGameQueryGameCollect(@Field("requestData") requestData: NullData): ResponseInfo<List<GameBean>>

    /**
     * 获取自动额度转换开关状态
     */
    @FormUrlEncoded
    @POST("jxf/gameTransfer/getTransferSwitch")
    suspend fun getAutoTransferStatus(@Field("requestData") any: NullData): ResponseInfo<String>

    /**
     * 自动额度转换
     */
    @FormUrlEncoded
    @POST("jxf/gameTransfer/transferGame")
    suspend fun autoTransferMoneyToGamePlatform(@Field("requestData") requestData: Map<String, @JvmSuppressWildcards Any?>): ResponseInfo<NullData>
}
