package com.mt.jxf.data.model.promocenter.checkin;

import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInAutoStateResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInTransferInitResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;

import io.reactivex.Flowable;

/**
 * Check-in, monthly query and weekly query all return the same CheckInResponse type. The transfer
 * returns ReceiveResultResponse from the coupons package, and its amount goes in as a string,
 * unchanged.
 */
public interface DailyCheckInDataSource {

    /**
     * 每日签到
     *
     * @return flowable
     */
    Flowable<CheckInResponse> checkIn();

    /**
     * /查询每日签到月签到
     *
     * @return flowable
     */
    Flowable<CheckInResponse> queryCheckIn();

    /**
     * 查询每日签到周签到
     *
     * @return flowable
     */
    Flowable<CheckInResponse> queryWeekCheckIn();

    /**
     * 签到转账初始数据（签到余额、游戏平台列表）
     *
     * @return flowable
     */
    Flowable<CheckInTransferInitResponse> getCheckInBalanceAndPlatforms();

    /**
     * 签到自助洗码转账
     *
     * @param remit      转账金额
     * @param plat_value 游戏平台
     * @return flowable
     */
    Flowable<ReceiveResultResponse> transferSelfHelpCheckIn(String remit, String plat_value);


    /**
     * 签到状态
     *
     * @return flowable
     */
    Flowable<CheckInAutoStateResponse> checkSignState();

}
