/*
 * Implements the bank item binding by copying the string m into bankAllTv whenever it is set or
 * the binding is invalidated. setM stores the value, sets bit 0 and requests a rebind.
 * executeBindings clears the bits under the lock and rewrites the text when bit 0 or bit 1 was
 * set. Nothing is observed, so only setM or invalidateAll trigger an update.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;

public class ItemAddMoreBankBindingImpl extends ItemAddMoreBankBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map and a single slot, bindings[0] is the root, which is the bankAllTv text
        // view itself.
        sViewsWithIds = null;
    }

    public ItemAddMoreBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAddMoreBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the string is not observed, so onFieldChange never has a slot to
        // report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.bankAllTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 on its own satisfies the 0x3 mask in executeBindings, forcing the text to
                // be rewritten.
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
        // Only the m variable is accepted; other ids return false, and a non-String value fails
        // the cast.
        if (BR.m == variableId) {
            setM((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable java.lang.String M) {
        this.mM = M;
        synchronized(this) {
            // Setting bit 0 before requestRebind makes the next executeBindings pass pick up the
            // new string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setM that races with this pass leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String m = this.mM;

        // A new m (0x1) or an invalidation (0x2) rewrites the text, and a null m clears it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAllTv, m);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
