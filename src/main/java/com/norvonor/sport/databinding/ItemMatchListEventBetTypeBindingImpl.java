/*
 * Implements the bet-type row binding. The constructor maps the layout's views into nine slots,
 * links the two included odds bindings and marks everything dirty. setM and setViewModel set bits
 * in mDirtyFlags, and observable changes reach onFieldChange. executeBindings then takes a
 * snapshot of the bits, clears them, and updates only the views whose inputs changed. It writes
 * the three odd cells directly and passes m, viewModel and fixed positions to the two included
 * odds bindings, then runs their bindings in the same pass.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class ItemMatchListEventBetTypeBindingImpl extends ItemMatchListEventBetTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; slots 1 and 2 (the first two rows) each include layout_odds_2x,
        // whose bindings go into slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_odds_2x"},
            new int[] {6},
            new int[] {R.layout.layout_odds_2x});
        sIncludes.setIncludes(2, 
            new String[] {"layout_odds_2x"},
            new int[] {7},
            new int[] {R.layout.layout_odds_2x});
        sViewsWithIds = new SparseIntArray();
        // ll_bet_type3 has no binding expression, so it is found by id and stored in slot 8.
        sViewsWithIds.put(R.id.ll_bet_type3, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMatchListEventBetTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMatchListEventBetTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are m, viewModel, odds2 and odds3, matching the cases in
        // onFieldChange; slots are 0 root, 1 and 2 rows, 3 top, 4 mid, 5 bottom.
        super(bindingComponent, root, 4
            , (OddItemView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (OddItemView) bindings[4]
            , (LayoutOdds2xBinding) bindings[6]
            , (LayoutOdds2xBinding) bindings[7]
            , (OddItemView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // them.
        this.bottom.setTag(null);
        this.llBetType1.setTag(null);
        this.llBetType2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mid.setTag(null);
        // Links each included binding to this one, so its changes can come back through
        // onFieldChange.
        setContainedBinding(this.odds2);
        setContainedBinding(this.odds3);
        this.top.setTag(null);
        setRootTag(root);
        // Makes the first binding pass write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the _all bit (0x10); every mask tested in executeBindings includes
                // 0x10, so all blocks run on the next pass.
                mDirtyFlags = 0x10L;
        }
        odds2.invalidateAll();
        odds3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included odds binding has dirty flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Returns false for variable ids that this layout does not declare.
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
        // Registers under local field 0, the id onFieldChange uses to route changes from this
        // model to onChangeM.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        odds2.setLifecycleOwner(lifecycleOwner);
        odds3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only when a change marked something dirty, which then leads to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((EventUiModel) object, fieldId);
            case 1 :
                return onChangeViewModel((MatchListViewModel) object, fieldId);
            case 2 :
                return onChangeOdds2((LayoutOdds2xBinding) object, fieldId);
            case 3 :
                return onChangeOdds3((LayoutOdds2xBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(EventUiModel M, int fieldId) {
        // Reacts only to the whole-object signal BR._all; other field ids leave the flags alone.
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
    private boolean onChangeOdds2(LayoutOdds2xBinding Odds2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x4 for odds2.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOdds3(LayoutOdds2xBinding Odds3, int fieldId) {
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
        // Takes the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean displayTieUi = false;
        EventUiModel m = mM;
        MatchListViewModel viewModel = mViewModel;
        BetItem bottomBetItem = null;
        BetItem midBetItem = null;
        BetItem topBetItem = null;

        // 0x13 covers m, viewModel and _all. If only viewModel changed (0x2), the bet items are
        // fetched again, but 0x2 & 0x11 is zero, so displayTieUi is not read.
        if ((dirtyFlags & 0x13L) != 0) {

                if ((dirtyFlags & 0x11L) != 0 && m != null) {
                    // read m.displayTieUi()
                    displayTieUi = m.displayTieUi();
                }
                // The third argument selects the cell: 0 top, 1 mid, 2 bottom. m is passed even
                // when null.
                if (viewModel != null) {
                    // read viewModel.getBetItem(m, 0, 2)
                    bottomBetItem = viewModel.getBetItem(m, 0, 2);
                    // read viewModel.getBetItem(m, 0, 0)
                    topBetItem = viewModel.getBetItem(m, 0, 0);
                    // read viewModel.getBetItem(m, 0, 1)
                    midBetItem = viewModel.getBetItem(m, 0, 1);
                }
        }

        // Runs only when m changed or on full invalidation; this keeps a displayTieUi left at
        // false by a viewModel-only change from reaching the bottom cell.
        if ((dirtyFlags & 0x11L) != 0) {

                // Sets the bottom cell's visibility through setVisibleUnless, with the model's tie
                // flag as the condition.
                BindingsKt.setVisibleUnless(this.bottom, displayTieUi);
                this.odds2.setM(m);
                this.odds3.setM(m);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                OddItemView.bindOddItem(this.bottom, bottomBetItem);
                OddItemView.bindOddItem(this.mid, midBetItem);
                OddItemView.bindOddItem(this.top, topBetItem);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // These positions are constants, so they are set only on full invalidation (0x10).
                this.odds2.setBetTypePosition(1);
                this.odds3.setBetTypePosition(2);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                this.odds2.setViewModel(viewModel);
                this.odds3.setViewModel(viewModel);
        }
        // Runs the included bindings now, after their variables are set, so they finish in this
        // same pass.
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
        flag 4 (0x10L): _all
    flag mapping end*/
}
