/*
 * Implements the l1c2_lr binding around one Market.Odd. A new odd from setM or setVariable sets
 * dirty bit 0x1, and invalidateAll sets 0x2. Each executeBindings pass snapshots and clears that
 * mask under a lock, then calls HandicapItemView.bindOdd with the OddItemViewL1C2LR root and the
 * current odd.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2LR;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ViewTypeOddItemL1c2LrBindingImpl extends ViewTypeOddItemL1c2LrBinding {

    /**
     * Both static tables are null because the layout has no included layouts and no views looked
     * up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewTypeOddItemL1c2LrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTypeOddItemL1c2LrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, and casts the single mapped slot to the root's view
        // type.
        super(bindingComponent, root, 0
            , (OddItemViewL1C2LR) bindings[0]
            );
        this.root.setTag(null);

        setRootTag(root);
        // Ensures the root is bound once, even when no odd is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 left from construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((Market.Odd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable Market.Odd M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.m, then asks for a rebind pass.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the mask is cleared inside the lock, a setM that arrives during the pass
            // sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        Market.Odd m = mM;
        // Example: a mask of 0x1 gives 0x1 & 0x3 = 1, so bindOdd runs; a mask of 0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {

            HandicapItemView.bindOdd(this.root, m);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
