/*
 * Binds one Market.Odd to an OddItemViewL1C3UD root through HandicapItemView.bindOdd. Setting the
 * odd records dirty bit 0x1 and schedules a rebind. invalidateAll records bit 0x2. executeBindings
 * then takes and clears the bits under the lock and calls bindOdd if either bit is present.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;

public class ViewTypeOddItemL1c3UdBindingImpl extends ViewTypeOddItemL1c3UdBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means a new odd and bit 0x2 a full refresh; the -1L start value is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewTypeOddItemL1c3UdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is gathered: the root at index 0. No includes or id-tagged children exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTypeOddItemL1c3UdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C3UD) bindings[0]
            );
        // Clears any tag on the root, then setRootTag records this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops 0x1, but executeBindings checks the 0x3 mask, so the bind
                // still runs.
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
        // Accepts only BR.m and returns false for any other id.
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
        // The binding observes no fields, so it always reports that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together lets a concurrent setM set a new bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd mainModel = this.mM;
        // Either bit triggers a bind; for example, flags 0x1 after setM(null) still call bindOdd
        // with null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norvonor.sport.ui.pages.detail.widget.HandicapItemView.bindOdd(this.root, mainModel);
        }
    }
}
