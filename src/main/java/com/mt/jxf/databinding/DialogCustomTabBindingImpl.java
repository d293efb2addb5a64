/*
 * Binds the custom-tab dialog layout. A static table maps thirteen view ids to slots 1–13 of the
 * array that mapBindings fills, and slot 0 holds the root ConstraintLayout. The private
 * constructor casts each slot into the superclass's view fields. The layout binds no variables, so
 * the dirty-flag cycle is minimal: invalidateAll sets one bit and requests a rebind,
 * executeBindings clears the flags without touching any view, and hasPendingBindings reports
 * whether any flag is still set.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public class DialogCustomTabBindingImpl extends DialogCustomTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the array index where that view lands, and it must match the casts in the
        // private constructor. For example, btnConfirm maps to 13, so bindings[13] is the slot
        // cast to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.divide, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.ll_help, 5);
        sViewsWithIds.put(R.id.iv_help_icon, 6);
        sViewsWithIds.put(R.id.tv_help_text, 7);
        sViewsWithIds.put(R.id.ck_help_check, 8);
        sViewsWithIds.put(R.id.ll_record, 9);
        sViewsWithIds.put(R.id.iv_record_icon, 10);
        sViewsWithIds.put(R.id.tv_record_text, 11);
        sViewsWithIds.put(R.id.ck_record_check, 12);
        sViewsWithIds.put(R.id.btnConfirm, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogCustomTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root slot plus the thirteen mapped ids. A smaller count would leave
        // an index such as 13 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogCustomTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[12]
            , (ConstraintLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared after mapBindings, then setRootTag stores this binding on the
        // root view so it can be retrieved from that view later.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so any earlier bits are replaced and 0x1
                // remains the only flag this class sets.
                mDirtyFlags = 0x1L;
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
        // No variable id is compared here, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with every bit set, and the constructor's invalidateAll overwrites it with
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
