/*
 * Screen for claiming a birthday bonus, driven by a presenter that calls back with the state to
 * show. The single action button's label decides what a tap does: open a date picker to set the
 * birthday, start a deposit, or claim the bonus for the selected account code. Tapping a platform
 * in the grid records its position and asks the presenter to check it. The account then chosen in
 * the platform dialog sets selectedCode and marks that grid item. Deposit events arrive through
 * observed LiveData and open either the native recharge page or a web URL.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.birthdaybonus;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvonor.runtime.extension.event.Event;
import com.norvonor.runtime.utils.DebounceClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.databinding.FragmentBirthdayBonusBinding;
import com.mt.jxf.manager.DepositTypeAndUrl;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.common.adapter.CommonPlatformTypeListAdapter;
import com.mt.jxf.ui.common.dialog.ChoosePlatformDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.RechargeWithdrawActivity;
import com.mt.jxf.ui.utils.UiUtils;
import com.mt.jxf.ui.utils.WebNavigator;
import com.mt.jxf.ui.widget.DatePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

/**
 * 生日礼金
 */
@Route(path = "/vipCenter/birthdayBonusFragment")
public class BirthdayBonusFragment
        extends BaseTitleFragment<BirthdayBonusContract.BirthdayBonusPresenter, FragmentBirthdayBonusBinding>
        implements BirthdayBonusContract.BirthdayBonusView, ChoosePlatformDialog.OnItemSelectListener {

    public TextView reminderText, amountText, descriptionText;
    public LinearLayout infoLayout, contentLayout;
    public RecyclerView recyclerView;
    public Button actionButton;

    public DatePickerView datePicker;

    /**
     * Set only in onItemSelected from the platform dialog; claiming requires a non-empty
     * selectedCode.
     */
    public String selectedCode, selectedName;
    /**
     * Index of the last tapped grid platform; -1 means none has been tapped, and a dialog choice
     * then updates no grid item.
     */
    public int selectedPosition = -1;

    /**
     * The adapter data is cast to TransferPlatInfo, so the grid must hold only that type.
     * selectedCode is null until a dialog choice has been made.
     */
    private void onPlatformItemClick(BaseQuickAdapter adapter, View v, int position) {
        selectedPosition = position;
        TransferPlatInfo platInfo = (TransferPlatInfo) adapter.getData().get(position);
        mPresenter.checkBonusForPlatform(platInfo.getPlatKey(), selectedCode);
    }

    /**
     * The action depends on the button's text matching a string resource set by the show methods,
     * so those labels and these comparisons must stay in step. Returns null as the Unit that the
     * listener function expects.
     */
    private Unit onClaimClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_birthday_bonus_claim_confirm) {
            String text = actionButton.getText().toString();
            if (TextUtils.equals(text, getString(R.string.complete_birthday_info))) {
                // The picker is created on the first tap and reused afterwards.
                if (datePicker == null) {
                    datePicker = new DatePickerView();
                    datePicker.init(0, getActivity(), new DatePickerView.OnTimeSelectListenerAdapter() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String t = TimeUtils.date2String(date, "yyyy-MM-dd");
                            mPresenter.setBirthday(t);
                        }
                    });
                }
                datePicker.show();
            } else if (TextUtils.equals(text, getString(R.string.birthday_bonus_go_to_deposit))) {
                mPresenter.goToDeposit();
            } else {
                if (!TextUtils.isEmpty(selectedCode))
                    mPresenter.receiveBirthdayBonus(selectedCode);
                else
                    showErrorMsg(R.string.pls_select_account);
            }

        }
        return null;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // The show methods read these fields, so they depend on this binding step having run.
        if (getBinding() != null) {
            amountText = getBinding().tvBirthdayBonusAmount;
            descriptionText = getBinding().tvBirthdayBonusFlow;
            reminderText = getBinding().tvBirthdayBonusTips;
            recyclerView = getBinding().rvReceiveBirthdayBonusAvailablePlatforms;
            actionButton = getBinding().btnBirthdayBonusClaimConfirm;
            infoLayout = getBinding().llSingle;
            contentLayout = getBinding().llBirthdayBonusPlatform;

            actionButton.setOnClickListener(new DebounceClickListener(this::onClaimClick));
        }


    }

    @Override
    public int getRightFunctionIcon() {
        return R.drawable.coupons_center_explanation;
    }

    @Override
    public boolean isRightFunctionVisible() {
        // An explanation icon is supplied, but the right-side function stays hidden.
        return false;
    }

    @Override
    public boolean isPagingType() {
        return false;
    }

    @Override
    public int getTitleText() {
        return R.string.vip_birthday_bonus;
    }

    @Override
    public void showGoToDepositState() {
        // Each state method first turns off pull-to-refresh, when that layout exists.
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setEnabled(false);
        reminderText.setText(getString(R.string.pls_deposit_and_upgrade_level1_reminder));
        // With this label, the next tap calls goToDeposit.
        actionButton.setText(R.string.birthday_bonus_go_to_deposit);
    }

    @Override
    public void showReceivableBonus(String t, String selectedCode, String selectedName, String key, String amount) {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setEnabled(false);
        reminderText.setText(getString(R.string.birthday_bonus_tip_0, selectedName));
        // The amount is shown exactly as given after a yuan sign, with no number formatting.
        amountText.setText("¥" + amount);
        descriptionText.setText(getString(R.string.birthday_bonus_tip_1));
        // With this label, a tap claims the bonus, or shows an error if no account has been chosen
        // yet.
        actionButton.setText(R.string.receive_immediately);
    }

    @Override
    public void showBonusReceived(String t, String selectedCode, String selectedName, String key, String amount) {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setEnabled(false);
        reminderText.setText(getString(R.string.birthday_bonus_tip_0, t));
        amountText.setText("¥" + selectedName);
        descriptionText.setText(getString(R.string.get_birthday_bonus_tip, key, amount));
        // Hiding the button removes the only claim action from this screen.
        actionButton.setVisibility(View.GONE);
    }

    @Override
    public void showIncompleteData() {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setEnabled(false);
        reminderText.setText(getString(R.string.incomplete_data_reminder));
        // With this label, the next tap opens the date picker.
        actionButton.setText(R.string.complete_birthday_info);
    }

    @Override
    public void showPlatformList() {
        if (contentLayout.getVisibility() == View.GONE) contentLayout.setVisibility(View.VISIBLE);
        // Two-column grid with spacing values of 20, set up each time this method is called.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        UiUtils.addGridItemDecoration(recyclerView, 2, 20, 20, false);
        recyclerView.setAdapter(mCommonPagingAdapter);
    }

    @Override
    public void observeDepositEvents(LiveData<Event<DepositTypeAndUrl>> depositEvent) {
        depositEvent.observe(this, new Observer<Event<DepositTypeAndUrl>>() {
            @Override
            public void onChanged(Event<DepositTypeAndUrl> depositTypeAndUrlEvent) {
                // Null events and null consumed payloads are ignored.
                if (depositTypeAndUrlEvent != null) {
                    DepositTypeAndUrl result = depositTypeAndUrlEvent.consume();
                    if (result != null) {
                        // A native deposit opens the recharge-withdraw route on its recharge type.
                        // Otherwise a non-empty URL opens with its open type, and an empty or null
                        // URL does nothing.
                        if (result.isNativeApp()) {
                            ARouter.getInstance().build("/mine/rechargeWithdrawMain")
                                    .withInt("type", RechargeWithdrawActivity.RECHARGE).navigation();
                        } else {
                            String url = result.getOpenUrl();
                            if (url != null && !url.isEmpty()) {
                                WebNavigator.openUrl(requireContext(), result.getOpenType(), url);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showPlatformChooser(ArrayList<PlatformBean> platformBeanResponse) {
        ChoosePlatformDialog dialog = new ChoosePlatformDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.select_account));
        // The list reaches the dialog as a Serializable argument, and the choice returns through
        // onItemSelected.
        bundle.putSerializable("platformList", platformBeanResponse);
        dialog.setArguments(bundle);
        dialog.setOnItemSelectListener(this);
        addDialogFragmentToContent(dialog, null);
    }

    @Override
    public void onItemSelected(PlatformBean bean) {
        selectedCode = bean.getCode();
        selectedName = bean.getValue();
        // The claim button is enabled only when the chosen bean has a non-empty code.
        actionButton.setEnabled(!TextUtils.isEmpty(selectedCode));
        // Keeps at most one grid item selected and refreshes only the rows that change. For
        // example, with selectedPosition 2, item 2 takes the chosen account name and is marked.
        // Item 0 is unmarked if it was selected, and unselected items are left alone.
        if (selectedPosition != -1 && mCommonPagingAdapter != null) {
            List<Object> platformList = mCommonPagingAdapter.getData();
            for (int index = 0; index < mCommonPagingAdapter.getData().size(); index++) {
                TransferPlatInfo platformObject = (TransferPlatInfo) platformList.get(index);
                if (index == selectedPosition) {
                    platformObject.setPlatValue(bean.getValue());
                    platformObject.setSelected(true);
                    mCommonPagingAdapter.notifyItemChanged(index);
                } else if (platformObject.isSelected()) {
                    platformObject.setSelected(false);
                    mCommonPagingAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public void showReceiveSuccess(String amount, String date, ReceiveResultResponse bonusResponse) {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setEnabled(false);
        // The success fragment replaces this content and receives the selected account name, date,
        // amount and claim result.
        replaceContentFragment((Fragment) getPostcard("/vipCenter/birthdayBonusReceiveSuccessDialogFragment")
                .withInt("title", R.string.vip_birthday_bonus)
                .withString("platform", selectedName)
                .withString("date", date)
                .withString("amount", amount)
                .withParcelable("receiveResult", bonusResponse)
                .navigation(), false);
    }

    @Override
    public BaseQuickAdapter getCommonPagingAdapter() {
        // Starts with an empty list and routes item taps to onPlatformItemClick.
        BaseQuickAdapter adapter = new CommonPlatformTypeListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this::onPlatformItemClick);
        return adapter;
    }

    @Nullable
    @Override
    public FragmentBirthdayBonusBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching to the container, as fragment views are attached later.
        return FragmentBirthdayBonusBinding.inflate(inflater, container, false);
    }

    @Override
    public BirthdayBonusContract.BirthdayBonusPresenter generatePresenter() {
        // Each call creates a new presenter instance.
        return new BirthdayBonusPresenterImpl();
    }
}
