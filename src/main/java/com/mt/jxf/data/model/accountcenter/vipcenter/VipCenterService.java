/*
 * Declares the VIP center HTTP endpoints as a Retrofit interface. Each method is a form-encoded
 * POST to a path relative to the client's base URL; it sends its single argument in a form field
 * named requestData and emits the parsed body as a Flowable. Most bodies are declared as
 * ResponseInfo around the payload type; checkUpgrade and receiveSelfGift declare the payload type
 * directly. Methods with nothing to send still pass a NullData value.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.BirthdayBonusResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.DrawBirthdayMoneyRequest;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.DrawVipMoneyResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.ReceiveSelfGiftResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipDayRequest;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipLevelBean;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipTaskResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipUpdateLevel;
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformsResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VipCenterService {

    /**
     * Retrofit only accepts Field parameters on methods marked FormUrlEncoded. Removing the
     * annotation makes Retrofit reject the method when it is first called.
     */
    @FormUrlEncoded
    @POST("jxf/v1/self/checkUpgradeReceive")
    Flowable<VipUpdateLevel> checkUpgrade(
            @Field("requestData") NullData requestData
    );

    @FormUrlEncoded
    @POST("jxf/v2/everyday/drawBirthdayMoney")
    Flowable<ResponseInfo<ReceiveResultResponse>> drawBirthdayMoney(
            @Field("requestData") DrawBirthdayMoneyRequest drawBirthdayMoneyRequest
    );

    @FormUrlEncoded
    @POST("jxf/v1/everyday/getBirthdayMoney")
    Flowable<ResponseInfo<BirthdayBonusResponse>> getBirthdayMoney(
            @Field("requestData") NullData requestData
    );

    /**
     * Each path carries its own version segment (v1 to v4 across this interface), so changing one
     * endpoint's version does not move any other.
     */
    @FormUrlEncoded
    @POST("jxf/v4/getUserInfo")
    Flowable<ResponseInfo<UserInfoResponse>> getUserInfo(
            @Field("requestData") NullData requestData
    );

    @FormUrlEncoded
    @POST("jxf/v1/everyday/getVipDayPlatform")
    Flowable<ResponseInfo<PlatformsResponse>> getVipDayPlatform(
            @Field("requestData") NullData requestData
    );

    /**
     * The Java name getVipFreeChip differs from the drawVipMoney path; the repository method of
     * the same name is its only caller shown.
     */
    @FormUrlEncoded
    @POST("jxf/v2/self/drawVipMoney")
    Flowable<ResponseInfo<DrawVipMoneyResponse>> getVipFreeChip(
            @Field("requestData") NullData requestData
    );

    @FormUrlEncoded
    @POST("jxf/v1/isVipTask")
    Flowable<ResponseInfo<VipTaskResponse>> isVipTask(
            @Field("requestData") NullData requestData
    );

    @FormUrlEncoded
    @POST("jxf/v3/oneKeyTransferOutAllPlatMoney")
    Flowable<ResponseInfo<List<OneKeyTakeBackResponse>>> oneKeyTransferOutAllPlatMoney(
            @Field("requestData") NullData requestData
    );

    /**
     * Named pickupVipDay in Java but posting to receiveVipDay; the VipDayRequest carries the
     * platform chosen by the caller.
     */
    @FormUrlEncoded
    @POST("jxf/v1/everyday/receiveVipDay")
    Flowable<ResponseInfo<ReceiveResultResponse>> pickupVipDay(
            @Field("requestData") VipDayRequest vipDayRequest
    );

    @FormUrlEncoded
    @POST("jxf/v3/everyday/queryBirthdayPlat")
    Flowable<ResponseInfo<PlatformsResponse>> queryBirthdayPlat(
            @Field("requestData") NullData requestData
    );

    @FormUrlEncoded
    @POST("jxf/v1/self/queryPersonVipInfo")
    Flowable<ResponseInfo<VipLevelBean>> queryVipInfo(
            @Field("requestData") NullData requestData
    );

    /**
     * Posts to receiveGradeAmount and, like checkUpgrade, parses the body directly into
     * ReceiveSelfGiftResponse without a ResponseInfo wrapper.
     */
    @FormUrlEncoded
    @POST("jxf/v1/receiveGradeAmount")
    Flowable<ReceiveSelfGiftResponse> receiveSelfGift(
            @Field("requestData") NullData requestData
    );

    /**
     * The only endpoint here whose ResponseInfo payload type is NullData, so success gives the
     * repository nothing to read beyond the wrapper.
     */
    @FormUrlEncoded
    @POST("jxf/v3/updateUserInfo")
    Flowable<ResponseInfo<NullData>> updateUserInfo(
            @Field("requestData") UpdateUserInfoRequest updateUserInfoRequest
    );
}
