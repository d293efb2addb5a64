/*
 * Keeps the withdrawal-password dialog's views in step with a VerifyWithdrawPwdDialogViewModel in
 * both directions. Setting the view model, or any change that it or its three flows report, sets a
 * bit in mDirtyFlags through onFieldChange and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock and rewrites only the views whose bit mask matches. Text typed
 * into the password and SMS fields goes the other way: two InverseBindingListeners write it into
 * the view model's flows, and those flows feed the next rebind. Bit 0x100 stands for a full
 * rebind, and it is the only bit that attaches the text watchers.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class DialogVerifyWithdrawPwdBindingImpl extends DialogVerifyWithdrawPwdBinding  {

    /**
     * Set to null in the static block because the layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array. Slots 15 to 25 follow the bound views in slots 0 to 14, which makes the 26 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogTitleView, 15);
        sViewsWithIds.put(R.id.dialogCancelTv, 16);
        sViewsWithIds.put(R.id.ctlWithdrawalInfo, 17);
        sViewsWithIds.put(R.id.tvWithdrawalInfoTitle, 18);
        sViewsWithIds.put(R.id.bankCardLogo, 19);
        sViewsWithIds.put(R.id.tvWithdrawalAmountTitle, 20);
        sViewsWithIds.put(R.id.tvExpectAmountTitle, 21);
        sViewsWithIds.put(R.id.tvWithdrawalTitle, 22);
        sViewsWithIds.put(R.id.tvForgotPwd, 23);
        sViewsWithIds.put(R.id.tvGetSmsCode, 24);
        sViewsWithIds.put(R.id.customKeyboard, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneSmsandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in etPhoneSms once setTextWatcher installs it. It copies the
        // text into the view model's smsCode flow and does nothing while no view model or flow is
        // set.
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.value
            java.lang.String smsText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneSms);
            // Reads the field once into a local, so the null check and the write below use the
            // same view model.
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSmsCode = viewModel.getSmsCode();
                if (viewModelSmsCode != null) {
                    // The new value makes the flow emit, which comes back through onFieldChange as
                    // bit 0x4 and then setText. TextViewBindingAdapter.setText leaves the field
                    // alone when the text is unchanged, so the cursor is not reset and the round
                    // trip ends there.
                    viewModelSmsCode.setValue(smsText);
                }
            }
        }
    };
    private InverseBindingListener etWithdrawalPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Does the same round trip for the password field: text goes into withdrawPwd, and that
        // flow's emission returns as bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.withdrawPwd.value
            java.lang.String pwdText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWithdrawalPwd);
            com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelWithdrawPwd = viewModel.getWithdrawPwd();
                if (viewModelWithdrawPwd != null) {
                    viewModelWithdrawPwd.setValue(pwdText);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 26-slot array. It places tagged views by
     * their binding tags and the others through sViewsWithIds, and the private constructor then
     * casts each slot.
     */
    public DialogVerifyWithdrawPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogVerifyWithdrawPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3 as switched on in onFieldChange.
        // The slot order must match the parameter order of the superclass constructor.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.CustomNumberKeyboardView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tags that mapBindings used to locate the bound views in slots 0 to
        // 14.
        this.btnConfirm.setTag(null);
        this.etPhoneSms.setTag(null);
        this.etWithdrawalPwd.setTag(null);
        this.llSmsContainer.setTag(null);
        // The root FrameLayout in slot 0 is held only by this class, not by the superclass.
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvAccountNameTitle.setTag(null);
        this.tvAccountNumber.setTag(null);
        this.tvAccountTypeTitle.setTag(null);
        this.tvEnterSmsCodeTitle.setTag(null);
        this.tvExpectAmount.setTag(null);
        this.tvExpectAmountContainer.setTag(null);
        this.tvWalletProtocol.setTag(null);
        this.tvWalletProtocolTitle.setTag(null);
        this.tvWithdrawalAmount.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x100 alone already matches every mask in executeBindings,
        // so any earlier bits, including the initial all-ones value, add nothing.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, including bits queued after
        // executeBindings took its last snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel ViewModel) {
        // Registers the view model as observed field 3, so its notifyPropertyChanged calls reach
        // onChangeViewModel. Registering again replaces the observer on the previous view model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new view model refreshes all
            // bound views. It does not re-attach the text watchers, which need bit 0x100.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is withdrawPwd, 1 is isSubmitEnabled, 2 is smsCode and 3
        // is the view model itself. Returning true marks the binding dirty and requests a rebind;
        // false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWithdrawPwd((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubmitEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSmsCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWithdrawPwd(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelWithdrawPwd, int fieldId) {
        // Flow emissions arrive with field id BR._all, so that is the only id this handler and the
        // next two act on.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each view model property maps to its own bit: _all to 0x8 (refresh everything),
     * curSelectAccountModel to 0x10, withdrawAmount to 0x20, usdtActualAmountText to 0x40 and
     * needSmsVerification to 0x80. Any other property is ignored.
     */
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.curSelectAccountModel) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.withdrawAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.usdtActualAmountText) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.needSmsVerification) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Changes reported while the views are
        // being updated then set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWithdrawPwdGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelWithdrawPwd = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsSubmitEnabled = null;
        java.lang.String viewModelSmsCodeGetValue = null;
        java.lang.String viewModelWithdrawAmountJavaLangStringTo = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel curSelectAccountModel = null;
        boolean curSelectAccountModelIsDigitalWallet = false;
        java.lang.String curSelectAccountModelBankName = null;
        java.lang.String curSelectAccountModelProtocol = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSmsCode = null;
        java.lang.String accountType = null;
        java.lang.String curSelectAccountModelFamilyName = null;
        java.lang.String usdtActualAmountText = null;
        boolean curSelectAccountModelShowUsdtAndUbit = false;
        // Read once, so every step of this pass uses the same view model even if setViewModel runs
        // meanwhile.
        com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel viewModel = mViewModel;
        boolean needSmsVerification = false;
        boolean viewModelIsSubmitEnabledViewDataBindingSafeUnboxViewModelIsSubmitEnabledGetValue = false;
        String curSelectAccountAccountName = null;

        // All reads from the view model happen inside this block. Mask 0x1ff covers the source
        // bits 0 to 8, while bits 0x200 to 0x1000 are only set further down.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x188 is bit 0x100 (full), 0x8 (view model) or 0x80 (needSmsVerification). With
            // no view model the flag stays false.
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.needSmsVerification
                    needSmsVerification = viewModel.isNeedSmsVerification();
                }
            }
            // Re-registers field 0 on each matching pass, so replacing the view model moves the
            // observer to the new withdrawPwd flow. A null flow leaves the text null.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.withdrawPwd
                        viewModelWithdrawPwd = viewModel.getWithdrawPwd();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelWithdrawPwd);


                if (viewModelWithdrawPwd != null) {
                    // read viewModel.withdrawPwd.value
                    viewModelWithdrawPwdGetValue = viewModelWithdrawPwd.getValue();
                }
            }
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubmitEnabled
                        viewModelIsSubmitEnabled = viewModel.isSubmitEnabled();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsSubmitEnabled);


                // safeUnbox turns a null Boolean into false, so the button stays disabled until
                // the flow holds true.
                if (viewModelIsSubmitEnabled != null) {
                    // read viewModel.isSubmitEnabled.value
                    viewModelIsSubmitEnabledViewDataBindingSafeUnboxViewModelIsSubmitEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubmitEnabled.getValue());
                }
            }
            if ((dirtyFlags & 0x10cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsCode
                        viewModelSmsCode = viewModel.getSmsCode();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSmsCode);


                if (viewModelSmsCode != null) {
                    // read viewModel.smsCode.value
                    viewModelSmsCodeGetValue = viewModelSmsCode.getValue();
                }
            }
            // Example: a withdrawAmount of 100 becomes the text "100 元" for tvWithdrawalAmount.
            if ((dirtyFlags & 0x128L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.withdrawAmount
                        viewModelWithdrawAmountJavaLangStringTo = viewModel.getWithdrawAmount();
                    }


                    // read ((viewModel.withdrawAmount) + (" 元"))
                    viewModelWithdrawAmountJavaLangStringTo = (viewModelWithdrawAmountJavaLangStringTo) + (" 元");
            }
            if ((dirtyFlags & 0x118L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.curSelectAccountModel
                        curSelectAccountModel = viewModel.getCurSelectAccountModel();
                    }


                // With no selected account, the wallet flag and showUsdtAndUbit stay false and the
                // protocol stays null.
                if (curSelectAccountModel != null) {
                    // read viewModel.curSelectAccountModel.isDigitalWallet
                    curSelectAccountModelIsDigitalWallet = curSelectAccountModel.isDigitalWallet();
                    // read viewModel.curSelectAccountModel.protocol
                    curSelectAccountModelProtocol = curSelectAccountModel.getProtocol();
                    // read viewModel.curSelectAccountModel.showUsdtAndUbit
                    curSelectAccountModelShowUsdtAndUbit = curSelectAccountModel.showUsdtAndUbit();
                }
                // Chooses which branch value to fetch below. A digital wallet sets 0x1000 and
                // 0x400 so bankName is read; any other account sets 0x800 and 0x200 so the family
                // name is read and masked. The branch not chosen is never fetched.
                if((dirtyFlags & 0x118L) != 0) {
                    if(curSelectAccountModelIsDigitalWallet) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }


                    // read curSelectAccountModel.isDigitalWallet ? "钱包名称" : "账户姓名"
                    accountType = ((curSelectAccountModelIsDigitalWallet) ? ("钱包名称") : ("账户姓名"));
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usdtActualAmountText
                        usdtActualAmountText = viewModel.getUsdtActualAmountText();
                    }
            }
        }

        // Reached only through the 0x1000 bit set above, so bankName is read only for digital
        // wallets.
        if (((dirtyFlags & 0x1000L) != 0)) {

                if (curSelectAccountModel != null) {
                    // read viewModel.curSelectAccountModel.bankName
                    curSelectAccountModelBankName = curSelectAccountModel.getBankName();
                }
        }
        if (((dirtyFlags & 0x800L) != 0)) {

                if (curSelectAccountModel != null) {
                    // read viewModel.curSelectAccountModel.familyName
                    curSelectAccountModelFamilyName = curSelectAccountModel.getFamilyName();
                }


                // read UiUtils.maskAllButFirstChar(viewModel.curSelectAccountModel.familyName)
                curSelectAccountModelFamilyName = com.mt.jxf.ui.utils.UiUtils.maskAllButFirstChar(curSelectAccountModelFamilyName);
        }
        // Example: a digital wallet shows its bankName in tvAccountName, and any other account
        // shows the masked family name.
        if ((dirtyFlags & 0x118L) != 0) {

                // read curSelectAccountModel.isDigitalWallet ? bankName : masked familyName
                curSelectAccountAccountName = ((curSelectAccountModelIsDigitalWallet) ? (curSelectAccountModelBankName) : (curSelectAccountModelFamilyName));
        }

        // Writes the model text back to the field. setText skips text that is already shown, which
        // keeps typing from being overwritten mid-edit.
        if ((dirtyFlags & 0x10cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneSms, viewModelSmsCodeGetValue);
        }
        // The watchers are fixed objects, so they are attached only on a full rebind (bit 0x100),
        // not on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneSmsandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWithdrawalPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWithdrawalPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWithdrawalPwd, viewModelWithdrawPwdGetValue);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            this.btnConfirm.setEnabled(viewModelIsSubmitEnabledViewDataBindingSafeUnboxViewModelIsSubmitEnabledGetValue);
        }
        // Both SMS views receive the same flag and so change visibility together.
        if ((dirtyFlags & 0x188L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.llSmsContainer, needSmsVerification);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvEnterSmsCodeTitle, needSmsVerification);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, curSelectAccountAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountNameTitle, accountType);
            // bindAccountText and bindAccountTypeTitle receive the whole account model, possibly
            // null, rather than single fields.
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindAccountText(this.tvAccountNumber, curSelectAccountModel);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindAccountTypeTitle(this.tvAccountTypeTitle, curSelectAccountModel);
            // The expected-amount row and both protocol views share the showUsdtAndUbit flag.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvExpectAmountContainer, curSelectAccountModelShowUsdtAndUbit);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvWalletProtocol, curSelectAccountModelShowUsdtAndUbit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWalletProtocol, curSelectAccountModelProtocol);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvWalletProtocolTitle, curSelectAccountModelShowUsdtAndUbit);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpectAmount, usdtActualAmountText);
        }
        // Refreshed on bit 0x20 or a new view model, independently of the account section.
        if ((dirtyFlags & 0x128L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalAmount, viewModelWithdrawAmountJavaLangStringTo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.withdrawPwd
        flag 1 (0x2L): viewModel.isSubmitEnabled
        flag 2 (0x4L): viewModel.smsCode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.curSelectAccountModel
        flag 5 (0x20L): viewModel.withdrawAmount
        flag 6 (0x40L): viewModel.usdtActualAmountText
        flag 7 (0x80L): viewModel.needSmsVerification
        flag 8 (0x100L): null
        flag 9 (0x200L): curSelectAccountModel.isDigitalWallet ? "钱包名称" : "账户姓名" == false
        flag 10 (0x400L): curSelectAccountModel.isDigitalWallet ? "钱包名称" : "账户姓名" == true
        flag 11 (0x800L): curSelectAccountModel.isDigitalWallet ? bankName : masked familyName == false
        flag 12 (0x1000L): curSelectAccountModel.isDigitalWallet ? bankName : masked familyName == true
    flag mapping end*/
}
