/*
 * Pairs the VIP privilege view with its presenter. The presenter claims the free chip, runs self
 * upgrade and claims the self gift. The view receives level and task data, success callbacks and a
 * generic dialog built from an icon, a title and content.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip;

import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipLevelBean;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipTaskResponse;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

public interface VipCenterContract {

    interface VipCenterPrivilegeView extends BaseView {

        /**
         * Gets level and task data together, because the presenter zips the two requests into one
         * emission.
         */
        void showVipInfo(VipLevelBean vipLevelBean, VipTaskResponse vipTaskResponse);

        // 领取免费筹码成功后，回调 view
        void onFreeChipReceived();

        // 通用弹窗
        void showDialog3(int drawableId, String title, String content);

        void onSelfGiftReceived();
    }

    interface VipCenterPrivilegePresenter extends IPresenter<VipCenterPrivilegeView> {

        // 领取免费筹码
        void drawFreeChip();

        // vip 自主晋级
        void selfUpgrade();

        // 领取自助礼金
        void receiveSelfGift();
    }
}
