/*
 * Binds one Market.Odd to an OddItemViewL1C1LR root view. setM or setVariable stores the odd and
 * sets a dirty bit, and requestRebind asks for a pass. executeBindings then takes and clears the
 * bits under a lock and passes the root and the odd to HandicapItemView.bindOdd. Bit 0x1 marks a
 * new odd and 0x2 a full invalidation.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C1LR;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ViewTypeOddItemL1c1BindingImpl extends ViewTypeOddItemL1c1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewTypeOddItemL1c1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot; with no included layouts and no id map, slot 0 is the root
        // view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTypeOddItemL1c1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OddItemViewL1C1LR) bindings[0]
            );
        this.root.setTag(null);

        setRootTag(root);
        // Sets the mask to 0x2, so the first pass calls bindOdd even if no odd was ever set,
        // passing null in that case.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.m is ignored and reported back as false.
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
            // ORing keeps a pending 0x2; calling setM right after construction gives 0x3, which
            // still leads to a single bindOdd call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed up is 0), so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Odd m = mM;
        // The 0x3 mask covers both bits, so either a new odd or a full invalidation rebinds the
        // root.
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
