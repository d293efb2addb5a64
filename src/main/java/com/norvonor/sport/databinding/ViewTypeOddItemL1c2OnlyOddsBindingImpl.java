/*
 * Drives the only-odds two-column row: one Market.Odd flows from setM or setVariable into a
 * lock-guarded dirty mask. A later executeBindings pass reads and resets that mask and, if bit 0x1
 * or 0x2 is set, calls HandicapItemView.bindOdd with the OddItemViewL1C2OnlyOdds root. The
 * constructor invalidates everything, so the first pass always reaches bindOdd.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2OnlyOdds;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ViewTypeOddItemL1c2OnlyOddsBindingImpl extends ViewTypeOddItemL1c2OnlyOddsBinding {

    /**
     * Null tables: no included layouts and no id-mapped views, so only the root is collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewTypeOddItemL1c2OnlyOddsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view slot from the inflated tree; slot 0 becomes the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTypeOddItemL1c2OnlyOddsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OddItemViewL1C2OnlyOdds) bindings[0]
            );
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.root.setTag(null);

        setRootTag(root);
        // Overwrites the all-ones starting mask with 0x2, the full-invalidation bit.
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
            // Read under the same lock that setM and executeBindings use.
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
            // The cast throws ClassCastException if a non-Odd value is passed with id BR.m; null
            // is accepted.
            setM((Market.Odd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable Market.Odd M) {
        // Null is stored as is and still marks the odd dirty, so bindOdd later receives null.
        this.mM = M;
        synchronized(this) {
            // ORing, not assigning, so an outstanding 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so it always answers that nothing changed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it lets setM calls during the pass queue another
            // rebind.
            mDirtyFlags = 0;
        }
        Market.Odd m = mM;
        if ((dirtyFlags & 0x3L) != 0) {

            // One call handles both reasons to rebind; with a mask of 0x3 it still runs once.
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
