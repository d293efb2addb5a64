/*
 * Fills the withdrawal-success screen from two variables: the fragment supplies the amount, fee
 * and expected-USDT text, and the bank card model supplies the account text and whether the USDT
 * rows show. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and rewrites only the views whose
 * source bit is set. Bit 0x4 forces a full pass, and it is the only value left by invalidateAll,
 * which the constructor calls so the first pass covers both variables even while they are null.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class FragmentSuccessfulWithdrawalBindingImpl extends FragmentSuccessfulWithdrawalBinding  {

    /**
     * No included layouts are registered here; the toolbar include at slot 7 is bound instead by
     * CommentHeaderToolbarBinding.bind in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, using slots 7 to 19; slot 0 is the
        // root, and slots 1 to 6 are the six views with bound expressions, which carry no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.statusBar, 8);
        sViewsWithIds.put(R.id.successful_withdrawal_iv1, 9);
        sViewsWithIds.put(R.id.successful_withdrawal_tv1, 10);
        sViewsWithIds.put(R.id.tvTimerReminder, 11);
        sViewsWithIds.put(R.id.rlStatus, 12);
        sViewsWithIds.put(R.id.tvStatusTitle, 13);
        sViewsWithIds.put(R.id.tvStatusContent, 14);
        sViewsWithIds.put(R.id.ctlWithdrawalInfoContainer, 15);
        sViewsWithIds.put(R.id.tvWithdrawalAccountTitle, 16);
        sViewsWithIds.put(R.id.tvWithdrawalAmountTitle, 17);
        sViewsWithIds.put(R.id.btnConfirm, 18);
        sViewsWithIds.put(R.id.btnContactCS, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSuccessfulWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots: one root, six bound views and thirteen views with ids, matching
        // the highest index used, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSuccessfulWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because neither variable is observable; the cast slots must line
        // up with the parent constructor's parameter order, for example slot 6 is tvExpectUSDT and
        // slot 1 is tvWithdrawalAccount.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , bindings[7] != null ? CommentHeaderToolbarBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the six bound views had their tags used to find them during mapBindings;
        // clearing them here leaves those tags free.
        this.mboundView0.setTag(null);
        this.tvExpectUSDT.setTag(null);
        this.tvExpectUSDTTitle.setTag(null);
        this.tvNetworkFeeUSDT.setTag(null);
        this.tvNetworkFeeUSDTTitle.setTag(null);
        this.tvWithdrawalAccount.setTag(null);
        this.tvWithdrawalAmount.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Without this, mDirtyFlags would stay at its initial all-ones value and no rebind would
        // be requested until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x5 and 0x6), so the next
                // pass refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a variable changed since the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id; an id this layout does not declare returns false so the caller
        // knows nothing was set.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessfulFragment) variable);
        }
        else if (BR.bankModel == variableId) {
            setBankModel((com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessfulFragment Fragment) {
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new value.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        // Only schedules a pass; the views are not updated until executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setBankModel(@Nullable com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel BankModel) {
        this.mBankModel = BankModel;
        synchronized(this) {
            // Bit 0x2 selects the bank-model branch through mask 0x6 and leaves the fragment texts
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bankModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither bound variable is observable, so no local field is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // sets a fresh bit and gets a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessfulFragment fragment = mFragment;
        java.lang.String stringValueOfFragmentWithdrawAmountJavaLangString = null;
        java.lang.String stringValueOfFragmentNetworkFeeJavaLangString = null;
        java.lang.String stringValueOfBankModelGetHintInfoJavaLangStringonConcatenate = null;
        boolean bankModelShowUsdtAndUbit = false;
        com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel bankModel = mBankModel;
        java.lang.String bankModelHintInfo = null;
        java.lang.String fragmentWithdrawAmount = null;
        java.lang.String fragmentUsdtActualAmountText = null;
        java.lang.String fragmentNetworkFee = null;
        java.lang.String bankModelBankName = null;

        // Mask 0x5 is the fragment bit plus the full-pass bit; for example setFragment alone gives
        // flags 0x1, so 0x1 & 0x5 is non-zero while 0x1 & 0x6 is zero and the bank views stay
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null fragment the three strings stay null, and the concatenations below
                // give "null元" and "nullUSDT" because Java renders null as the text null.
                if (fragment != null) {
                    // read fragment.usdtActualAmountText
                    fragmentUsdtActualAmountText = fragment.usdtActualAmountText;
                    // read fragment.withdrawAmount
                    fragmentWithdrawAmount = fragment.withdrawAmount;
                    // read fragment.networkFee
                    fragmentNetworkFee = fragment.networkFee;
                }

                // read fragment.withdrawAmount.concat("元")
                stringValueOfFragmentWithdrawAmountJavaLangString = fragmentWithdrawAmount + "元";
                // read fragment.networkFee.concat("USDT")
                stringValueOfFragmentNetworkFeeJavaLangString = fragmentNetworkFee + "USDT";
        }
        // Mask 0x6 is the bank-model bit plus the full-pass bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the flag stays false and the account text becomes "nullnull",
                // since both parts are null when concatenated.
                if (bankModel != null) {
                    // read bankModel.hintInfo
                    bankModelHintInfo = bankModel.getHintInfo();
                    // read bankModel.showUsdtAndUbit()
                    bankModelShowUsdtAndUbit = bankModel.showUsdtAndUbit();
                    // read bankModel.bankName
                    bankModelBankName = bankModel.getBankName();
                }


                // read bankModel.bankName.concat(bankModel.hintInfo)
                stringValueOfBankModelGetHintInfoJavaLangStringonConcatenate = bankModelBankName + bankModelHintInfo;
        }
        // The same showUsdtAndUbit result drives all four USDT views, the expected-amount and
        // network-fee values and their titles, so they show or hide together.
        if ((dirtyFlags & 0x6L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setInvisibleUnless(this.tvExpectUSDT, bankModelShowUsdtAndUbit);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setInvisibleUnless(this.tvExpectUSDTTitle, bankModelShowUsdtAndUbit);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setInvisibleUnless(this.tvNetworkFeeUSDT, bankModelShowUsdtAndUbit);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setInvisibleUnless(this.tvNetworkFeeUSDTTitle, bankModelShowUsdtAndUbit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalAccount, stringValueOfBankModelGetHintInfoJavaLangStringonConcatenate);
        }
        // tvExpectUSDT gets usdtActualAmountText as is, with no suffix, while the fee and amount
        // get "USDT" and "元" appended.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpectUSDT, fragmentUsdtActualAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkFeeUSDT, stringValueOfFragmentNetworkFeeJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalAmount, stringValueOfFragmentWithdrawAmountJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): bankModel
        flag 2 (0x4L): null
    flag mapping end*/
}
