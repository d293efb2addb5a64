/*
 * Binds an event model and a content model onto a three-odds row and two nested odds sub-layouts,
 * rebinding only the views whose inputs changed. Each setter or observed change sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings then takes and clears those bits under the
 * object lock, and uses bit masks to pick which reads and view updates to run. Bit 0x10 is set by
 * invalidateAll and is part of every mask, so a full invalidation refreshes every view and also
 * applies the constant bet-type positions. Child bindings are invalidated, given the lifecycle
 * owner and flushed together with this one.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.ui.sport.HomeContentModel;

public class HomeItemMatchListEventBetTypeBindingImpl extends HomeItemMatchListEventBetTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in total; slots 1 and 2 are the two containers, each including the
        // odds layout at slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"home_layout_odds_2x"},
            new int[] {6},
            new int[] {R.layout.home_layout_odds_2x});
        sIncludes.setIncludes(2, 
            new String[] {"home_layout_odds_2x"},
            new int[] {7},
            new int[] {R.layout.home_layout_odds_2x});
        sViewsWithIds = new android.util.SparseIntArray();
        // The third container is found by its id, not by a tag, and lands in slot 8.
        sViewsWithIds.put(R.id.ll_bet_type3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeItemMatchListEventBetTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of nine entries, indexed
        // as set up in the static block; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeItemMatchListEventBetTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 is the number of observed inputs: m, viewModel, odds2 and odds3, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[4]
            , (HomeLayoutOdds2xBinding) bindings[6]
            , (HomeLayoutOdds2xBinding) bindings[7]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[3]
            );
        // Tags are cleared only on the views looked up by tag; llBetType3, found by id, keeps its
        // tag.
        this.bottom.setTag(null);
        this.llBetType1.setTag(null);
        this.llBetType2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mid.setTag(null);
        // Links the included bindings to this parent so they take part in its lifecycle and
        // rebinding.
        setContainedBinding(this.odds2);
        setContainedBinding(this.odds3);
        this.top.setTag(null);
        // Stores this binding on the root view so later bind calls on that view can return it.
        setRootTag(root);
        // Runs after the field initializer has set every bit, and narrows the flags to 0x10, which
        // still matches every mask in executeBindings, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because each branch mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        odds2.invalidateAll();
        odds3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for this row too.
        if (odds2.hasPendingBindings()) {
            return true;
        }
        if (odds3.hasPendingBindings()) {
            return true;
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
            setViewModel((HomeContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable EventUiModel M) {
        // Slot 0 observes the new model and drops any observer on the previous one before the
        // field is replaced.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        odds2.setLifecycleOwner(lifecycleOwner);
        // Child bindings get the same owner so any lifecycle-aware inputs they hold follow this
        // row's lifecycle.
        odds3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeM((EventUiModel) object, fieldId);
            case 1 :
                return onChangeViewModel((HomeContentModel) object, fieldId);
            case 2 :
                return onChangeOdds2((HomeLayoutOdds2xBinding) object, fieldId);
            case 3 :
                return onChangeOdds3((HomeLayoutOdds2xBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(EventUiModel M, int fieldId) {
        // Only a whole-object change marks the model dirty; notifications for a single property
        // return false and trigger no rebind.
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
    private boolean onChangeOdds2(HomeLayoutOdds2xBinding Odds2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOdds3(HomeLayoutOdds2xBinding Odds3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter running during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem viewModelItemMatchListEventBetTypeTop = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M = mM;
        boolean viewModelItemMatchListEventBetTypeNegation = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem viewModelItemMatchListEventBetTypeBottom = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem viewModelItemMatchListEventBetTypeMid = null;
        com.mt.jxf.ui.sport.HomeContentModel viewModel = mViewModel;

        // 0x11 means m or a full invalidation; with a null m the flag stays false.
        if ((dirtyFlags & 0x11L) != 0) {
                if (M != null) {
                    // read m.displayTieUi()
                    viewModelItemMatchListEventBetTypeNegation = M.displayTieUi();
                }
        }

        // 0x13 adds viewModel because the bet items depend on both inputs; for example, flags 0x2
        // gives 0x2 & 0x13 = 0x2, so the lookups rerun when only the view model changes.
        if ((dirtyFlags & 0x13L) != 0) {
                // With a null view model all three items stay null and are bound as null below; m
                // itself may be null when passed to getBetItem.
                if (viewModel != null) {
                    // read viewModel.getBetItem(m, 0, 2)
                    viewModelItemMatchListEventBetTypeBottom = viewModel.getBetItem(M, 0, 2);
                    // read viewModel.getBetItem(m, 0, 0)
                    viewModelItemMatchListEventBetTypeTop = viewModel.getBetItem(M, 0, 0);
                    // read viewModel.getBetItem(m, 0, 1)
                    viewModelItemMatchListEventBetTypeMid = viewModel.getBetItem(M, 0, 1);
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.bottom, viewModelItemMatchListEventBetTypeNegation);
            this.odds2.setM(M);
            this.odds3.setM(M);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.bottom, viewModelItemMatchListEventBetTypeBottom);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.mid, viewModelItemMatchListEventBetTypeMid);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.top, viewModelItemMatchListEventBetTypeTop);
        }
        // Positions 1 and 2 never change, so they are set only when the 0x10 bit is present, not
        // on each model update.
        if ((dirtyFlags & 0x10L) != 0) {
            this.odds2.setBetTypePosition(1);
            this.odds3.setBetTypePosition(2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.odds2.setViewModel(viewModel);
            this.odds3.setViewModel(viewModel);
        }
        // Flushes the children now, so their views are updated in the same pass as this row's.
        executeBindingsOn(odds2);
        executeBindingsOn(odds3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): odds2
        flag 3 (0x8L): odds3
        flag 4 (0x10L): invalidate all (constant bet type positions)
    flag mapping end*/
}
