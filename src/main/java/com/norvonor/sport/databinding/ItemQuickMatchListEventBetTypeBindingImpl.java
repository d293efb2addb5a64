/*
 * Binds one quick-match row. It spreads a QuickSelectViewModel's bet items for an EventUiModel
 * across three OddItemView cells, and it drives two included LayoutQuickOdds2xBinding children.
 * Setters and change callbacks OR bits into mDirtyFlags: 0x1 for m, 0x2 for viewModel, 0x4 and 0x8
 * for the two children, and 0x10 for a full invalidation. requestRebind then leads to
 * executeBindings, which snapshots and clears the flags and updates only the views whose masks
 * match. It finishes by running the children's own binding passes, so a child sees the values the
 * parent pushed in that pass.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class ItemQuickMatchListEventBetTypeBindingImpl extends ItemQuickMatchListEventBetTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots. Each setIncludes says that the include inside the view
        // in slot 1 (or slot 2) is bound into slot 6 (or slot 7).
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_quick_odds_2x"},
            new int[] {6},
            new int[] { R.layout.layout_quick_odds_2x});
        sIncludes.setIncludes(2, 
            new String[] {"layout_quick_odds_2x"},
            new int[] {7},
            new int[] { R.layout.layout_quick_odds_2x});
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_bet_type3 is found only by its id, into slot 8; every other bound view is found
        // through its binding tag.
        sViewsWithIds.put(R.id.ll_bet_type3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemQuickMatchListEventBetTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, the two bet-type layouts 1 and 2, top, mid and bottom at 3 to 5, the
        // includes 6 and 7, and ll_bet_type3 at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemQuickMatchListEventBetTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching the four cases in onFieldChange: m, viewModel, odds2 and
        // odds3.
        super(bindingComponent, root, 4
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[4]
            , (com.norvonor.sport.databinding.LayoutQuickOdds2xBinding) bindings[6]
            , (com.norvonor.sport.databinding.LayoutQuickOdds2xBinding) bindings[7]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[3]
            );
        this.bottom.setTag(null);
        this.llBetType1.setTag(null);
        this.llBetType2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mid.setTag(null);
        // Registers each included binding as a child of this one, so the child's state is tied to
        // this binding.
        setContainedBinding(this.odds2);
        setContainedBinding(this.odds3);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here. Every update mask in executeBindings includes it, so a
                // full invalidation, such as the one at the end of the constructor, refreshes
                // every view.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too; otherwise they would rebind only the values that the
        // parent sets into them.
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
        // The row is still pending while either child has unexecuted bindings, even if the
        // parent's own flags are clear.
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
        // Dispatches on the generated BR id. An id that is neither m nor viewModel leaves every
        // field untouched and returns false.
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
        // Moves the change listener in local field slot 0 from the old model to the new one before
        // storing it; slot 0 matches case 0 in onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        // Schedules executeBindings rather than running it now, so several sets in a row share one
        // binding pass.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children share the row's lifecycle owner, so any LiveData they observe follows the
        // same lifecycle.
        odds2.setLifecycleOwner(lifecycleOwner);
        odds3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by local field slot. A slot with no case returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.QuickSelectViewModel) object, fieldId);
            case 2 :
                return onChangeOdds2((com.norvonor.sport.databinding.LayoutQuickOdds2xBinding) object, fieldId);
            case 3 :
                return onChangeOdds3((com.norvonor.sport.databinding.LayoutQuickOdds2xBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M, int fieldId) {
        // Only a whole-object notification (BR._all) marks m dirty. Any single-property change
        // returns false and is ignored, because no view reads a bindable property of m.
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
    private boolean onChangeOdds2(com.norvonor.sport.databinding.LayoutQuickOdds2xBinding Odds2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeOdds3(com.norvonor.sport.databinding.LayoutQuickOdds2xBinding Odds3, int fieldId) {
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
        // Reads and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventUiModel mM = this.mM;
        boolean mMDisplayTieUi = false;
        BetItem bottomAndViewModelGetBetItemMMCommon2 = null;
        BetItem topAndViewModelGetBetItemMMCommon0 = null;
        QuickSelectViewModel viewModel = this.mViewModel;
        BetItem middleAndViewModelGetBetItemMMCommon1 = null;

        // 0x13 is m, viewModel or full invalidation. For example, setViewModel alone leaves 0x2,
        // which passes this check and the 0x12 check but skips the 0x11 block below.
        if ((dirtyFlags & 0x13L) != 0) {
                // displayTieUi depends only on m (mask 0x11). With a null m it stays false.
                if ((dirtyFlags & 0x11L) != 0 && mM != null) {
                    mMDisplayTieUi = mM.displayTieUi();
                }
                // With a null viewModel all three bet items stay null, and null is then bound into
                // each cell. getBetItem is still called with mM even when mM is null.
                if (viewModel != null) {
                    // The last argument picks the cell: 0 goes to top, 1 to mid and 2 to bottom.
                    bottomAndViewModelGetBetItemMMCommon2 = viewModel.getBetItem(mM, 0, 2);
                    topAndViewModelGetBetItemMMCommon0 = viewModel.getBetItem(mM, 0, 0);
                    middleAndViewModelGetBetItemMMCommon1 = viewModel.getBetItem(mM, 0, 1);
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // bottom's visibility follows displayTieUi through BindingsKt.setVisibleUnless; this
            // runs only when m changed or on a full invalidation.
            BindingsKt.setVisibleUnless(this.bottom, mMDisplayTieUi);
            // Hands the same event to both included layouts; they apply it when executeBindingsOn
            // runs at the end.
            this.odds2.setM(mM);
            this.odds3.setM(mM);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            OddItemView.bindOddItem(this.bottom, bottomAndViewModelGetBetItemMMCommon2);
            OddItemView.bindOddItem(this.mid, middleAndViewModelGetBetItemMMCommon1);
            OddItemView.bindOddItem(this.top, topAndViewModelGetBetItemMMCommon0);
        }
        // The positions are constants 1 and 2, so they are set only on a full invalidation, not
        // each time m or viewModel changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.odds2.setBetTypePosition(1);
            this.odds3.setBetTypePosition(2);
        }
        // 0x12 is viewModel or full invalidation; the children receive the same view model
        // instance as the row.
        if ((dirtyFlags & 0x12L) != 0) {
            this.odds2.setViewModel(viewModel);
            this.odds3.setViewModel(viewModel);
        }
        // Runs each child's pending bindings now, after the parent has pushed m, positions and
        // view model into them.
        executeBindingsOn(odds2);
        executeBindingsOn(odds3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
