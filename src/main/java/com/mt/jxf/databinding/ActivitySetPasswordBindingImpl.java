/*
 * Concrete binding for the set-password layout. It walks the inflated tree into 22 slots, passes
 * them to the superclass fields in parameter order, and tracks one observed object, the
 * LoginPasswordViewModel, as local field 0. Change reports arrive in onFieldChange, which routes
 * id 0 to onChangeViewModel; that sets bit 0x1 of mDirtyFlags, while invalidateAll sets bit 0x2.
 * executeBindings applies no expressions and only clears both bits, so hasPendingBindings becomes
 * false after each pass.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.ui.login.LoginPasswordViewModel;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are the two outer layouts, reached without an id; slot 2 is the included
        // toolbar, and slots 3 to 21 are the views with ids.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.tips, 4);
        sViewsWithIds.put(R.id.new_password_layout, 5);
        sViewsWithIds.put(R.id.tv_new_password, 6);
        sViewsWithIds.put(R.id.et_new_password, 7);
        sViewsWithIds.put(R.id.cb_new_password, 8);
        sViewsWithIds.put(R.id.tv_new_password_tip, 9);
        sViewsWithIds.put(R.id.confirm_new_password_layout, 10);
        sViewsWithIds.put(R.id.tv_confirm_password, 11);
        sViewsWithIds.put(R.id.et_conform_password, 12);
        sViewsWithIds.put(R.id.cb_confirm_password, 13);
        sViewsWithIds.put(R.id.tv_confirm_new_password_tip, 14);
        sViewsWithIds.put(R.id.success_layout, 15);
        sViewsWithIds.put(R.id.iv_success, 16);
        sViewsWithIds.put(R.id.tv_success, 17);
        sViewsWithIds.put(R.id.chip_group, 18);
        sViewsWithIds.put(R.id.content_bottom_barrier, 19);
        sViewsWithIds.put(R.id.space_margin, 20);
        sViewsWithIds.put(R.id.btn_next, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one past the highest slot, 21 for btn_next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field for observing the view model. Arguments must follow the
        // superclass parameter order; for example, bindings[13] is cbConfirmPassword and
        // bindings[8] is cbNewPassword.
        super(bindingComponent, root, 1
            , (Button) bindings[21]
            , (CheckBox) bindings[13]
            , (CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[12]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , bindings[2] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to find this view during mapBindings, so it is reset to null; the
        // same holds for mboundView1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and bit 0x1 belongs to the view model, so the
                // two causes stay distinct.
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
        // A value of the wrong type fails the cast with ClassCastException. Any other id returns
        // false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.login.LoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.login.LoginPasswordViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit, requests no rebind and registers
        // nothing in local field 0.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the view model; any other id falls through to false.
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.login.LoginPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginPasswordViewModel ViewModel, int fieldId) {
        // Only a whole-object report (BR._all) counts, and returning true asks for a rebind. For
        // example, flags at 0x2 plus an _all report give 0x3, while a report for a single property
        // returns false and leaves the flags as they are.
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
        synchronized(this) {
            // There are no expressions to apply, so a pass just clears both bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
