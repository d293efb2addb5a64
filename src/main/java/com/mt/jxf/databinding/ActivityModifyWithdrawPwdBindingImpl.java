/*
 * Reflects two view-model StateFlows in the withdraw-password UI: unmatchTip sets the text and
 * visibility of tvUnmatchTip, and nextEnabled sets whether btnNext is enabled. Setters and flow
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * the mask under the object lock, then uses two masks to recompute only the branch whose inputs
 * changed. Observer slots are 0 for unmatchTip, 1 for nextEnabled and 2 for the model, and each
 * pass points them again so a replaced model's flows are followed.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.mt.jxf.BR;
import com.mt.jxf.R;

import kotlinx.coroutines.flow.StateFlow;

public class ActivityModifyWithdrawPwdBindingImpl extends ActivityModifyWithdrawPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-mapped views fill slots 4 to 12; slots 0 to 3 hold the root, the RelativeLayout,
        // tvUnmatchTip and btnNext, which are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.statusBar, 5);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 6);
        sViewsWithIds.put(R.id.withdraw_password_layout, 7);
        sViewsWithIds.put(R.id.tv_new_withdraw_tip, 8);
        sViewsWithIds.put(R.id.withdraw_new_password_layout, 9);
        sViewsWithIds.put(R.id.tv_jxf_tip, 10);
        sViewsWithIds.put(R.id.tv_forgot_password, 11);
        sViewsWithIds.put(R.id.custom_keyboard, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityModifyWithdrawPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityModifyWithdrawPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, matching the three cases of onFieldChange; the title slot is wrapped
        // with CommentHeaderToolbarBinding.bind when present and passed as null otherwise.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.CustomNumberKeyboardView) bindings[12]
            , (android.view.View) bindings[5]
            , bindings[4] != null ? CommentHeaderToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.mt.jxf.ui.widget.PasswordInputView) bindings[9]
            , (com.mt.jxf.ui.widget.PasswordInputView) bindings[7]
            );
        // Clears the binding tags used during mapping, and setRootTag then links this binding to
        // root.
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUnmatchTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it lies in both 0xd and 0xe, so the first pass
                // updates both the button and the tip.
                mDirtyFlags = 0x8L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel Viewmodel) {
        // Slot 2 observes the model itself; registering again here detaches the observer from any
        // model set earlier.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on slot 0 holding the unmatchTip flow and slot 1 the nextEnabled
                // flow, as executeBindings registers them.
                return onChangeViewmodelUnmatchTip((StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelNextEnabled((StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUnmatchTip(StateFlow<java.lang.String> ViewmodelUnmatchTip, int fieldId) {
        // Only BR._all counts as a change here; any other field id returns false and leaves the
        // mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNextEnabled(StateFlow<java.lang.Boolean> ViewmodelNextEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a change that arrives while views
        // update sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelUnmatchTipGetValue = null;
        StateFlow<java.lang.Boolean> viewmodelNextEnabled = null;
        com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelNextEnabledGetValue = false;
        int tvUnmatchTipAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        StateFlow<java.lang.String> viewmodelUnmatchTip = null;
        java.lang.Boolean viewmodelNextEnabledGetValue = null;
        boolean androidUtilTextUtilsIsEmptyViewmodelUnmatchTipGetValue = false;

        // 0xd (unmatchTip, model, full refresh) gates the tip branch, and 0xe (nextEnabled, model,
        // full refresh) gates the button. For example, a nextEnabled emission alone sets 0x2, and
        // 0x2 & 0xd is 0, so the tip stays as it is.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.unmatchTip
                        viewmodelUnmatchTip = viewmodel.getUnmatchTip();
                    }
                    // Points slot 0 at the current model's flow on each pass through this branch,
                    // so after setViewmodel the new flow, not the old one, reports changes.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelUnmatchTip);


                    // A missing model or flow leaves the text null; TextUtils.isEmpty treats null
                    // and empty text alike and gives View.GONE, while any other text gives
                    // VISIBLE.
                    if (viewmodelUnmatchTip != null) {
                        // read viewmodel.unmatchTip.getValue()
                        viewmodelUnmatchTipGetValue = viewmodelUnmatchTip.getValue();
                    }


                    // read android.text.TextUtils.isEmpty(viewmodel.unmatchTip.getValue())
                    androidUtilTextUtilsIsEmptyViewmodelUnmatchTipGetValue = android.text.TextUtils.isEmpty(viewmodelUnmatchTipGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidUtilTextUtilsIsEmptyViewmodelUnmatchTipGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(viewmodel.unmatchTip.getValue()) ? View.GONE : View.VISIBLE
                    tvUnmatchTipAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidUtilTextUtilsIsEmptyViewmodelUnmatchTipGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.nextEnabled
                        viewmodelNextEnabled = viewmodel.getNextEnabled();
                    }
                    // Points slot 1 at the current model's nextEnabled flow in the same way.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewmodelNextEnabled);


                    if (viewmodelNextEnabled != null) {
                        // read viewmodel.nextEnabled.getValue()
                        viewmodelNextEnabledGetValue = viewmodelNextEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.nextEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelNextEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNextEnabledGetValue);
            }
        }
        // safeUnbox maps a null Boolean to false, so with no model or no value btnNext is
        // disabled.
        if ((dirtyFlags & 0xeL) != 0) {
            this.btnNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelNextEnabledGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Text and visibility both come from the same reading of unmatchTip in this pass, so
            // they cannot disagree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnmatchTip, viewmodelUnmatchTipGetValue);
            this.tvUnmatchTip.setVisibility(tvUnmatchTipAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
