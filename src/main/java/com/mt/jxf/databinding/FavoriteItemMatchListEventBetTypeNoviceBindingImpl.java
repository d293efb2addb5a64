/*
 * Concrete binding for the novice row, which has three OddItemView cells inside a root
 * ConstraintLayout and is driven by an EventUiModel and a MyFavoriteViewModel. It follows the same
 * dirty-flag cycle as FavoriteItemMatchListEventBetTypeBindingImpl but has no includes. The bits
 * are 0x1 for the model, 0x2 for the view model and 0x4 for a full rebind. Setters and field
 * callbacks only mark bits and request a rebind. executeBindings then fills the three cells and
 * passes displayTieUi to setVisibleUnless for bottom.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;

public class FavoriteItemMatchListEventBetTypeNoviceBindingImpl extends FavoriteItemMatchListEventBetTypeNoviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FavoriteItemMatchListEventBetTypeNoviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root llBetType3, 1 is top, 2 is mid and 3 is bottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavoriteItemMatchListEventBetTypeNoviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the model and slot 1 observes the view model.
        super(bindingComponent, root, 2
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[2]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[1]
            );
        // The root is llBetType3 itself, so these four calls clear the tag of every mapped view.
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
                // Only bit 0x4 is set, and every mask in executeBindings contains it, so the next
                // pass refreshes all views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, pending work means any nonzero flag.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.favorite.MyFavoriteViewModel) object, fieldId);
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If the model is null, displayTieUi stays false. If the view model is null, all three
        // items stay null and are still bound.
        boolean viewDisplayTieUi = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel m = mM;
        com.mt.jxf.ui.favorite.MyFavoriteViewModel viewModel = mViewModel;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem bottomBetItem = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem midBetItem = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem topBetItem = null;

        // Mask 0x5 covers a model change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

                if (m != null) {
                    // read m.displayTieUi()
                    viewDisplayTieUi = m.displayTieUi();
                }
        }
        // Mask 0x7 covers any bit, because each item depends on both the model and the view model.
        // Example: setViewModel alone gives 0x2, which skips the 0x5 blocks but runs this block
        // and the bindOddItem block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBetItem(m, 0, 2)
                    bottomBetItem = viewModel.getBetItem(m, 0, 2);
                    // read viewModel.getBetItem(m, 0, 0)
                    topBetItem = viewModel.getBetItem(m, 0, 0);
                    // read viewModel.getBetItem(m, 0, 1)
                    midBetItem = viewModel.getBetItem(m, 0, 1);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.bottom, viewDisplayTieUi);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.bottom, bottomBetItem);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.mid, midBetItem);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.top, topBetItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
