/*
 * Keeps the quick-odds two-outcome row in step with a QuickSelectViewModel, an event model and a
 * bet-type position. Setting any of them records a bit in mDirtyFlags and schedules a rebind, and
 * the event and view model are observed so a whole-object change notification sets their bit
 * again. executeBindings consumes the mask: when any bit is set it fetches the outcome 1 and
 * outcome 0 bet items for the bottom and top OddItemView. Only when the event bit or the
 * full-invalidate bit is set does it read displayTieUi and apply it to the middle view through
 * setVisibleUnless.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;

public class LayoutQuickOdds2xBindingImpl extends LayoutQuickOdds2xBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutQuickOdds2xBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings gathers the layout's three bound views into an array, indexed as the private
        // constructor unpacks them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutQuickOdds2xBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Two observable slots: 0 for the event model, 1 for the view model; bindings[0] is the
        // top cell, [1] the bottom cell and [2] the middle view.
        super(bindingComponent, roots[0], 2
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[0]
            );
        this.bottom.setTag(null);
        this.other.setTag(null);
        this.top.setTag(null);
        setRootTag(roots);
        // Starts with only bit 0x8 set, so the first executeBindings binds both cells and the
        // middle view from whatever variables are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Mask reads and writes share the binding's lock so a setter's bit cannot slip between
        // executeBindings' read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Returns false for an id this layout does not declare, so callers can tell whether the
        // variable belongs to it.
        boolean variableSet = true;
        if (BR.betTypePosition == variableId) {
            setBetTypePosition((java.lang.Integer) variable);
        }
        else if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.QuickSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBetTypePosition(@Nullable java.lang.Integer BetTypePosition) {
        // The position is a plain Integer with no observer slot; only calling this setter again
        // updates the cells.
        this.mBetTypePosition = BetTypePosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.betTypePosition);
        super.requestRebind();
    }
    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M) {
        // Re-points observer slot 0 at the new event; passing null stops observing the previous
        // one.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.QuickSelectViewModel ViewModel) {
        // Same for slot 1 and the QuickSelectViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.QuickSelectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M, int fieldId) {
        // Changes to a single property of the event return false; only BR._all marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.QuickSelectViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
            // Snapshot and reset happen together under the lock, so a setter running during the
            // pass leaves its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer betTypePosition = mBetTypePosition;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M = mM;
        com.norvonor.sport.ui.pages.detail.QuickSelectViewModel viewModel = mViewModel;
        boolean displayTieUi = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem vmGetBetItemM01_B = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem vmGetBetItemM01_A = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // A null position unboxes to 0.
                int androidxDatabindingViewDataBindingSafeUnboxBetTypePosition = androidx.databinding.ViewDataBinding.safeUnbox(betTypePosition);

                // bottom shows outcome 1, top shows outcome 0
                if (viewModel != null) {
                    // If the view model is null both items remain null and the cells are bound to
                    // null.
                    vmGetBetItemM01_A = viewModel.getBetItem(M, androidxDatabindingViewDataBindingSafeUnboxBetTypePosition, 1);
                    vmGetBetItemM01_B = viewModel.getBetItem(M, androidxDatabindingViewDataBindingSafeUnboxBetTypePosition, 0);
                }
                // Example: after only setViewModel the mask is 0x2; 0x2 & 0x9 = 0, so displayTieUi
                // stays false and is not applied, while 0x2 & 0xf passes and both cells are
                // rebound.
                if ((dirtyFlags & 0x9L) != 0 && M != null) {
                    displayTieUi = M.displayTieUi();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.bottom, vmGetBetItemM01_A);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.top, vmGetBetItemM01_B);
        }
        // The middle view is touched only on event or full-invalidate changes; with a null event
        // it receives false.
        if ((dirtyFlags & 0x9L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.other, displayTieUi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): M
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): betTypePosition
        flag 3 (0x8L): null
    flag mapping end*/
}
