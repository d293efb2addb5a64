/*
 * Shows a red-envelope coupon and lets the user choose a platform account to claim it into. A
 * RED_ENVELOPE_MIX coupon appears as a pager with one page per limitDeposit entry; any other type
 * appears as a single card filled from index 0 of its lists. Platform tiles live in the paging
 * adapter; tapping one records its position and calls selectPlatform. The chosen account comes
 * back through onItemSelected, which stores platformCode and platformName and updates the claim
 * button. Claiming sends the code and amount at currentPage, and showClaimResult broadcasts the
 * use before showing a success dialog.
 */
package com.mt.jxf.ui.mine.coupons.redenvelope;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvonor.runtime.utils.DebounceClickListener;
import com.norvonor.sport.ui.ThemeManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.commonlibrary.utils.DensityUtil;
import com.welvarix.commonlibrary.widget.viewpagertransformer.ScaleInTransformer;
import com.hwangjr.rxbus.RxBus;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.databinding.FragmentReceiveRedEnvelopeCouponBinding;
import com.mt.jxf.event.UsedConcessionaryCouponEvent;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.common.adapter.CommonPlatformTypeListAdapter;
import com.mt.jxf.ui.common.dialog.ChoosePlatformDialog;
import com.mt.jxf.ui.common.dialog.CouponClaimDialog;
import com.mt.jxf.ui.mine.coupons.adapter.CouponPageAdapter;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupons/couponsCenterAreaSub/receiveRedEnvelopeCouponFragment")
public class ReceiveRedEnvelopeCouponFragment extends BaseTitleFragment<ReceiveRedEnvelopeCouponContract.ReceiveRedEnvelopeCouponPresenter, FragmentReceiveRedEnvelopeCouponBinding>
        implements ReceiveRedEnvelopeCouponContract.ReceiveRedEnvelopeCouponView, ChoosePlatformDialog.OnItemSelectListener {

    /**
     * Filled from the "model" argument; the title, setup and platform-type methods all dereference
     * it, so it must be non-null before views are built.
     */
    @Autowired(name = "model")
    public ConcessionaryCouponModel coupon;
    public TextView amountText;
    public TextView waterRequirementText;// 流水需求
    public TextView withdrawRequirementText;// 存款需求
    public TextView depositTimeText;// 存款时间
    public TextView validityText;//有效期
    public Button receiveButton;//领取按钮
    public LinearLayout singleLayout;
    public ViewPager couponPager;
    /**
     * One entry per limitDeposit item, each the same coupon object, so the pager adapter gets the
     * right page count; built only for mixed coupons.
     */
    public ArrayList<ConcessionaryCouponModel> coupons;
    public RecyclerView recyclerView;
    /**
     * Code of the account picked in the platform dialog. A page change clears it, and an empty
     * value leaves the claim button disabled.
     */
    public String platformCode;
    public String platformName;//平台名称，选择
    /**
     * Pager index that picks the entry of couponCode, giftAmount and gameTypes in use; it stays 0
     * for single coupons.
     */
    public int currentPage = 0;
    /**
     * Adapter position of the last tapped platform tile, -1 until one is tapped; onItemSelected
     * marks only this tile.
     */
    public int selectedPosition = -1;

    @Override
    public int getTitleText() {
        if (TextUtils.isEmpty(coupon.getMutualExclusion())) {
            return R.string.red_envelope_coupon;
        } else {
            return R.string.red_envelope_coupon_mix;
        }
    }

    @Override
    public boolean isRightFunctionVisible() {
        return false;
    }

    @Override
    public int getRightFunctionIcon() {
        return R.drawable.coupons_center_explanation;
    }

    /**
     * Binds views, wires the claim button, fills either the pager or the single card, then sets up
     * the platform grid. The view fields are assigned only inside the binding check, so the later
     * steps assume the binding exists.
     */
    @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        ThemeManager.INSTANCE.updateStatusBar(requireActivity());
        FragmentReceiveRedEnvelopeCouponBinding binding = getBinding();
        if (binding != null) {
            amountText = binding.tvAmount;
            waterRequirementText = binding.tvWaterRequirement;
            withdrawRequirementText = binding.tvWithdrawRequirement;
            depositTimeText = binding.tvDepositTime;
            validityText = binding.tvValidity;
            recyclerView = binding.rvPlatform;
            receiveButton = binding.btnReceive;
            singleLayout = binding.llSingleCoupon;
            couponPager = binding.vpCoupon;
            receiveButton.setOnClickListener(new DebounceClickListener(view -> {
                // The values sent are those at currentPage; for example, on page 2 of a mixed
                // coupon, couponCode.get(2) and giftAmount.get(2) are claimed.
                mPresenter.receiveCoupon(platformCode, coupon.getCouponCode().get(currentPage), coupon.getGiftAmount().get(currentPage));
                return null;
            }));
        }

        // Mixed coupons go to the pager, which calls loadPlatforms itself; all other types load
        // platforms here and show the single card.
        if (coupon.getCouponType() == ConcessionaryCouponModel.RED_ENVELOPE_MIX) {
           initCouponPager();
        } else {
            mPresenter.loadPlatforms();
            singleLayout.setVisibility(View.VISIBLE);
            couponPager.setVisibility(View.GONE);
            // currentPage is still 0 on this path, so the single card always shows the first gift
            // amount.
            amountText.setText(String.format(getString(R.string.deposit_unit_yuan), coupon.getGiftAmount().get(currentPage)));//金额
            waterRequirementText.setText(String.format(getString(R.string.receive_concessionary_coupon_water_requirements), coupon.getBetMultiplesDescription().get(0)));//流水
            // A null or "0" first deposit limit hides both the deposit requirement and the deposit
            // time. Any other value, such as "100", shows both, with the time taken from
            // depositTimeStr at index 0.
            if (coupon.getLimitDeposit().get(0) != null && !coupon.getLimitDeposit().get(0).equals("0")) {
                withdrawRequirementText.setText(String.format(getString(R.string.receive_withdraw_requirements), coupon.getLimitDeposit().get(0)));
                depositTimeText.setText("存款时间:" + coupon.getDepositTimeStr().get(0));
                withdrawRequirementText.setVisibility(View.VISIBLE);
                depositTimeText.setVisibility(View.VISIBLE);
            } else {
                withdrawRequirementText.setVisibility(View.GONE);
                depositTimeText.setVisibility(View.GONE);
            }

            validityText.setText("有限期" + ":" + coupon.getEffectiveStartTimeStr() + "至" + coupon.getEffectiveEndTimeStr());
        }


        // The grid is set up for both coupon kinds and shows the paging adapter's platform tiles
        // two per row, with spacing values 20 and 20 handed to UiUtils.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        UiUtils.addGridItemDecoration(recyclerView, 2, 20, 20, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mCommonPagingAdapter);
    }

    /**
     * The adapter starts empty. A tap stores the tile position for onItemSelected and passes the
     * tile's platKey with the current platformCode to selectPlatform. Items are cast to
     * TransferPlatInfo, so the adapter must hold only that type.
     */
    @Override
    public BaseQuickAdapter getCommonPagingAdapter() {
        CommonPlatformTypeListAdapter commonPlatformTypeListAdapter = new CommonPlatformTypeListAdapter(new ArrayList<>());
        commonPlatformTypeListAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            selectedPosition = i;
            TransferPlatInfo transferPlatInfo = (TransferPlatInfo) baseQuickAdapter.getData().get(i);
            mPresenter.selectPlatform(transferPlatInfo.getPlatKey(), platformCode);
        });
        return commonPlatformTypeListAdapter;
    }

    @Override
    public boolean isPagingType() {
        return false;
    }

    /**
     * Posts UsedConcessionaryCouponEvent with this coupon on RxBus before the dialog appears. The
     * currency symbol is prefixed to reward, and platformName fills the message. The dialog
     * ignores outside taps, and both of its buttons close this screen.
     */
    @Override
    public void showClaimResult(ReceiveResultResponse response, String reward) {
        //通知礼金已领取
        UsedConcessionaryCouponEvent usedConcessionaryCouponEvent = new UsedConcessionaryCouponEvent(coupon);
        RxBus.get().post(usedConcessionaryCouponEvent);
        addDialogFragmentToContent(new CouponClaimDialog.Builder()
                        .setImageResId(R.mipmap.dialog_common_success)
                        .setTitle(getString(R.string.received_successfully))
                        .setAmount(getString(R.string.rmb_symbol) + reward)
                        .setMessage(String.format(getString(R.string.deposit_discount_used_successfully), platformName))
                        .setRightButtonText(getString(R.string.confirm))
                        .setLeftButtonText(getString(R.string.go_gaming))
                        .setLeftButtonListener2(v -> {
                            // Closes this screen first, then brings the main screen to the front
                            // at tab 0. FLAG_ACTIVITY_REORDER_TO_FRONT reuses a running main
                            // activity instead of stacking a new one.
                            finishView();
                            ARouter.getInstance().build("/main/main").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).withInt("start_tab_index", 0)
                                    .navigation(requireActivity());
                        })
                        .setRightButtonListener2(v -> finishView())
                        .setCanceledOnTouchOutside(false)
                        .build(),
                null);
    }

    @Nullable
    @Override
    public FragmentReceiveRedEnvelopeCouponBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentReceiveRedEnvelopeCouponBinding.inflate(inflater, container, false);
    }

    @Override
    public ReceiveRedEnvelopeCouponContract.ReceiveRedEnvelopeCouponPresenter generatePresenter() {
        return new ReceiveRedEnvelopeCouponPresenterImpl();
    }

    /**
     * Passes the list to ChoosePlatformDialog as a Serializable argument under the select_account
     * title, and registers this fragment as its listener, so the choice arrives in onItemSelected.
     */
    @Override
    public void showPlatformDialog(ArrayList<PlatformBean> platformBeans) {
        ChoosePlatformDialog choosePlatformDialog = new ChoosePlatformDialog();
        Bundle args = new Bundle();
        args.putString("title", getString(R.string.select_account));
        args.putSerializable("platformList", platformBeans);
        choosePlatformDialog.setArguments(args);
        choosePlatformDialog.setOnItemSelectListener(this);
        addDialogFragmentToContent(choosePlatformDialog, null);
    }

    /**
     * Mixed coupons report the game type of the current page, others their first; for example,
     * page 1 of a mixed coupon returns gameTypes.get(1).
     */
    @Override
    public String getPlatformType() {
        if (coupon.getCouponType() == ConcessionaryCouponModel.RED_ENVELOPE_MIX) {
            return coupon.getGameTypes().get(currentPage);
        } else {
            return coupon.getGameTypes().get(0);
        }
    }

    /**
     * Sizes the pager to 183dp with 10dp page margins and keeps two pages on each side alive. It
     * then loads platforms for page 0, before any page change fires.
     */
    private void initCouponPager() {
        couponPager.setVisibility(View.VISIBLE);
        singleLayout.setVisibility(View.GONE);
        coupons = new ArrayList<>();
        for (int i = 0; i < coupon.getLimitDeposit().size(); i++) {
            coupons.add(coupon);
        }

        CouponPageAdapter couponPageAdapter = new CouponPageAdapter(coupons);
        couponPager.setPageMargin(DensityUtil.dp2px(getContext(), 10f));
        couponPager.getLayoutParams().height = DensityUtil.dp2px(getContext(), 183f);
        couponPager.setPageTransformer(true, new ScaleInTransformer());
        couponPager.setOffscreenPageLimit(2);
        couponPager.setAdapter(couponPageAdapter);
        mPresenter.loadPlatforms();
        couponPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // A page change reloads platforms for the new page's game type and clears the previous
            // account, so a choice made on one page is never claimed with another page's coupon
            // code.
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                mPresenter.loadPlatforms();
                platformCode = "";
                platformName = "";
                // platformCode was just cleared, so this always disables the button until a new
                // account is chosen.
                receiveButton.setEnabled(!TextUtils.isEmpty(platformCode));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 选择平台
     */
    @Override
    public void onItemSelected(PlatformBean platformBean) {
        if (platformBean != null) {
            platformCode = platformBean.getCode();
            platformName = platformBean.getValue();
            receiveButton.setEnabled(!TextUtils.isEmpty(platformCode));
            // Tile marking runs only after a tile was tapped. The tapped tile takes the account's
            // value and is selected, and any other selected tile is cleared, so only that tile
            // stays marked. Only rows that changed are notified.
            if (selectedPosition != -1 && mCommonPagingAdapter != null) {
                List<Object> data = mCommonPagingAdapter.getData();
                for (int i = 0; i < mCommonPagingAdapter.getData().size(); i++) {
                    TransferPlatInfo platInfo = (TransferPlatInfo) data.get(i);
                    if (i == selectedPosition) {
                        platInfo.setPlatValue(platformBean.getValue());
                        platInfo.setSelected(true);

                        mCommonPagingAdapter.notifyItemChanged(i);
                    } else {
                        if (platInfo.isSelected()) {
                            platInfo.setSelected(false);
                            mCommonPagingAdapter.notifyItemChanged(i);
                        }
                    }

                }
            }
        }
    }
}
