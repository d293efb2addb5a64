/*
 * Implements the reduced bet-row binding. It keeps one dirty-flag word with bits for m, viewModel
 * and full invalidation. The setters and observable callbacks set these bits. executeBindings
 * clears them and, depending on which ones were set, fetches the three bet items from the view
 * model and updates the bottom cell's visibility. It has no included layouts, so unlike the full
 * row it has no child bindings to forward variables to or run.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class ItemMatchListEventBetTypeNoviceBindingImpl extends ItemMatchListEventBetTypeNoviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every bound view is found through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMatchListEventBetTypeNoviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root row, 1 top, 2 bottom, 3 mid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMatchListEventBetTypeNoviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, m (0) and viewModel (1), matching onFieldChange.
        super(bindingComponent, root, 2
            , (OddItemView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (OddItemView) bindings[3]
            , (OddItemView) bindings[1]
            );
        this.bottom.setTag(null);
        this.llBetType3.setTag(null);
        this.mid.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is _all and is included in every mask that executeBindings tests.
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
        if (BR.m == variableId) {
            setM((EventUiModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MatchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable EventUiModel M) {
        // Registration id 0 routes this model's change callbacks to onChangeM.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MatchListViewModel ViewModel) {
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
                return onChangeM((EventUiModel) object, fieldId);
            case 1 :
                return onChangeViewModel((MatchListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(EventUiModel M, int fieldId) {
        // Only BR._all marks the model dirty; changes to specific fields return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MatchListViewModel ViewModel, int fieldId) {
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
            // Takes and clears the flags together under the lock, so updates that arrive during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean displayTieUi = false;
        EventUiModel m = mM;
        MatchListViewModel viewModel = mViewModel;
        BetItem bottomBetItem = null;
        BetItem midBetItem = null;
        BetItem topBetItem = null;

        // 0x7 covers m, viewModel and _all; for example, if setM alone ran (0x1), the items are
        // fetched again and 0x1 & 0x5 also lets the tie flag be read.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0 && m != null) {
                    // read m.displayTieUi()
                    displayTieUi = m.displayTieUi();
                }
                // Without a view model all three items stay null and are still passed to
                // bindOddItem.
                if (viewModel != null) {
                    // read viewModel.getBetItem(m, 0, 2)
                    bottomBetItem = viewModel.getBetItem(m, 0, 2);
                    // read viewModel.getBetItem(m, 0, 0)
                    topBetItem = viewModel.getBetItem(m, 0, 0);
                    // read viewModel.getBetItem(m, 0, 1)
                    midBetItem = viewModel.getBetItem(m, 0, 1);
                }
        }

        // Skipped when only viewModel changed, so the default false of displayTieUi never
        // overwrites the bottom cell's visibility.
        if ((dirtyFlags & 0x5L) != 0) {

                BindingsKt.setVisibleUnless(this.bottom, displayTieUi);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // The cell order matches getBetItem's third argument: top 0, mid 1, bottom 2.
                OddItemView.bindOddItem(this.bottom, bottomBetItem);
                OddItemView.bindOddItem(this.mid, midBetItem);
                OddItemView.bindOddItem(this.top, topBetItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): _all
    flag mapping end*/
}
