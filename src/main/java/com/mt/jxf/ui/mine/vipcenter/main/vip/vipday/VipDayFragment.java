/*
 * Shows the VIP-day bonus screen: the amount and level arrive as intent extras, the presenter
 * loads platform tiles into a two-column grid, and a tile click asks the presenter to open a
 * chooser dialog for that tile's category. The choice comes back through onItemSelected, which
 * keeps the chosen code and name, enables the claim button and marks the clicked tile. Claiming
 * sends the intent amount and the chosen code; the result either opens the success dialog fragment
 * or shows one of two tip toasts. selectedIndex, selectedCode and platformName carry state between
 * these steps.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.vipday;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.runtime.utils.DebounceClickListener;
import com.norvonor.sport.ui.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.databinding.FragmentVipDayBinding;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.common.adapter.CommonPlatformTypeListAdapter;
import com.mt.jxf.ui.common.dialog.ChoosePlatformDialog;
import com.mt.jxf.ui.utils.UiUtils;
import com.mt.jxf.ui.widget.DatePickerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@Route(path = "/vipCenter/vipDayFragment")
public class VipDayFragment extends BaseTitleFragment<VipDayContract.VipDayPresenter, FragmentVipDayBinding>
        implements VipDayContract.VipDayView, ChoosePlatformDialog.OnItemSelectListener{

    public Button claimButton; //领取按钮
    public LinearLayout contentLayout;
    public LinearLayout progressLayout;
    public TextView amountText, levelText, subtitleText;//本次领取金额，当前VIP等级
    public RecyclerView recyclerView;
    public DatePickerView datePicker;
    /**
     * -1 means no tile has been clicked yet, in which case onItemSelected keeps the code but
     * refreshes no tile.
     */
    public int selectedIndex = -1;
    /**
     * selectedCode is what the claim submits and also the code the chooser marks; platformName is
     * shown on the success screen.
     */
    public String selectedCode, platformName, amount, level;

    @Nullable
    @Override
    public FragmentVipDayBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentVipDayBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // Without an activity there are no extras, so setup stops before any view is bound.
        if (getActivity() == null) return;

        // Both extras are displayed below; amount is also passed back as the bonus amount when
        // claiming.
        amount = getActivity().getIntent().getStringExtra("amount");
        level = getActivity().getIntent().getStringExtra("level");

        if (getBinding() != null) {
            amountText = getBinding().tvVipDayAmount;
            subtitleText = getBinding().tvVipDayFlow;
            levelText = getBinding().tvVipDayTips;
            recyclerView = getBinding().rvReceiveVipDayAvailablePlatforms;
            claimButton = getBinding().btnVipDayClaimConfirm;
            contentLayout = getBinding().llSingle;
            progressLayout = getBinding().llVipDayPlatform;

            // DebounceClickListener takes a function returning Unit, which is why onClaimClick
            // returns Unit.
            claimButton.setOnClickListener(new DebounceClickListener(this::onClaimClick));
        }

        levelText.setText("您当前是" + level + "可领取吉祥会员日红包");
        amountText.setText("¥" + amount);
    }

    @Override
    public VipDayContract.VipDayPresenter generatePresenter() {
        return new VipDayPresenterImpl();
    }

    @Override
    public boolean isPagingType() {
        return false;
    }

    @Override
    public BaseQuickAdapter getCommonPagingAdapter() {
        // The grid starts empty and is filled by renderPagingData once the presenter has
        // platforms; item clicks go to onPlatformClick.
        CommonPlatformTypeListAdapter adapter = new CommonPlatformTypeListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this::onPlatformClick);
        return adapter;
    }

    @Override
    public int getTitleText() {
        return R.string.vip_day_bonus;
    }

    @Override
    public boolean isRightFunctionVisible() {
        return true;
    }

    @Override
    public int getRightFunctionIcon() {
        return R.drawable.coupons_center_explanation;
    }

    @Override
    public void onRightClick(View view) {
        // Only delegates to the base class.
        super.onRightClick(view);
    }

    @Override
    public void showChoosePlatformDialog(ArrayList<PlatformBean> bonuses) {
        ChoosePlatformDialog dialog = new ChoosePlatformDialog();
        // The chooser reads its title and list from these argument keys and reports the pick back
        // through this fragment's onItemSelected.
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.select_account));
        bundle.putSerializable("platformList", bonuses);
        dialog.setArguments(bundle);
        dialog.setOnItemSelectListener(this);
        addDialogFragmentToContent(dialog, null);
    }

    @Override
    public void showPlatformList() {
        // Called by the presenter before it renders rows: reveals the platform section and
        // attaches the adapter to a two-column grid with item decoration.
        if (progressLayout.getVisibility() == View.GONE) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        UiUtils.addGridItemDecoration(recyclerView, 2, 20, 20, false);
        recyclerView.setAdapter(mCommonPagingAdapter);
    }

    @Override
    public void showClaimResult(String bonusAmount, String time, ReceiveResultResponse response, String errorCode) {
        // An empty errorCode is success: the success dialog fragment is built by route with the
        // VIP-day title, chosen platform name, claim date, amount and result, then replaces the
        // content. The presenter only ever passes empty, 20003 or 20006, each with its own tip
        // string.
        if (TextUtils.isEmpty(errorCode)) {//领取成功
            Fragment fragment = (Fragment) getPostcard("/vipCenter/birthdayBonusReceiveSuccessDialogFragment")
                    .withInt("title", R.string.vip_day_bonus)
                    .withString("platform", platformName)
                    .withString("date", time)
                    .withString("amount", bonusAmount)
                    .withParcelable("receiveResult", response)
                    .navigation();
            replaceContentFragment(fragment, false);
        } else if ("20003".equals(errorCode)) {
            ToastUtils.showCustomToast(requireContext(), getString(R.string.vip_day_claim_tip));

        } else if ("20006".equals(errorCode)) {
            ToastUtils.showCustomToast(requireContext(), getString(R.string.vip_day_claim_tip2));
        }
    }

    @Override
    public void onItemSelected(PlatformBean event) {
        //保存当前被选择的Code，用于领取时提交
        selectedCode = event.getCode();
        platformName = event.getValue();
        // The claim button is enabled only while a non-empty code is chosen.
        claimButton.setEnabled(!TextUtils.isEmpty(selectedCode));

        //刷新当前被选择的子项
        if (selectedIndex != -1 && mCommonPagingAdapter != null) {
            List<Object> list = mCommonPagingAdapter.getData();
            for (int index = 0; index < mCommonPagingAdapter.getData().size(); index++) {
                TransferPlatInfo data = (TransferPlatInfo) list.get(index);
                if (index == selectedIndex) {
                    data.setPlatValue(event.getValue());
                    data.setSelected(true);
                    mCommonPagingAdapter.notifyItemChanged(index);
                } else if (data.isSelected()) {
                    data.setSelected(false);
                    mCommonPagingAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * 平台列表某个子项被点击后的回调
     *
     * @param adapter  列表的适配器
     * @param view     被点击的子项View
     * @param position 被点击的子项位置
     */
    private void onPlatformClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is stored before the dialog opens so the later selection updates the right
        // tile; the current code is passed so the chooser shows it marked.
        selectedIndex = position;
        TransferPlatInfo item = (TransferPlatInfo) adapter.getData().get(position);
        mPresenter.showPlatforms(item.getPlatKey(), selectedCode);
    }

    /**
     * @param v 点击事件的View
     */
    private Unit onClaimClick(View v) {
        // Submits the amount from the intent with the code last chosen in the dialog.
        if (v.getId() == R.id.btn_vip_day_claim_confirm) {
            mPresenter.pickupBonus(amount, selectedCode);
        }
        // Returning null satisfies the Unit return type the listener's function expects.
        return null;
    }
}
