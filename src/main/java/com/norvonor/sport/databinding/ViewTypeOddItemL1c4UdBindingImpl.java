/*
 * Binds one Market.Odd to an OddItemViewL1C4UD root by delegating to HandicapItemView.bindOdd.
 * setM stores the odd, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings swaps the bits out under the lock and calls bindOdd if either bit was set.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;

public class ViewTypeOddItemL1c4UdBindingImpl extends ViewTypeOddItemL1c4UdBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a changed odd and bit 0x2 a full refresh; -1L marks everything dirty until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewTypeOddItemL1c4UdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root, at index 0, is collected, since there are no includes or id-tagged child
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTypeOddItemL1c4UdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C4UD) bindings[0]
            );
        // Clears the root's existing tag, then setRootTag stores this binding on the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, losing 0x1, but that bit does not matter once
                // 0x2 forces a bind.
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
        // Only BR.m is recognised; other ids leave the odd untouched and return false.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd Odd) {
        this.mM = Odd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, there is nothing whose change could request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags in the same locked step means a setM made while binding leaves its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd mainModel = this.mM;
        // The 0x3 mask accepts either bit; for instance, the first pass sees 0x2 and binds
        // whatever mM holds, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norvonor.sport.ui.pages.detail.widget.HandicapItemView.bindOdd(this.root, mainModel);
        }
    }
}
