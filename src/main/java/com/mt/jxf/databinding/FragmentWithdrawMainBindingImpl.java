/*
 * Binds the withdrawal screen's views to a WithdrawViewModel and keeps them in step with it. Each
 * observable view model property and the included skeleton layout set their own bit in mDirtyFlags
 * when they change, and requestRebind then schedules executeBindings. executeBindings takes a
 * snapshot of those bits, reads only the view model values whose bits are set, works out booleans
 * from them, and then writes only the views that depend on them. Setting a new view model sets bit
 * 0x2, and invalidateAll sets bit 0x800. Every group mask in executeBindings contains both bits,
 * so either one refreshes every view-model-driven view.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class FragmentWithdrawMainBindingImpl extends FragmentWithdrawMainBinding {

    /**
     * Describes one include. Its 40 slots match the 40-entry bindings array that mapBindings
     * fills, and layout_withdraw_skeleton lands in slot 18.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 19 to 39, after the slots used by bound views (0 to 17) and the
     * include (18). Views found this way are handed to the superclass, but no expression in
     * executeBindings writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is registered against slot 0, which is the root FrameLayout, so the skeleton
        // is a child of the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, 
            new String[] {"layout_withdraw_skeleton"},
            new int[] {18},
            new int[] {R.layout.layout_withdraw_skeleton});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctlBalanceHeader, 19);
        sViewsWithIds.put(R.id.tvMainAccountBalanceTitle, 20);
        sViewsWithIds.put(R.id.tvMainAccountBalance, 21);
        sViewsWithIds.put(R.id.lottie_balance, 22);
        sViewsWithIds.put(R.id.tvValidBalanceTitle, 23);
        sViewsWithIds.put(R.id.tvValidBalance, 24);
        sViewsWithIds.put(R.id.tvFreezeBalanceTitle, 25);
        sViewsWithIds.put(R.id.tvFreezeBalance, 26);
        sViewsWithIds.put(R.id.tvReturnToMain, 27);
        sViewsWithIds.put(R.id.viewWithdrawAccountContainer, 28);
        sViewsWithIds.put(R.id.tvAccountTitle, 29);
        sViewsWithIds.put(R.id.tvWithdrawTypeTitle, 30);
        sViewsWithIds.put(R.id.tvNormalWithdrawType, 31);
        sViewsWithIds.put(R.id.tvExclusiveWithdrawType, 32);
        sViewsWithIds.put(R.id.rvRecommendAmount, 33);
        sViewsWithIds.put(R.id.viewWithdrawInputContainer, 34);
        sViewsWithIds.put(R.id.tvAllWithdrawal, 35);
        sViewsWithIds.put(R.id.tvHandleFee, 36);
        sViewsWithIds.put(R.id.tv_voucher_tutorial, 37);
        sViewsWithIds.put(R.id.tvWithdrawStrategy, 38);
        sViewsWithIds.put(R.id.tv_contact_service, 39);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    /**
     * Slot 17. executeBindings sets its visibility from whether the credit level equals "-3".
     * rootFrameLayout above is slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    /**
     * Maps the inflated view tree into 40 slots first, then hands the array to the private
     * constructor, which casts each slot to its view type.
     */
    public FragmentWithdrawMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tells the superclass there are 2 observed local fields: id 0 is the skeleton binding and
        // id 1 is the view model, and onFieldChange dispatches on these ids.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[15]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.mt.jxf.databinding.LayoutWithdrawSkeletonBinding) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Each view driven by an expression has its tag cleared once mapBindings has located it;
        // views in sViewsWithIds keep theirs.
        this.btnWithdraw.setTag(null);
        this.cetInputAmount.setTag(null);
        this.checkBoxProtect.setTag(null);
        this.checkBoxYBF.setTag(null);
        this.clProtectCheckContainer.setTag(null);
        this.ctlWithdrawRoot.setTag(null);
        this.rootFrameLayout =  (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.containerLayout =  (android.widget.LinearLayout) bindings[17];
        this.containerLayout.setTag(null);
        this.rlYBFCheckContainer.setTag(null);
        // Links the included skeleton binding to this one as its container, so that binding passes
        // happen through this binding.
        setContainedBinding(this.skeletonLayout);
        this.tvAddWithdrawalAccount.setTag(null);
        this.tvBankInsurance.setTag(null);
        this.tvCheckProtectContent.setTag(null);
        this.tvCheckYBFContent.setTag(null);
        this.tvErrorTip.setTag(null);
        this.tvExpectReceiveAmount.setTag(null);
        this.tvReferenceExchangeRate.setTag(null);
        this.tvRemainingAmount.setTag(null);
        this.viewWithdrawTypeContainer.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. It replaces the all-ones starting value of mDirtyFlags
        // with 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is part of every group mask in executeBindings, so the next pass
                // recomputes every view. The included skeleton is invalidated too, so it also
                // redraws.
                mDirtyFlags = 0x800L;
        }
        skeletonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can come from this binding's own flags or from the included skeleton,
            // and either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skeletonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel ViewModel) {
        // Moves the property-change subscription to the new view model under local field id 1, so
        // its notifications reach onChangeViewModel. A null value drops the subscription.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view-model mask, so a new instance, or null, rewrites all
            // dependent views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so the skeleton binding uses the same lifecycle.
        skeletonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when the change was mapped to a dirty bit, which is what tells the
        // superclass to rebind. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSkeletonLayout((com.mt.jxf.databinding.LayoutWithdrawSkeletonBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonLayout(com.mt.jxf.databinding.LayoutWithdrawSkeletonBinding SkeletonLayout, int fieldId) {
        // Only a whole-object change of the skeleton binding is tracked. No view mask in
        // executeBindings tests 0x1, and the skeleton's own pass still runs at the end of
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel ViewModel, int fieldId) {
        // Each observable property gets its own bit, from 0x4 for withdrawalAmountLimit up to
        // 0x400 for ybfCheckBoxState. For example, a change to withdrawAmount sets 0x10. That bit
        // matches the masks 0x812 and 0x852, so only the input text and the expected-amount
        // visibility are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.withdrawalAmountLimit) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.curSelectAccountModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.withdrawAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.withdrawAmountState) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.actualAmountText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.ubitExchangeRate) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.usdtExchangeRate) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.protectionCheckBoxState) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.ybfCheckBoxState) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared while the lock is held. A change that arrives during
        // the pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at a default (null, false, 0 or 0f). When a source object is null or
        // its bit is unset, the view receives that default.
        java.lang.String viewModelUsdtExchangeRate = null;
        int viewModelWithdrawalAmountLimitWithdrawLimit = 0;
        boolean viewModelContainsBankCard = false;
        boolean viewModelIsBankCard = false;
        java.lang.String viewModelActualAmountText = null;
        com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel viewModel = mViewModel;
        float viewModelWithdrawalAmountLimitPoundageRatio = 0f;
        boolean viewModelProtectionCheckBoxState = false;
        com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawalAmountLimitBean viewModelWithdrawalAmountLimit = null;
        java.lang.String viewModelUbitExchangeRate = null;
        boolean viewModelWithdrawAmountStateEnableSubmit = false;
        boolean viewModelIsExclusiveC2CTypeEnable = false;
        java.lang.String viewModelWithdrawAmountStateErrorMessage = null;
        boolean viewModelIsProtectionShow = false;
        boolean viewModelContainsAlipay = false;
        com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel viewModelCurSelectAccountModel = null;
        java.lang.String viewModelWithdrawAmount = null;
        boolean viewModelYbfCheckBoxState = false;
        java.lang.String viewModelWithdrawalAmountLimitCreditLevel = null;
        boolean viewModelWithdrawalAmountLimitNotNull = false;
        java.lang.String viewModeltvRemainingAmountAndroidStringLowestWithdrawalAmount = null;
        boolean viewModelWithdrawalAmountLimitWithdrawLimitPositive = false;
        boolean viewModelWithdrawAmountStateValid = false;
        boolean viewModelWithdrawAmountStateNotValid = false;
        boolean viewModelWithdrawalAmountLimitCreditLevelIsMinusThree = false;
        boolean viewModelIsBankCardExclusiveC2CTypeEnable = false;
        boolean viewModelWithdrawAmountIsEmpty = false;
        boolean viewModelWithdrawAmountNotEmpty = false;
        com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawAmountState viewModelWithdrawAmountState = null;
        boolean viewModelActualAmountTextNotEmpty = false;
        boolean viewModelWithdrawAmountAndActualAmountTextNotEmpty = false;

        // 0xffe matches every bit except 0x1, so a change that only touches the skeleton skips
        // every view model read.
        if ((dirtyFlags & 0xffeL) != 0) {
            // read viewModel != null
            boolean viewModelNotNull = (viewModel) != (null);


            // The account model, amount limit and both exchange rates are read together. Any of
            // the bits for the view model, the limit, the account or either rate (0x98e) triggers
            // all four reads.
            if ((dirtyFlags & 0x98eL) != 0) {

                    if (viewModelNotNull) {
                        // read viewModel.usdtExchangeRate
                        viewModelUsdtExchangeRate = viewModel.getUsdtExchangeRate();
                        // read viewModel.curSelectAccountModel
                        viewModelCurSelectAccountModel = viewModel.getCurSelectAccountModel();
                        // read viewModel.withdrawalAmountLimit
                        viewModelWithdrawalAmountLimit = viewModel.getWithdrawalAmountLimit();
                        // read viewModel.ubitExchangeRate
                        viewModelUbitExchangeRate = viewModel.getUbitExchangeRate();
                    }


                    // With no selected account, the protection, Alipay and bank-card flags stay
                    // false.
                    if (((dirtyFlags & 0x80aL) != 0)) {

                            if (viewModelCurSelectAccountModel != null) {
                                // read viewModel.curSelectAccountModel.showProtection
                                viewModelIsProtectionShow = viewModelCurSelectAccountModel.isShowProtection();
                                // read viewModel.curSelectAccountModel.alipay
                                viewModelContainsAlipay = viewModelCurSelectAccountModel.isAlipay();
                                // read viewModel.curSelectAccountModel.bankCard
                                viewModelContainsBankCard = viewModelCurSelectAccountModel.isBankCard();
                            }
                    }
                if (((dirtyFlags & 0x80eL) != 0)) {

                        if (viewModelCurSelectAccountModel != null) {
                            // read viewModel.curSelectAccountModel.bankCard
                            viewModelIsBankCard = viewModelCurSelectAccountModel.isBankCard();
                        }
                    // Records whether the account is a bank card as an extra bit: 0x2000 when it
                    // is, 0x1000 when it is not. Only 0x2000 is tested later, to decide whether to
                    // read exclusiveC2CTypeEnable.
                    if((dirtyFlags & 0x80eL) != 0) {
                        if(viewModelIsBankCard) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                if (((dirtyFlags & 0x806L) != 0)) {

                        // With no limit bean, withdrawLimit stays 0, poundageRatio stays 0f and
                        // creditLevel stays null. In that case the "-3" test below is false.
                        if (viewModelWithdrawalAmountLimit != null) {
                            // read viewModel.withdrawalAmountLimit.withdrawLimit
                            viewModelWithdrawalAmountLimitWithdrawLimit = viewModelWithdrawalAmountLimit.getWithdrawLimit();
                            // read viewModel.withdrawalAmountLimit.poundageRatio
                            viewModelWithdrawalAmountLimitPoundageRatio = viewModelWithdrawalAmountLimit.getPoundageRatio();
                            // read viewModel.withdrawalAmountLimit.creditLevel
                            viewModelWithdrawalAmountLimitCreditLevel = viewModelWithdrawalAmountLimit.getCreditLevel();
                        }

                        // read viewModel.withdrawalAmountLimit != null
                        viewModelWithdrawalAmountLimitNotNull = viewModelWithdrawalAmountLimit != null;
                        // read viewModel.withdrawalAmountLimit.creditLevel == "-3"
                        viewModelWithdrawalAmountLimitCreditLevelIsMinusThree = android.text.TextUtils.equals(viewModelWithdrawalAmountLimitCreditLevel, ("-3"));
                        // read viewModel.withdrawalAmountLimit.withdrawLimit > 0
                        viewModelWithdrawalAmountLimitWithdrawLimitPositive = (viewModelWithdrawalAmountLimitWithdrawLimit) > (0);
                        // The formatted text is built even when the limit is 0. For example, a
                        // withdrawLimit of 100 gives the lowest_withdrawal_amount string formatted
                        // with 100, and the positive check is true.
                        viewModeltvRemainingAmountAndroidStringLowestWithdrawalAmount = java.lang.String.format(this.tvRemainingAmount.getResources().getString(R.string.lowest_withdrawal_amount), viewModelWithdrawalAmountLimitWithdrawLimit);
                }
            }


            // actualAmountText is read here when its own bit (0x40), the view model bit or the
            // full-refresh bit is set.
            if (((dirtyFlags & 0x842L) != 0)) {

                    if (viewModelNotNull) {
                        // read viewModel.actualAmountText
                        viewModelActualAmountText = viewModel.getActualAmountText();
                    }
            }


            if (((dirtyFlags & 0x822L) != 0)) {

                    if (viewModelNotNull) {
                        // read viewModel.withdrawAmountState
                        viewModelWithdrawAmountState = viewModel.getWithdrawAmountState();
                    }


                    // With no state object, valid is false and errorMessage is null, so the
                    // not-valid flag passed for tvErrorTip becomes true.
                    if (viewModelWithdrawAmountState != null) {
                        // read viewModel.withdrawAmountState.valid
                        viewModelWithdrawAmountStateValid = viewModelWithdrawAmountState.isValid();
                        // read viewModel.withdrawAmountState.errorMessage
                        viewModelWithdrawAmountStateErrorMessage = viewModelWithdrawAmountState.getErrorMessage();
                    }
                // Extra bits record the validity result: 0x8000 when valid, 0x4000 when not.
                // enableSubmit is read only under 0x8000.
                if((dirtyFlags & 0x822L) != 0) {
                    if(viewModelWithdrawAmountStateValid) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read !viewModel.withdrawAmountState.valid
                    viewModelWithdrawAmountStateNotValid = !viewModelWithdrawAmountStateValid;
            }


            // 0x852 includes the actualAmountText bit, so a change to the actual amount also
            // re-reads withdrawAmount. Both values are needed for the combined visibility check.
            if (((dirtyFlags & 0x852L) != 0)) {

                    if (viewModelNotNull) {
                        // read viewModel.withdrawAmount
                        viewModelWithdrawAmount = viewModel.getWithdrawAmount();
                    }

                        // read TextUtils.isEmpty(viewModel.withdrawAmount)
                        viewModelWithdrawAmountIsEmpty = android.text.TextUtils.isEmpty(viewModelWithdrawAmount);
                        // read !TextUtils.isEmpty(viewModel.withdrawAmount)
                        viewModelWithdrawAmountNotEmpty = !viewModelWithdrawAmountIsEmpty;
                // 0x20000 is set when the amount is non-empty and 0x10000 when it is empty. Only
                // 0x20000 leads to reading actualAmountText below.
                if((dirtyFlags & 0x852L) != 0) {
                    if (viewModelWithdrawAmountNotEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }


            if (((dirtyFlags & 0xa02L) != 0)) {

                    if (viewModelNotNull) {
                        // read viewModel.protectionCheckBoxState
                        viewModelProtectionCheckBoxState = viewModel.getProtectionCheckBoxState();
                    }
            }


            if (((dirtyFlags & 0xc02L) != 0)) {

                    if (viewModelNotNull) {
                        // read viewModel.ybfCheckBoxState
                        viewModelYbfCheckBoxState = viewModel.getYbfCheckBoxState();
                    }
            }
        }

        // enableSubmit is read only when the state was found valid, because only then was 0x8000
        // set.
        if( ((dirtyFlags & 0x8000L) != 0) && (viewModelWithdrawAmountState != null)) {
            // read viewModel.withdrawAmountState.enableSubmit
            viewModelWithdrawAmountStateEnableSubmit = viewModelWithdrawAmountState.getEnableSubmit();
        }

        // Reached only for a non-empty withdrawAmount. It reads actualAmountText again directly,
        // because the earlier read ran only under mask 0x842.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.actualAmountText
                    viewModelActualAmountText = viewModel.getActualAmountText();
                }
            // read !TextUtils.isEmpty(viewModel.actualAmountText)
            viewModelActualAmountTextNotEmpty = !android.text.TextUtils.isEmpty(viewModelActualAmountText);
        }
        if( ((dirtyFlags & 0x2000L) != 0) && (viewModelWithdrawalAmountLimit != null)) {
            // read viewModel.withdrawalAmountLimit.exclusiveC2CTypeEnable
            viewModelIsExclusiveC2CTypeEnable = viewModelWithdrawalAmountLimit.isExclusiveC2CTypeEnable();
        }

        // For accounts that are not bank cards, the value passed for viewWithdrawTypeContainer
        // stays false.
        if( (((dirtyFlags & 0x80eL) != 0) && (viewModelIsBankCard))) {
            // read viewModel.curSelectAccountModel.bankCard ? viewModel.withdrawalAmountLimit.exclusiveC2CTypeEnable : false
            viewModelIsBankCardExclusiveC2CTypeEnable = viewModelIsExclusiveC2CTypeEnable;
        }
        // Submission is enabled only when the state is valid and enableSubmit is true. Otherwise
        // the value is forced to false.
        if( ((dirtyFlags & 0x822L) == 0) || (!viewModelWithdrawAmountStateValid)) {
            // read viewModel.withdrawAmountState.valid && viewModel.withdrawAmountState.enableSubmit
            viewModelWithdrawAmountStateEnableSubmit = false;
        }
        // The combined flag is true only when both withdrawAmount and actualAmountText are
        // non-empty. An empty amount leaves it false.
        if( (((dirtyFlags & 0x852L) != 0) && (viewModelWithdrawAmountNotEmpty))) {
            // read !TextUtils.isEmpty(viewModel.withdrawAmount) && !TextUtils.isEmpty(viewModel.actualAmountText)
            viewModelWithdrawAmountAndActualAmountTextNotEmpty = viewModelActualAmountTextNotEmpty;
        }
        // The button, the error visibility and the error text are refreshed together whenever the
        // state, the view model or the full-refresh bit is set.
        if ((dirtyFlags & 0x822L) != 0) {

            this.btnWithdraw.setEnabled(viewModelWithdrawAmountStateEnableSubmit);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvErrorTip, viewModelWithdrawAmountStateNotValid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorTip, viewModelWithdrawAmountStateErrorMessage);
        }
        // The input text follows only withdrawAmount (0x10), the view model and a full refresh. A
        // change to the actual amount does not rewrite the field.
        if ((dirtyFlags & 0x812L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetInputAmount, viewModelWithdrawAmount);
        }
        // The hint depends on both the selected account and the amount limit, so it is tied to
        // mask 0x80e, which covers both.
        if ((dirtyFlags & 0x80eL) != 0) {

            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindWithdrawAmountHint(this.cetInputAmount, viewModelCurSelectAccountModel, viewModelWithdrawalAmountLimit);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.viewWithdrawTypeContainer, viewModelIsBankCardExclusiveC2CTypeEnable);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxProtect, viewModelProtectionCheckBoxState);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxYBF, viewModelYbfCheckBoxState);
        }
        // These views depend only on the selected account, so mask 0x80a leaves out the limit bit.
        if ((dirtyFlags & 0x80aL) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.clProtectCheckContainer, viewModelIsProtectionShow);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.rlYBFCheckContainer, viewModelContainsAlipay);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindBankCardText(this.tvAddWithdrawalAccount, viewModelCurSelectAccountModel);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvBankInsurance, viewModelContainsBankCard);
        }
        // These views depend only on the amount limit bean. With a null bean they receive false,
        // 0f or null, and tvRemainingAmount receives the string formatted with 0.
        if ((dirtyFlags & 0x806L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.ctlWithdrawRoot, viewModelWithdrawalAmountLimitNotNull);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.containerLayout, viewModelWithdrawalAmountLimitCreditLevelIsMinusThree);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindPoundageRatioText(this.tvCheckProtectContent, viewModelWithdrawalAmountLimitPoundageRatio);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindWithdrawalLimitTips(this.tvCheckYBFContent, viewModelWithdrawalAmountLimit);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvRemainingAmount, viewModelWithdrawalAmountLimitWithdrawLimitPositive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemainingAmount, viewModeltvRemainingAmountAndroidStringLowestWithdrawalAmount);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // The skeleton is given the same view model only when the view model is replaced or a
            // full refresh happens.
            this.skeletonLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x852L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvExpectReceiveAmount, viewModelWithdrawAmountAndActualAmountTextNotEmpty);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpectReceiveAmount, viewModelActualAmountText);
        }
        // The rate tips need the account, both rates and the limit, so any of their bits refreshes
        // them.
        if ((dirtyFlags & 0x98eL) != 0) {

            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindWithdrawalRateTips(this.tvReferenceExchangeRate, viewModelCurSelectAccountModel, viewModelUsdtExchangeRate, viewModelUbitExchangeRate, viewModelWithdrawalAmountLimit);
        }
        // Runs the included skeleton's own pending bindings after this binding's views have been
        // written.
        executeBindingsOn(skeletonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
