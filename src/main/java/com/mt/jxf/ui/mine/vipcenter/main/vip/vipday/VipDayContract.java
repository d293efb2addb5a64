/*
 * Defines the VIP-day screen's two sides: the presenter loads platforms, opens a chooser for one
 * category with a code marked, and claims the bonus with a platform code; the view shows the
 * platform grid, the chooser dialog and the claim result.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.vipday;

import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

import java.util.ArrayList;

public interface VipDayContract {

    interface VipDayView extends BaseView {
        // 渲染可选平台
        void showPlatformList();

        // 显示选择平台的弹窗
        void showChoosePlatformDialog(ArrayList<PlatformBean> bonuses);

        // 领取结果
        void showClaimResult(String bonusAmount, String time, ReceiveResultResponse response, String errorCode);
    }

    interface VipDayPresenter extends IPresenter<VipDayView> {
        // 加载可选平台列表
        void loadPlatforms();

        // 显示平台选择列表
        void showPlatforms(String categoryKey, String checkedId);

        // 领取活动
        void pickupBonus(String bonusAmount, String platCode);
    }
}
