/*
 * Binds the bank-card screen's views to an AddBankCardViewModel through three StateFlows: bankInfo
 * drives the bank panel's visibility, logo and name, canSubmit enables btnNext, and error sets
 * tvError's text and visibility. Each flow and the view model own one bit in mDirtyFlags and one
 * local field index. onFieldChange and setViewModel set those bits under the object's lock, and
 * executeBindings later takes them and updates only the view groups whose mask matches. Bit 0x10
 * stands for everything and is what invalidateAll sets, so the constructor's call yields one full
 * pass. Branch bits from 0x20 up are added during a pass to the local copy only.
 */
package com.mt.jxf.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityBindBankCardBindingImpl extends ActivityBindBankCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 17 are found by view ID. Slots 0 to 6 are not in this table and come from the
        // binding tags on the root, the inner layout, bankLayout, ivBankLogo, tvBankName, tvError
        // and btnNext.
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.statusBar, 8);
        sViewsWithIds.put(R.id.add_bank_card_withdrawal_account_hint_tv, 9);
        sViewsWithIds.put(R.id.et_add_bank_card, 10);
        sViewsWithIds.put(R.id.bt_tip, 11);
        sViewsWithIds.put(R.id.bank_number_layout, 12);
        sViewsWithIds.put(R.id.tv_bank_number, 13);
        sViewsWithIds.put(R.id.et_bank_number, 14);
        sViewsWithIds.put(R.id.divider_line, 15);
        sViewsWithIds.put(R.id.tv_bank_sub_name, 16);
        sViewsWithIds.put(R.id.tv_bottom_tip, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBindBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBindBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local fields: 0 canSubmit, 1 bankInfo, 2 error and 3 the view model,
        // matching the cases in onFieldChange. The header toolbar binding is made only if slot 7
        // was mapped; otherwise null is passed.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , bindings[7] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            );
        // Each view that carried a binding tag has it cleared once stored, from here through
        // tvError.
        this.bankLayout.setTag(null);
        this.btnNext.setTag(null);
        this.ivBankLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBankName.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three group masks in executeBindings (0x1a, 0x19, 0x1c), so
                // the first pass writes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel; other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel ViewModel) {
        // Listens to the model as local field 3, with changes arriving at onChangeViewModel; null
        // stops listening to the former model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to all three group masks, so a new model refreshes bank info, submit
            // state and error together and re-registers each flow.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field index to its handler; an unknown index returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSubmit((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBankInfo((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BankInfoResponse>) object, fieldId);
            case 2 :
                return onChangeViewModelError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks a change; the bankInfo and error handlers follow the same rule with bits
     * 0x2 and 0x4.
     */
    private boolean onChangeViewModelCanSubmit(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankInfo(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BankInfoResponse> ViewModelBankInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by a change during this pass remain for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0, and each is written to views only under the mask that
        // computed it.
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanSubmit = null;
        java.lang.String viewModelBankInfoIcon = null;
        java.lang.String viewModelBankInfoIssuebankname = null;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BankInfoResponse> viewModelBankInfo = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.BankInfoResponse viewModelBankInfoValue = null;
        int viewModelBankInfoValueBoolean1Androi = 0;
        java.lang.Boolean viewModelCanSubmitGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmitGetValue = false;
        java.lang.CharSequence viewModelErrorJavaLangString = null;
        java.lang.String viewModelErrorGetValueJavaLangObjectNull = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelError = null;
        com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel viewModel = mViewModel;
        boolean viewModelBankInfoValueJavaLangObjectNull = false;
        boolean viewModelErrorJavaLangStringIsEmptyViewModelErrorGetValueBoolean0 = false;
        int viewModelErrorVisibility = 0;

        // 0x1f is the union of the five base bits; no branch bits are set yet.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a is 0x2 bankInfo plus 0x8 viewModel plus 0x10 all, so a change to canSubmit or
            // error alone skips the bank panel.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankInfo
                        viewModelBankInfo = viewModel.getBankInfo();
                    }

                    // Re-registers local field 1 on the flow the current model returns; a null
                    // model gives a null flow and clears the listener.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBankInfo);


                    if (viewModelBankInfo != null) {
                        // read viewModel.bankInfo.getValue()
                        viewModelBankInfoValue = viewModelBankInfo.getValue();
                    }


                    // read viewModel.bankInfo.getValue() == null
                    viewModelBankInfoValueJavaLangObjectNull = (viewModelBankInfoValue) == (null);
                // Records the visibility branch in the local copy: 0x40 for a null value, 0x20
                // otherwise.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelBankInfoValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // With no bank info, icon and name stay null and are written as null below, while
                // the panel gets GONE; any non-null value makes it VISIBLE.
                if (viewModelBankInfoValue != null) {
                    // read viewModel.bankInfo.getValue().getIcon()
                    viewModelBankInfoIcon = viewModelBankInfoValue.getIcon();
                    // read viewModel.bankInfo.getValue().getIssuebankname()
                    viewModelBankInfoIssuebankname = viewModelBankInfoValue.getIssuebankname();
                }


                // read viewModel.bankInfo.getValue() == null ? View.GONE : View.VISIBLE
                viewModelBankInfoValueBoolean1Androi = ((viewModelBankInfoValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x19 is 0x1 canSubmit plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.getCanSubmit();
                    }

                    // Same re-registration for canSubmit on local field 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCanSubmit);


                    // A missing flow or null value leaves the Boolean null, which safeUnbox maps
                    // to false, disabling btnNext.
                    if (viewModelCanSubmit != null) {
                        // read viewModel.canSubmit.getValue()
                        viewModelCanSubmitGetValue = viewModelCanSubmit.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSubmit.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSubmitGetValue);
            }
            // 0x1c is 0x4 error plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }

                    // Same re-registration for error on local field 2.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelError);


                    // With no flow, the error stays null and counts as empty below.
                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValueJavaLangObjectNull = viewModelError.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.error.getValue())
                    viewModelErrorJavaLangStringIsEmptyViewModelErrorGetValueBoolean0 = TextUtils.isEmpty(viewModelErrorGetValueJavaLangObjectNull);
                // TextUtils.isEmpty is true for both null and "", so either hides tvError; 0x100
                // marks the empty branch and 0x80 the non-empty one. Example: "" gives GONE, while
                // a non-empty message gives VISIBLE with that text.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelErrorJavaLangStringIsEmptyViewModelErrorGetValueBoolean0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.error.getValue()) ? View.GONE : View.VISIBLE
                    viewModelErrorVisibility = ((viewModelErrorJavaLangStringIsEmptyViewModelErrorGetValueBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

            // Runs whenever any base bit is set, but the result reaches tvError only under the
            // 0x1c mask, where it holds the value just read.
            viewModelErrorJavaLangString = (java.lang.CharSequence) viewModelErrorGetValueJavaLangObjectNull;
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            this.bankLayout.setVisibility(viewModelBankInfoValueBoolean1Androi);
            // Passes the icon string, possibly null, to the image adapter together with three null
            // arguments and Boolean.TRUE.
            ImageViewBindingAdapter.loadImage(this.ivBankLogo, viewModelBankInfoIcon, null, null, null, java.lang.Boolean.TRUE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, viewModelBankInfoIssuebankname);
        }
        // btnNext follows canSubmit alone; bank info and error do not change its enabled state
        // here.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmitGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // An empty or null error is still written, leaving tvError empty as well as hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewModelErrorJavaLangString);
            this.tvError.setVisibility(viewModelErrorVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canSubmit
        flag 1 (0x2L): viewModel.bankInfo
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.bankInfo.getValue() == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.bankInfo.getValue() == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(viewModel.error.getValue()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.error.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
