/*
 * Declares the Retrofit endpoints for daily check-in used by DailyCheckInRepository. Every method
 * is a form-encoded POST with the single field requestData; five pass NullData and
 * transferSelfHelpCheckIn passes a CheckInTransferRequest. Replies are decoded into ResponseInfo
 * around the payload type. Paths mix v1, v2 and v3 prefixes and resolve against the base URL.
 */
package com.mt.jxf.data.model.promocenter.checkin;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInAutoStateResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInTransferInitResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInTransferRequest;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * checkIn, getSignInInfo and getSignInInfoWeek all decode into CheckInResponse, so that one type
 * carries the fields of three replies, and any field a reply leaves out stays null after parsing.
 */
public interface DailyCheckInService {

    /**
     * 每日签到
     *
     * @param data 空参数
     * @return flowable
     */
    @POST("jxf/v2/everyday/checkIn")
    @FormUrlEncoded
    Flowable<ResponseInfo<CheckInResponse>> checkIn(@Field("requestData") NullData data);

    /**
     * 查询每日签到月签到
     *
     * @param data 空参数
     * @return flowable
     */
    @POST("jxf/v1/everyday/getSignInInfo")
    @FormUrlEncoded
    Flowable<ResponseInfo<CheckInResponse>> getSignInInfo(@Field("requestData") NullData data);

    /**
     * 查询每日签到周签到
     *
     * @param data 空参数
     * @return flowable
     */
    @POST("jxf/v1/everyday/getSignInInfoWeek")
    @FormUrlEncoded
    Flowable<ResponseInfo<CheckInResponse>> getSignInInfoWeek(@Field("requestData") NullData data);

    /**
     * 签到转账初始数据（签到余额、游戏平台列表）
     *
     * @param data 空参数
     * @return flowable
     */
    @POST("jxf/v3/everyday/getEveryDayTaskInfo")
    @FormUrlEncoded
    Flowable<ResponseInfo<CheckInTransferInitResponse>> getCheckInBalanceAndPlatforms(@Field("requestData") NullData data);

    /**
     * 签到自助洗码转账
     *
     * @param requestData 转账金额、游戏平台
     * @return flowable
     */
    @POST("jxf/v3/everyday/transferForPrizeMoney")
    @FormUrlEncoded
    Flowable<ResponseInfo<ReceiveResultResponse>> transferSelfHelpCheckIn(@Field("requestData") CheckInTransferRequest requestData);

    /**
     * 签到状态
     *
     * @param data 空参数
     * @return flowable
     */
    @POST("jxf/v2/everyday/isSignRecordV2")
    @FormUrlEncoded
    Flowable<ResponseInfo<CheckInAutoStateResponse>> checkSignState(@Field("requestData") NullData data);

}
