/*
 * Contract between the welfare centre fragment and its presenter. The presenter loads data and
 * carries out the claim, rebate and deposit actions. It then calls back into the view to register
 * the deposit observer, show result or reminder dialogs, and hand over the VIP details.
 */
package com.mt.jxf.ui.mine.welfarecenter.main;

import androidx.lifecycle.LiveData;

import com.norvonor.runtime.extension.event.Event;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipLevelBean;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipTaskResponse;
import com.mt.jxf.manager.DepositTypeAndUrl;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

/**
 * 福利中心接口类
 *
 */
public interface WelfareCenterContract {

    /**
     * Callbacks driven by the presenter; in the implementation shown, observeDepositEvent is
     * called on every onInit, and renderVipInfo is called once both VIP queries have returned.
     */
    interface WelfareCenterView extends BaseView {

        /**
         * 打开充值页面
         */
        void observeDepositEvent(LiveData<Event<DepositTypeAndUrl>> event);

        /**
         * 显示一键返水的提示
         */
        void showRebateReminder(CharSequence message, String buttonText);

        /**
         * 更新 VIP 等级信息
         */
        void renderVipInfo(VipLevelBean vipLevel, VipTaskResponse vipTask);

        /**
         * 显示结果对话框
         */
        void showResultDialog(int icon, String title, String message);
    }

    /**
     * Actions forwarded from list-row taps; results come back through the view callbacks, never as
     * return values.
     */
    interface WelfareCenterPresenter extends IPresenter<WelfareCenterContract.WelfareCenterView>  {

        /**
         * 领取VIP专享彩金
         */
        void claimVipFreeChip();

        /**
         * 充值
         */
        void recharge();

        /**
         * 一键返水
         */
        void receiveAllRebates();
    }
}
