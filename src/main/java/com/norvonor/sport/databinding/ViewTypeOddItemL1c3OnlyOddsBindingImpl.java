/*
 * Binds one Market.Odd to an OddItemViewL1C3OnlyOdds root by passing both to
 * HandicapItemView.bindOdd. setM or setVariable stores the odd, sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits under the lock, then calls bindOdd if
 * bit 0x1 (new odd) or bit 0x2 (full refresh) is set.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;

public class ViewTypeOddItemL1c3OnlyOddsBindingImpl extends ViewTypeOddItemL1c3OnlyOddsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means a new odd and bit 0x2 a full refresh; starting at -1L sets every bit until the
     * constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewTypeOddItemL1c3OnlyOddsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects one view, the root at index 0, because the layout has no included layouts and
        // no id-tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTypeOddItemL1c3OnlyOddsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C3OnlyOdds) bindings[0]
            );
        // The root's tag is cleared before setRootTag stores this binding on the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops 0x1; this is harmless because
                // executeBindings tests both bits together.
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
        // Only BR.m is accepted; any other id returns false, so the caller knows this layout has
        // no such variable.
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
        // No fields are observed (the local field count is 0), so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setM that arrives mid-bind sets a fresh
            // bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd mainModel = this.mM;
        // After construction the flags are 0x2 and mM is still null, so bindOdd runs once with a
        // null odd.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norvonor.sport.ui.pages.detail.widget.HandicapItemView.bindOdd(this.root, mainModel);
        }
    }
}
