/*
 * Concrete binding for item_match_card, where the only mapped view is the MatchCardView root. The
 * constructor reserves two local field slots, and onFieldChange routes them to the m and viewModel
 * handlers. Each handler sets its own bit in mDirtyFlags when the whole object reports a change.
 * invalidateAll sets a third bit and requests a rebind, executeBindings resets every bit, and
 * hasPendingBindings reports whether any bit is set.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.BR;
import com.mt.jxf.ui.sport.HomeContentModel;
import com.mt.jxf.ui.sport.widget.MatchCardView;

public class ItemMatchCardBindingImpl extends ItemMatchCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id'd child views are mapped; only the root is collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemMatchCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1, holding just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemMatchCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for m and slot 1 for viewModel, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (MatchCardView) bindings[0]
        );
        // itemMatchContainer is the root here, so this clears the root's tag before setRootTag
        // stores the binding on it.
        this.itemMatchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is separate from the 0x1 and 0x2 bits set by the field handlers, so a full
            // invalidation is not mistaken for a single field change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // m and viewModel are the only variables this layout accepts; any other id returns false.
        if (BR.m == variableId) {
            setM((EventUiModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((HomeContentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable EventUiModel M) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        mM = M;
    }

    @Override
    public void setViewModel(@Nullable HomeContentModel ViewModel) {
        mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A localFieldId other than 0 or 1 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeM((EventUiModel) object, fieldId);
            case 1 :
                return onChangeViewModel((HomeContentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(EventUiModel M, int fieldId) {
        // Only a whole-object change (BR._all) marks m dirty; a change to a specific property
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps the bits already set, for example 0x4 becomes 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(HomeContentModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as for m, using bit 0x2, so 0x1 becomes 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets all bits, including the 0x4 from invalidateAll, without writing any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
