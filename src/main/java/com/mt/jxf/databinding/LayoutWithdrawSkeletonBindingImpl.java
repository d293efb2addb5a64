/*
 * Implements the withdraw skeleton binding by tracking changed inputs in a bit mask and
 * recomputing the shimmer root from the view model's withdrawal amount limit. setViewModel and the
 * field-change callbacks set bits in mDirtyFlags under the object lock, then ask for a rebind.
 * executeBindings takes and clears the mask in one synchronized step, reads the limit, and passes
 * whether it is null to setVisibleUnless on the shimmer root. invalidateAll marks a full refresh,
 * which the constructor uses so the first binding pass always does work.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class LayoutWithdrawSkeletonBindingImpl extends LayoutWithdrawSkeletonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 1 to 3 of the array that mapBindings fills. Slot 0 holds the
        // root, which gives four slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 1);
        sViewsWithIds.put(R.id.view2, 2);
        sViewsWithIds.put(R.id.view3, 3);
    }

    public LayoutWithdrawSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array and matches the four indexed casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutWithdrawSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only the view model is registered, at local
        // field ID 0.
        super(bindingComponent, root, 1
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // The root's tag is cleared first, then the root is tagged with this binding so the
        // binding can later be found from its view.
        this.skeletonRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit. The 0x7 mask in executeBindings still counts it, so a
                // full refresh runs without marking either model bit.
                mDirtyFlags = 0x4L;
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
        // Returns false for any variable ID other than viewModel, which tells the caller the value
        // was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel ViewModel) {
        // Registers the model as local field 0, so its change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.withdrawalAmountLimit) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during binding sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object withdrawalAmountLimitGetValue = null;
        boolean viewModelWithdrawalAmountLimitNull = false;
        com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel viewModel = mViewModel;

        // The 0x7 mask covers all three flags, so any of them, for example 0x2 after a limit
        // change, re-reads the limit. A null model leaves the limit null, so the flag passed on is
        // true.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.withdrawalAmountLimit
                    withdrawalAmountLimitGetValue = viewModel.getWithdrawalAmountLimit();
                }


                // read viewModel.withdrawalAmountLimit == null
                viewModelWithdrawalAmountLimitNull = (withdrawalAmountLimitGetValue) == (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.skeletonRoot, viewModelWithdrawalAmountLimitNull);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.withdrawalAmountLimit
        flag 2 (0x4L): null
    flag mapping end*/
}
