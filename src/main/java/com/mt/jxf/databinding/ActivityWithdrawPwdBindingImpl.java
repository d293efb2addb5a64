/*
 * Sets the Next button's enabled state on the withdraw-password screen from the view model's
 * submitEnabled StateFlow. A bit mask, mDirtyFlags, records what changed: replacing the view model
 * or a whole-object change on it sets 0x2, an emission from the flow sets 0x1, and invalidateAll
 * sets 0x4. Each path leads to a rebind request, and executeBindings then takes and clears the
 * mask, rereads the flow's current value and applies it to btnNext. Every read and write of the
 * mask happens inside synchronized(this), so callbacks and the rebind pass cannot lose each
 * other's bits.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityWithdrawPwdBindingImpl extends ActivityWithdrawPwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id to its slot in the array mapBindings fills; slots 0 to 2
        // are not in this map and hold the root, the inner RelativeLayout and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.statusBar, 4);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 5);
        sViewsWithIds.put(R.id.withdraw_password_layout, 6);
        sViewsWithIds.put(R.id.tv_unmatch_tip, 7);
        sViewsWithIds.put(R.id.tv_jxf_tip, 8);
        sViewsWithIds.put(R.id.div_withdraw_pwd, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityWithdrawPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count, 10, must exceed the highest index used here, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is the submitEnabled flow and slot 1 is
        // the view model, matching the cases in onFieldChange. bindings[3] is an included toolbar,
        // so it is wrapped in its own binding, or left null if that view is absent.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.mt.jxf.ui.widget.DigitInputView) bindings[9]
            , (android.view.View) bindings[4]
            , bindings[3] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.mt.jxf.ui.widget.PasswordDigitView) bindings[6]
            );
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because executeBindings tests all three bits
                // together, so 0x4 alone makes the next pass reapply everything.
                mDirtyFlags = 0x4L;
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
            setViewmodel((com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel Viewmodel) {
        // Moves the observer on slot 1 from the old view model to this one, so its change
        // notifications reach case 1 of onFieldChange.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSubmitEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSubmitEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewmodelSubmitEnabled, int fieldId) {
        // Only a whole-object change, BR._all, marks the flow dirty; any other field id returns
        // false and leaves the mask as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during the rest of
            // this pass sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelSubmitEnabledGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewmodelSubmitEnabled = null;
        com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel viewmodel = mViewmodel;
        boolean viewmodelSubmitEnabledGetValueJavaLangBooleanFalse = false;

        // 0x7 covers all three flags, so any change, including a bare invalidateAll, rereads the
        // flow and reapplies it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.submitEnabled
                    viewmodelSubmitEnabled = viewmodel.getSubmitEnabled();
                }
                // Registering slot 0 again on every pass lets the flow of a replaced view model be
                // dropped and the new one be observed; with no view model, the flow passed here is
                // null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelSubmitEnabled);


                if (viewmodelSubmitEnabled != null) {
                    // read viewmodel.submitEnabled.getValue()
                    viewmodelSubmitEnabledGetValue = viewmodelSubmitEnabled.getValue();
                }


                // read safeUnbox(viewmodel.submitEnabled.getValue())
                viewmodelSubmitEnabledGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnNext.setEnabled(viewmodelSubmitEnabledGetValueJavaLangBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.submitEnabled
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
