package com.live.shuoqiudi.http

import com.live.shuoqiudi.entity.GetBobbleListResp
import com.live.shuoqiudi.entity.GetGiftListResp
import com.live.shuoqiudi.entity.MyCenterInfoResp
import com.live.shuoqiudi.entity.NewApiResp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit implements this interface. Each path has no leading slash, so it is resolved against
 * the path of the configured base URL.
 */
interface NewApiService {

    @GET("au/user/mycenter")
    suspend fun mycenter(
        @Query("token") token: String?,
        @Query("uid") uid: Int?,
        @Query("pid") pid: String?,
        @Query("langtype") langtype: String //语言类型
    ): MyCenterInfoResp

    // 送礼接口
    // uid：用户UId
    // giftId：送礼ID (对应getGiftList)
    // anchorName：主播名称 (当前选择麦上的用户名)
    // roomid：房间号 (用户所在房间id)
    // level：用户等级
    @GET("gift/sendGift")
    suspend fun sendGift(
        @Query("uid") uid: Int?,//用户UId
        @Query("giftId") giftId: Int?,//送礼ID (对应getGiftList)
        @Query("anchorName") anchorName: String?,//主播名称 (当前选择麦上的用户名)
        @Query("roomid") roomid: String?,//房间号 (用户所在房间id)
        @Query("level") userLevel: Int?//用户等级
    ): NewApiResp

    // GiftType：送礼类型 Integer
    @GET("gift/getGiftList")
    suspend fun getGiftList(
        @Query("GiftType") giftType: Int,
    ): GetGiftListResp

    // 无参数
    @GET("bobble/getBobbleList")
    suspend fun getBobbleList(): GetBobbleListResp

    //更新主播泡泡ID
    //uid：用户Uid Integer
    //bobbleId：泡泡ID Integer
    @GET("bobble/editBobbleId")
    suspend fun editBobbleId(
        @Query("uid") uid: Int?,
        @Query("bobbleId") bobbleId: Int?,
    ): NewApiResp

    //更新主播入会动画
    //uid：用户Uid Integer
    //openBobble：是否开启泡泡 Integer
    @GET("bobble/editOpenBobble")
    suspend fun editOpenBobble(
        @Query("uid") uid: Int?,
        @Query("openBobble") openBobble: Int?,
    ): NewApiResp

    //更新主播专属欢迎语
    //uid：用户Uid Integer
    //openWelcome：是否开启欢迎语 Integer
    @GET("bobble/editOpenWelcome")
    suspend fun editOpenWelcome(
        @Query("uid") uid: Int?,
        @Query("openWelcome") openWelcome: Int?,
    ): NewApiResp

    // 发送入会动画
    // level：当前需要发送的等级 Integer
    // nickname：当前发送人的昵称 String
    // roomid：当前房间Id String
    // openWelcome：是否开启 Integer
    @GET("bobble/sendWelcome")
    suspend fun sendWelcome(
        @Query("openWelcome") openWelcome: Int?,
        @Query("level") level: Int?,
        @Query("nickname") nickname: String?,
        @Query("roomid") roomid: String?,
    ): NewApiResp
}
