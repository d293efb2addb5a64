/*
 * Wires the views of the activity_withdraw_pwd_one layout into its binding's fields but binds no
 * data to them. setViewmodel only stores the reference, so view-model changes never reach a view,
 * and executeBindings does nothing but clear the dirty mask. invalidateAll sets bit 0x2 and
 * requests a rebind, so the only effect of a pass is that hasPendingBindings reports false
 * afterwards.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityWithdrawPwdOneBindingImpl extends ActivityWithdrawPwdOneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 hold the views that have ids; slots 0 and 1, the root and the inner
        // RelativeLayout, are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 4);
        sViewsWithIds.put(R.id.withdraw_password_layout, 5);
        sViewsWithIds.put(R.id.tv_unmatch_tip, 6);
        sViewsWithIds.put(R.id.tv_jxf_tip, 7);
        sViewsWithIds.put(R.id.div_withdraw_pwd, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityWithdrawPwdOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the highest index, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawPwdOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which onFieldChange reads as the view model. bindings[2] is
        // an included toolbar, wrapped in its own binding or left null if absent.
        super(bindingComponent, root, 1
            , (com.mt.jxf.ui.widget.DigitInputView) bindings[8]
            , (android.view.View) bindings[3]
            , bindings[2] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.mt.jxf.ui.widget.PasswordDigitView) bindings[5]
            );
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
                // Only bit 0x2 is set, which is enough because executeBindings clears the whole
                // mask anyway.
                mDirtyFlags = 0x2L;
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
        // Stores the reference only: no observer registration, dirty bit, property notification or
        // rebind request follows.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel Viewmodel, int fieldId) {
        // A whole-object change sets 0x1 and returns true, which asks for a rebind; other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is read or written, so clearing the mask is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
