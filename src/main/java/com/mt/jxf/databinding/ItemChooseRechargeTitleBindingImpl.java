/*
 * Concrete binding for the recharge title row, mapping one TextView and copying the model's title
 * into it. setM and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock before writing the text.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;

public class ItemChooseRechargeTitleBindingImpl extends ItemChooseRechargeTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemChooseRechargeTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one slot, which the private constructor casts to the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChooseRechargeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.chooseRechargeTitle.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings sets the text, null when no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1, which has no effect on the result because
                // both bits trigger the same full rebind.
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
        if (BR.m == variableId) {
            // A model of the wrong type makes this cast throw ClassCastException; IDs other than
            // BR.m return false.
            setM((com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeCardTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeCardTitleModel Model) {
        this.mM = Model;
        synchronized(this) {
            // The model is stored before the bit is set, so the next executeBindings reads the new
            // value.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and clear happen together under the lock, so a setM during binding marks
            // the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelTitle = null;
        com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeCardTitleModel m = mM;

        // For example, after invalidateAll alone the mask is 0x2 and 0x2 & 0x3 = 2, so the title
        // is read and set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the title stays null, and that null is passed to setText.
                if (m != null) {
                    // read m.title
                    androidXDatabindingViewDataBindingSafeUnboxModelTitle = m.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseRechargeTitle, androidXDatabindingViewDataBindingSafeUnboxModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
