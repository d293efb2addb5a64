/*
 * Implements VipCenterDataSource by building each call on the VipCenterService obtained through
 * obtainApiService and adapting its result. Most methods pass the service's ResponseInfo-wrapped
 * Flowable through CommonResponseTransformer, so subscribers get the inner payload type, as the
 * declared return types show. checkUpgrade and receiveSelfGift return the service Flowable
 * unchanged, since those service methods already emit the plain type. Calls with nothing to send
 * pass the NullData instance. getUserInfo shares user info with GlobalCache, reading it first when
 * asked and writing each fresh network result back.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.local.GlobalCache;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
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

public class VipCenterRepository extends BaseRepository implements VipCenterDataSource {

    /**
     * Being volatile, mInstance guarantees that a thread seeing a non-null value also sees a fully
     * constructed repository, which the double-checked locking in getInstance depends on.
     */
    private static volatile VipCenterRepository mInstance;

    /**
     * Creates the single instance lazily. The outer null check skips the lock once the instance
     * exists, and the inner check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static VipCenterRepository getInstance() {
        if (mInstance == null) {
            synchronized (VipCenterRepository.class) {
                if (mInstance == null) {
                    mInstance = new VipCenterRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain a repository.
     */
    private VipCenterRepository() {
    }

    @Override
    public Flowable<VipUpdateLevel> checkUpgrade() {
        // No CommonResponseTransformer here: the subscriber receives VipUpdateLevel exactly as the
        // service parses it.
        return obtainApiService(VipCenterService.class)
                .checkUpgrade(NullData.getInstance());
    }

    @Override
    public Flowable<BirthdayBonusResponse> getBirthdayBonus() {
        return obtainApiService(VipCenterService.class)
                .getBirthdayMoney(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<PlatformsResponse> getBirthdayBonusPlatforms() {
        return obtainApiService(VipCenterService.class)
                .queryBirthdayPlat(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<UserInfoResponse> getUserInfo(boolean useCache) {
        // With useCache true and a cached value present, the method answers at once with
        // Flowable.just and sends no request. With useCache true and an empty cache, or with
        // useCache false, it falls through to the network.
        if (useCache) {
            UserInfoResponse userInfoResponse = GlobalCache.getInstance().getUserInfo();
            if (userInfoResponse != null) {
                return Flowable.just(userInfoResponse);
            }
        }
        // doOnNext stores each unwrapped result in GlobalCache before subscribers receive it, so a
        // later getUserInfo(true) returns this value. Nothing is stored if the call errors.
        return obtainApiService(VipCenterService.class).getUserInfo(NullData.getInstance())
                .compose(new CommonResponseTransformer<>())
                .doOnNext(userInfoResponse -> GlobalCache.getInstance().setUserInfo(userInfoResponse));
    }

    @Override
    public Flowable<PlatformsResponse> getVipDayPlatform() {
        return obtainApiService(VipCenterService.class)
                .getVipDayPlatform(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<DrawVipMoneyResponse> getVipFreeChip() {
        return obtainApiService(VipCenterService.class)
                .getVipFreeChip(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<VipTaskResponse> isVipTask() {
        return obtainApiService(VipCenterService.class)
                .isVipTask(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> modifyPersonalData(UpdateUserInfoRequest updateUserInfoRequest) {
        // The caller's request object is sent as the requestData field as given. Success emits
        // NullData rather than updated user info.
        return obtainApiService(VipCenterService.class)
                .updateUserInfo(updateUserInfoRequest)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<List<OneKeyTakeBackResponse>> oneKeyTransferOutAllPlatMoney() {
        return obtainApiService(VipCenterService.class)
                .oneKeyTransferOutAllPlatMoney(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<ReceiveResultResponse> pickupVipDay(String platForm) {
        // platForm is copied unchanged into the platform field of a fresh VipDayRequest. A null or
        // empty value is not rejected here.
        VipDayRequest vipDayRequest = new VipDayRequest();
        vipDayRequest.platform = platForm;
        return obtainApiService(VipCenterService.class)
                .pickupVipDay(vipDayRequest)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<VipLevelBean> queryVipInfo() {
        return obtainApiService(VipCenterService.class)
                .queryVipInfo(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<ReceiveResultResponse> receiveBirthdayBonus(String code) {
        // code is wrapped in a new DrawBirthdayMoneyRequest and sent as requestData. The unwrapped
        // result is a ReceiveResultResponse, the same type pickupVipDay yields.
        return obtainApiService(VipCenterService.class)
                .drawBirthdayMoney(new DrawBirthdayMoneyRequest(code))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<ReceiveSelfGiftResponse> receiveSelfGift() {
        // As with checkUpgrade, the Flowable is returned without the transformer, so
        // ReceiveSelfGiftResponse comes straight from the service.
        return obtainApiService(VipCenterService.class)
                .receiveSelfGift(NullData.getInstance());
    }
}
