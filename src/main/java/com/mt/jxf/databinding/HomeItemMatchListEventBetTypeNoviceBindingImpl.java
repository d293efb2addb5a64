/*
 * Binds an event model and a content model onto three odds views in a row whose root is the
 * bet-type container. Setters and observed whole-object changes set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits under the object lock and runs only
 * the reads and view updates whose mask matches. Bit 0x4, set by invalidateAll, is part of every
 * mask, so a full invalidation refreshes all three views.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.BR;
import com.mt.jxf.ui.sport.HomeContentModel;

public class HomeItemMatchListEventBetTypeNoviceBindingImpl extends HomeItemMatchListEventBetTypeNoviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, every bound view is reached by its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeItemMatchListEventBetTypeNoviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root container, 1 is top, 2 is bottom and 3 is mid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeItemMatchListEventBetTypeNoviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed inputs, m in slot 0 and viewModel in slot 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[3]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[1]
            );
        this.bottom.setTag(null);
        this.llBetType3.setTag(null);
        this.mid.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializer has set every bit, leaving just 0x4, which still
        // matches each mask, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already selects every branch.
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
        // Unknown ids return false; a wrong value type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((EventUiModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable EventUiModel M) {
        // Slot 0 observes the new model and drops the observer on the previous one.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeContentModel viewModel) {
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
        // Unknown slots report no change and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeM((EventUiModel) object, fieldId);
            case 1 :
                return onChangeViewModel((HomeContentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(EventUiModel M, int fieldId) {
        // Only a whole-object change marks m dirty; single-property notifications return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(HomeContentModel viewModel, int fieldId) {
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
            // The flags are copied and cleared inside the lock, so a change made during binding
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem viewModelItemMatchListEventBetTypeNoviceFalseTop = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M = mM;
        boolean viewModelItemMatchListEventBetTypeNoviceFalseNegation = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem viewModelItemMatchListEventBetTypeNoviceFalseBottom = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem viewModelItemMatchListEventBetTypeNoviceFalseMid = null;
        com.mt.jxf.ui.sport.HomeContentModel viewModel = mViewModel;

        // 0x5 is m or a full invalidation; a null m leaves the flag false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (M != null) {
                    // read m.displayTieUi()
                    viewModelItemMatchListEventBetTypeNoviceFalseNegation = M.displayTieUi();
                }
        }

        // 0x7 covers both inputs plus invalidation; for example, after setViewModel the flags are
        // 0x2, and 0x2 & 0x7 is non-zero, so all three items are looked up again.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model leaves all three items null, and they are bound as null below.
                if (viewModel != null) {
                    // read viewModel.getBetItem(m, 0, 2)
                    viewModelItemMatchListEventBetTypeNoviceFalseBottom = viewModel.getBetItem(M, 0, 2);
                    // read viewModel.getBetItem(m, 0, 0)
                    viewModelItemMatchListEventBetTypeNoviceFalseTop = viewModel.getBetItem(M, 0, 0);
                    // read viewModel.getBetItem(m, 0, 1)
                    viewModelItemMatchListEventBetTypeNoviceFalseMid = viewModel.getBetItem(M, 0, 1);
                }
        }
        // Visibility of the bottom view changes only when m or a full invalidation is pending, not
        // on a view-model change alone.
        if ((dirtyFlags & 0x5L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.bottom, viewModelItemMatchListEventBetTypeNoviceFalseNegation);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.bottom, viewModelItemMatchListEventBetTypeNoviceFalseBottom);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.mid, viewModelItemMatchListEventBetTypeNoviceFalseMid);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.top, viewModelItemMatchListEventBetTypeNoviceFalseTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
