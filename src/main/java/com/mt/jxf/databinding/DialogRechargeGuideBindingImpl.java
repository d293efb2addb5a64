/*
 * Concrete binding for dialog_recharge_guide, whose tree holds seventeen id'd views, among them a
 * ViewPager2, an IndicatorView, two CheckBoxes, two Buttons and several texts and containers. The
 * constructor has mapBindings fill an 18-slot array. It passes slots 1 through 17 to the
 * superclass constructor in slot order, keeps slot 0 as the LinearLayout root and marks the
 * binding dirty. No expressions are bound, so the dirty flag only tracks whether a rebind is
 * pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public class DialogRechargeGuideBindingImpl extends DialogRechargeGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 17 in the order the views are cast in the private constructor; for
        // example, R.id.vpGuide maps to 17 and is passed last as the ViewPager2.
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.btnLast, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.cbLeft, 4);
        sViewsWithIds.put(R.id.cbRight, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.ll_left, 8);
        sViewsWithIds.put(R.id.ll_right, 9);
        sViewsWithIds.put(R.id.submit, 10);
        sViewsWithIds.put(R.id.topTitle, 11);
        sViewsWithIds.put(R.id.tvSelect, 12);
        sViewsWithIds.put(R.id.tvSelectLeft, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.v_divider, 15);
        sViewsWithIds.put(R.id.voucherContainer, 16);
        sViewsWithIds.put(R.id.vpGuide, 17);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRechargeGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 for the root plus the seventeen mapped ids; adding an id'd view means
        // raising this count, adding its id above and inserting its cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogRechargeGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout. For example, slot 11 (topTitle) is
        // read as a RelativeLayout and slot 16 (voucherContainer) as a ConstraintLayout; a
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (com.mt.jxf.ui.widget.IndicatorView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        // Slot 0 is the root LinearLayout; it has no entry in sViewsWithIds and is kept only in
        // this field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so the first scheduled rebind runs executeBindings once and
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it is enough to make hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from construction until executeBindings runs: a flag of 0x1 gives
            // true, and after executeBindings the flag is 0, giving false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 is passed as the local field count), so a change
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to write to views, running the bindings only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
