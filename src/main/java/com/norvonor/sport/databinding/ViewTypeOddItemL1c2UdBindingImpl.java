/*
 * Handles the up-down two-column odd row: each call to setM stores the Market.Odd, sets bit 0x1
 * and requests a rebind. executeBindings then moves the mask out under a lock and forwards the
 * OddItemViewL1C2UD root and the odd to HandicapItemView.bindOdd. invalidateAll sets bit 0x2 so a
 * pass runs without a new odd, and the constructor calls it once.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2UD;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ViewTypeOddItemL1c2UdBindingImpl extends ViewTypeOddItemL1c2UdBinding {

    /**
     * Left null since nothing is included and no child view needs an id lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewTypeOddItemL1c2UdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is requested, holding only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTypeOddItemL1c2UdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OddItemViewL1C2UD) bindings[0]
            );
        // The root's tag is cleared, and setRootTag then marks the view as owned by this binding.
        this.root.setTag(null);

        setRootTag(root);
        // Guarantees a first bindOdd pass, with a null odd if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 is folded into the full invalidation, which
                // rebinds anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.m, so callers can tell whether this binding accepted the
        // variable.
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
            // After a fresh invalidation the mask becomes 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing can call this with a real change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 under the lock makes hasPendingBindings false until the next setM or
            // invalidateAll.
            mDirtyFlags = 0;
        }
        Market.Odd m = mM;
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either dirty bit was set; mM is read once before the check.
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
