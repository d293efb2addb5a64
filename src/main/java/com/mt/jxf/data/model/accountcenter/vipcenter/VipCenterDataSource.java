/*
 * Declares the VIP center operations as a contract, each returning an RxJava Flowable of a typed
 * result, so callers subscribe rather than block. VipCenterRepository implements it on top of
 * VipCenterService calls. pickupVipDay and receiveBirthdayBonus take a string, modifyPersonalData
 * takes a request object and getUserInfo takes a cache flag. The rest take no arguments.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.BirthdayBonusResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.DrawVipMoneyResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.ReceiveSelfGiftResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipLevelBean;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipTaskResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipUpdateLevel;
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformsResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface VipCenterDataSource {
    Flowable<VipUpdateLevel> checkUpgrade();

    Flowable<BirthdayBonusResponse> getBirthdayBonus();

    Flowable<PlatformsResponse> getBirthdayBonusPlatforms();

    /**
     * With useCache true the implementation may answer from a cached value instead of the network;
     * with false it always makes the request.
     */
    Flowable<UserInfoResponse> getUserInfo(boolean useCache);

    Flowable<PlatformsResponse> getVipDayPlatform();

    Flowable<DrawVipMoneyResponse> getVipFreeChip();

    Flowable<VipTaskResponse> isVipTask();

    Flowable<NullData> modifyPersonalData(UpdateUserInfoRequest updateUserInfoRequest);

    Flowable<List<OneKeyTakeBackResponse>> oneKeyTransferOutAllPlatMoney();

    /**
     * platForm is the platform whose VIP-day reward is claimed.
     */
    Flowable<ReceiveResultResponse> pickupVipDay(String platForm);

    Flowable<VipLevelBean> queryVipInfo();

    /**
     * code is placed in the birthday-bonus draw request.
     */
    Flowable<ReceiveResultResponse> receiveBirthdayBonus(String code);

    Flowable<ReceiveSelfGiftResponse> receiveSelfGift();
}
