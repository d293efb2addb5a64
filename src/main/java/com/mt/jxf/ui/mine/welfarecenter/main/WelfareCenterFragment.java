/*
 * Shows the welfare centre as a list whose rows come from the presenter's record query. A tap on a
 * row's action button becomes either a presenter call or ARouter navigation, chosen by the row's
 * type. The two claimable types require status 0, and the others require
 * LoginManager.isLoggedIn(true, false). VIP level and amount, cached by renderVipInfo, are
 * forwarded to the VIP day page. A deposit LiveData handed in by the presenter is observed to open
 * either the native recharge page or a web page.
 */
package com.mt.jxf.ui.mine.welfarecenter.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvonor.runtime.extension.event.Event;
import com.norvonor.sport.ui.ThemeManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipLevelBean;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipTaskResponse;
import com.mt.jxf.data.model.accountcenter.welfarecenter.entity.WelfareRecordResponse;
import com.mt.jxf.databinding.FragmentWelfareCenterBinding;
import com.mt.jxf.manager.DepositTypeAndUrl;
import com.mt.jxf.manager.LoginManager;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.common.dialog.CommonTipDialog;
import com.mt.jxf.ui.common.dialog.CouponClaimDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.RechargeWithdrawActivity;
import com.mt.jxf.ui.mine.vipcenter.main.vip.model.VipCenterLevelInfoModel;
import com.mt.jxf.ui.mine.vipcenter.mapper.VipCenterMapper;
import com.mt.jxf.ui.mine.welfarecenter.adapter.WelfareCenterAdapter;
import com.mt.jxf.ui.utils.WebNavigator;

import java.util.List;
import java.util.Objects;

/**
 * 福利中心界面
 *
 */
@Route(path = "/welfareCenter/welfareCenterFragment")
public class WelfareCenterFragment extends BaseTitleFragment<WelfareCenterContract.WelfareCenterPresenter, FragmentWelfareCenterBinding>
        implements WelfareCenterContract.WelfareCenterView {

    /** VIP 日金额*/
    public String vipAmount;
    /** VIP 等级*/
    public String vipLevel;

    @Override
    public int getTitleText() {
        return R.string.welfare_center;
    }

    @Override
    public BaseQuickAdapter getCommonPagingAdapter() {
        // Child clicks from every row go to onActionClick, which reads the tapped row back from
        // the adapter's data by position.
        WelfareCenterAdapter adapter = new WelfareCenterAdapter();
        adapter.setOnItemChildClickListener(this::onActionClick);
        return adapter;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        ThemeManager.INSTANCE.updateStatusBar(requireActivity());
        // Pull-to-refresh is switched off, so the list changes only when the presenter pushes
        // records again, for example after a claim re-runs onInit; the null check covers a layout
        // without the refresh view.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setEnabled(false);

    }

    @Nullable
    @Override
    public FragmentWelfareCenterBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentWelfareCenterBinding.inflate(inflater, container, false);
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.empty_view;
    }

    /**
     * 处理列表项上的点击事件
     */
    private void onActionClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every row in the adapter data is a WelfareRecordResponse.
        WelfareRecordResponse item = (WelfareRecordResponse) adapter.getData().get(position);
        // Taps on child views other than the action button do nothing.
        if (view.getId() == R.id.tv_welfare_action) {
            // Types not listed, such as 6, do nothing. Example: type 1 with status 0 calls
            // receiveAllRebates, while type 1 with any other status is ignored.
            switch (item.getType()) {
                case 1: // 一键返水
                    if (item.getStatus() == 0)
                        mPresenter.receiveAllRebates();
                    break;
                case 2: // VIP 专享彩金
                    if (item.getStatus() == 0)
                        mPresenter.claimVipFreeChip();
                    break;
                case 3: // VIP 日
                    // vipAmount and vipLevel stay null until renderVipInfo has run, so a tap
                    // before the VIP queries return passes null extras.
                    if (LoginManager.isLoggedIn(true, false))
                        ARouter.getInstance()
                                .build("/vipCenter/vipDay")
                                .withString("amount", vipAmount)
                                .withString("level", vipLevel)
                                .navigation();
                    break;
                case 4: // 会员生日礼金
                    if (LoginManager.isLoggedIn(true, false))
                        ARouter.getInstance().build("/vipCenter/birthdayBonus").navigation();
                    break;
                case 5: // 积分兑换
                    if (LoginManager.isLoggedIn(true, false))
                        ARouter.getInstance()
                                .build("/promoCenter/coinExchange")
                                .navigation();
                    break;
                case 7: // 每日签到
                    if (LoginManager.isLoggedIn(true, false))
                        ARouter.getInstance().build("/promoCenter/dailyCheckIn").navigation();
                    break;
                case 8: // 优惠券
                    if (LoginManager.isLoggedIn(true, false))
                        ARouter.getInstance().build("/coupons/couponsCenter").navigation();
                    break;
                // Types 8 and 9 open the same coupons route; 9 adds type 1 as an int extra.
                case 9: // 优惠券中心（类型 1）
                    if (LoginManager.isLoggedIn(true, false))
                        ARouter.getInstance().build("/coupons/couponsCenter")
                                .withInt("type", 1)
                                .navigation();
                    break;
                case 10: // 充值
                    if (LoginManager.isLoggedIn(true, false))
                        mPresenter.recharge();
                    break;
                case 11: // 充值优惠自助领取
                    if (LoginManager.isLoggedIn(true, false))
                        ARouter.getInstance().build("/promoCenter/selfDepositDiscount").navigation();
                    break;
            }
        }
    }

    @Override
    public WelfareCenterContract.WelfareCenterPresenter generatePresenter() {
        return new WelfareCenterPresenterImpl();
    }

    /**
     * 显示优惠券对话框
     */
    private void showCouponClaimDialog(int icon, String title, String message, String strBottomOneButton, String strBottomTwoButton, View.OnClickListener daBottomTwoButton) {
        CouponClaimDialog.Builder builder = new CouponClaimDialog.Builder()
                .setImageResId(icon)
                .setTitle(title)
                .setMessage(message);
        // One button only when the first label is non-empty and the second is empty; otherwise
        // left and right labels and the right listener are set as given, even null. Example:
        // showResultDialog passes i_got_it and null, giving a single button.
        if ( !TextUtils.isEmpty(strBottomOneButton) && TextUtils.isEmpty(strBottomTwoButton) ) {
            builder.setSingleBottomButton(strBottomOneButton);
        } else {
            builder.setLeftButtonText(strBottomOneButton)
                    .setRightButtonText(strBottomTwoButton)
                    .setRightButtonListener2(daBottomTwoButton);
        }
        addDialogFragmentToContent(builder.build(), null);
    }

    @Override
    public void observeDepositEvent(LiveData<Event<DepositTypeAndUrl>> event) {
        // The fragment is the lifecycle owner, so LiveData stops delivering once it is destroyed.
        event.observe(this, new Observer<Event<DepositTypeAndUrl>>() {
            @Override
            public void onChanged(Event<DepositTypeAndUrl> event) {
                if (event != null) {
                    // A null event, or a null result from consume(), means there is nothing to act
                    // on.
                    DepositTypeAndUrl depositTypeAndUrl = event.consume();
                    if (depositTypeAndUrl != null) {
                        // Native deposits open the in-app recharge screen with type RECHARGE;
                        // otherwise a non-empty URL is opened by WebNavigator with the event's
                        // open type, and a null or empty URL is ignored.
                        if (depositTypeAndUrl.isNativeApp()) {
                            // 原生充值页面
                            ARouter.getInstance()
                                    .build("/mine/rechargeWithdrawMain")
                                    .withInt("type", RechargeWithdrawActivity.RECHARGE)
                                    .navigation();
                        } else {
                            // 打开 web 充值页面
                            String url = depositTypeAndUrl.getOpenUrl();
                            if (url != null && !url.isEmpty()) {
                                WebNavigator.openUrl(requireContext(), depositTypeAndUrl.getOpenType(),
                                        url);
                            }
                        }
                    }
                }

            }
        });
    }

    @Override
    public void showRebateReminder(CharSequence message, String buttonText) {
        // buttonText is not used here: the dialog always shows i_got_it as its one button, and the
        // message goes through setDescSpan so its spans are kept.
        CommonTipDialog reminderDialog = new CommonTipDialog.Builder()
                .setTitle(getString(R.string.one_key_rebate_reminder))
                .setDescSpan(message)
                .setBottomOneButton(getString(R.string.i_got_it))
                .build();
        addDialogFragmentToContent(reminderDialog, null);
    }

    @Override
    public void renderVipInfo(VipLevelBean vipLevel, VipTaskResponse vipTask) {
        // Returns early when detached, because the mapper needs a Context.
        if (getContext() == null) return;

        List<VipCenterLevelInfoModel> modelList = VipCenterMapper.buildLevelInfoList(getContext(), vipLevel, vipTask);
        // The VIP name is parsed into an index into the mapped list, and requireNonNull throws on
        // a null name; the chosen model supplies the level and amount cached for type 3 taps.
        VipCenterLevelInfoModel model = modelList.get(VipCenterMapper.parseVipLevel(Objects.requireNonNull(vipLevel.getVipName())));

        this.vipLevel = model.vipDayCurrentLevel;
        this.vipAmount = model.vipDayAmount;
    }

    @Override
    public void showResultDialog(int icon, String title, String message) {
        // The second label is null, so showCouponClaimDialog always takes its single-button
        // branch.
        showCouponClaimDialog(icon, title, message, getString(R.string.i_got_it), null, null);
    }
}
