/*
 * Binds the novice quick-match row, which has three OddItemView cells and no included layouts.
 * Setters and whole-object change callbacks OR bits into mDirtyFlags: 0x1 for m, 0x2 for viewModel
 * and 0x4 for a full invalidation. requestRebind leads to executeBindings, which snapshots and
 * clears the flags. From m it derives displayTieUi, which drives bottom's visibility, and from
 * viewModel.getBetItem with m it gets the bet item bound into each cell.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class ItemQuickMatchListEventBetTypeNoviceBindingImpl extends ItemQuickMatchListEventBetTypeNoviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds every bound view through its binding tag and not by
        // id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemQuickMatchListEventBetTypeNoviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: llBetType3 is the root at 0, and top, mid and bottom follow at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuickMatchListEventBetTypeNoviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, m and viewModel, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[2]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[1]
            );
        this.bottom.setTag(null);
        this.llBetType3.setTag(null);
        this.mid.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all three cells.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only by a full invalidation, and both masks in executeBindings
                // include it.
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
        // Any id other than m or viewModel returns false and changes nothing.
        if (BR.m == variableId) {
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
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M) {
        // Moves the change listener in slot 0 from the old model to the new one; slot 0 matches
        // case 0 in onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        // Schedules a pass rather than binding at once, so setting m and viewModel together leads
        // to one pass with flags 0x3.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.QuickSelectViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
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
        // Only a BR._all notification counts; changes to single properties return false and
        // trigger no rebind.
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
            // Snapshot and clear under the lock, so a concurrent set marks the next pass instead
            // of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BetItem mViewModelGetBetItemMMCommon0 = null;
        EventUiModel mM = this.mM;
        BetItem mViewModelGetBetItemMMCommon2 = null;
        boolean mMDisplayTieUi = false;
        QuickSelectViewModel viewModel = this.mViewModel;
        BetItem mViewModelGetBetItemMMCommon1 = null;

        // 0x7 is m, viewModel or full invalidation. For example, after setM alone the flags are
        // 0x1, which passes both this check and the 0x5 check.
        if ((dirtyFlags & 0x7L) != 0) {
                // 0x5 is m or full invalidation; with a null m, displayTieUi stays false.
                if ((dirtyFlags & 0x5L) != 0 && mM != null) {
                    mMDisplayTieUi = mM.displayTieUi();
                }
                if (viewModel != null) {
                    // The field names do not follow the index. The item for index 2 goes to
                    // bottom, index 0 to top and index 1 to mid, as the bind calls below show.
                    mViewModelGetBetItemMMCommon0 = viewModel.getBetItem(mM, 0, 2);
                    mViewModelGetBetItemMMCommon2 = viewModel.getBetItem(mM, 0, 0);
                    mViewModelGetBetItemMMCommon1 = viewModel.getBetItem(mM, 0, 1);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // bottom's visibility is recomputed only when m changed or on a full invalidation; a
            // viewModel change alone leaves it as it is.
            BindingsKt.setVisibleUnless(this.bottom, mMDisplayTieUi);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null viewModel each cell is bound with a null item.
            OddItemView.bindOddItem(this.bottom, mViewModelGetBetItemMMCommon0);
            OddItemView.bindOddItem(this.mid, mViewModelGetBetItemMMCommon1);
            OddItemView.bindOddItem(this.top, mViewModelGetBetItemMMCommon2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
