/*
 * Binds an EventUiModel and a MyFavoriteViewModel onto a row that has three OddItemView cells
 * (top, mid, bottom) and two included odds layouts (odds2, odds3). The setters and the
 * observed-field callbacks do not touch views: they OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and refreshes only the views whose inputs
 * changed. It then passes the model, the view model and the fixed positions 1 and 2 to the two
 * includes and runs their own passes. Bit 0x10 means a full rebind and is part of every mask, so
 * invalidateAll refreshes everything.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mt.jxf.BR;

public class FavoriteItemMatchListEventBetTypeBindingImpl extends FavoriteItemMatchListEventBetTypeBinding {

    /**
     * Sized for the nine binding slots that mapBindings fills. Slots 1 and 2 (the llBetType1 and
     * llBetType2 containers) each host one favorite_layout_odds_2x include, and that include's
     * binding is stored in slot 6 or slot 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * llBetType3 is found by its id rather than by a binding tag, and it goes into slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"favorite_layout_odds_2x"},
            new int[] {6},
            new int[] {com.mt.jxf.R.layout.favorite_layout_odds_2x});
        sIncludes.setIncludes(2, 
            new String[] {"favorite_layout_odds_2x"},
            new int[] {7},
            new int[] {com.mt.jxf.R.layout.favorite_layout_odds_2x});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mt.jxf.R.id.ll_bet_type3, 8);
    }
    /**
     * Root layout taken from slot 0 and kept so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FavoriteItemMatchListEventBetTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a nine-element array laid out as
        // sIncludes and sViewsWithIds describe. The private constructor then casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FavoriteItemMatchListEventBetTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count. Ids 0 and 1 observe the model and the view model, and
        // ids 2 and 3 observe the two includes, matching the cases in onFieldChange. Slot order: 5
        // bottom, 1 and 2 the first two containers, 8 the third, 4 mid, 6 and 7 the includes, 3
        // top.
        super(bindingComponent, root, 4
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[4]
            , (com.mt.jxf.databinding.FavoriteLayoutOdds2xBinding) bindings[6]
            , (com.mt.jxf.databinding.FavoriteLayoutOdds2xBinding) bindings[7]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[3]
            );
        // Binding tags are cleared once the views are mapped. llBetType3 is skipped because it was
        // located by id.
        this.bottom.setTag(null);
        this.llBetType1.setTag(null);
        this.llBetType2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mid.setTag(null);
        // Attaches each included binding to this one as its container.
        setContainedBinding(this.odds2);
        setContainedBinding(this.odds3);
        this.top.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, so this call replaces
        // that with the single full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: pending bits are replaced by 0x10. Nothing is lost,
        // because every mask in executeBindings includes 0x10. Both includes are invalidated as
        // well so that they rebind their own views.
        synchronized(this) {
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
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.favorite.MyFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M) {
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.favorite.MyFavoriteViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.favorite.MyFavoriteViewModel) object, fieldId);
            case 2 :
                return onChangeOdds2((com.mt.jxf.databinding.FavoriteLayoutOdds2xBinding) object, fieldId);
            case 3 :
                return onChangeOdds3((com.mt.jxf.databinding.FavoriteLayoutOdds2xBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.favorite.MyFavoriteViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4 and 0x8 are in none of the masks in executeBindings. A change in an include
     * therefore refreshes none of this row's own views.
     */
    private boolean onChangeOdds2(com.mt.jxf.databinding.FavoriteLayoutOdds2xBinding Odds2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOdds3(com.mt.jxf.databinding.FavoriteLayoutOdds2xBinding Odds3, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when m or viewModel is null: displayTieUi reads false and each bet
        // item stays null. The defaults are still pushed to the views.
        boolean viewDisplayTieUi = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel m = mM;
        com.mt.jxf.ui.favorite.MyFavoriteViewModel viewModel = mViewModel;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem bottomBetItem = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem midBetItem = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem topBetItem = null;

        // Mask 0x11 covers a change of m or a full rebind.
        if ((dirtyFlags & 0x11L) != 0) {

                if (m != null) {
                    // read m.displayTieUi()
                    viewDisplayTieUi = m.displayTieUi();
                }
        }
        // Mask 0x13 covers m, viewModel or a full rebind, because the items depend on both. m may
        // be null and is passed through as it is. The item fetched with third argument 0 goes to
        // top, 1 to mid and 2 to bottom.
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBetItem(m, 0, 2)
                    bottomBetItem = viewModel.getBetItem(m, 0, 2);
                    // read viewModel.getBetItem(m, 0, 0)
                    topBetItem = viewModel.getBetItem(m, 0, 0);
                    // read viewModel.getBetItem(m, 0, 1)
                    midBetItem = viewModel.getBetItem(m, 0, 1);
                }
        }
        // Example: after setM alone the bits are 0x1. This block and the 0x13 blocks run, while
        // the 0x10 and 0x12 blocks are skipped.
        if ((dirtyFlags & 0x11L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.bottom, viewDisplayTieUi);
            this.odds2.setM(m);
            this.odds3.setM(m);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.bottom, bottomBetItem);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.mid, midBetItem);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.top, topBetItem);
        }
        // Only a full rebind writes the fixed positions. They are set on the first pass and after
        // invalidateAll, never on a model or view-model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.odds2.setBetTypePosition(1);
            this.odds3.setBetTypePosition(2);
        }
        // Mask 0x12 covers a change of viewModel or a full rebind.
        if ((dirtyFlags & 0x12L) != 0) {

            this.odds2.setViewModel(viewModel);
            this.odds3.setViewModel(viewModel);
        }
        // The includes run their own passes last, after receiving their new values above.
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
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
