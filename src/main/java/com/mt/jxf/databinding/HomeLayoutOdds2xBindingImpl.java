/*
 * Binds two odds cells and a middle view to an event model (m), a content model (viewModel) and a
 * bet-type position, redrawing only what the dirty bits say has changed. Each setter stores its
 * value, ORs in its bit and asks for a rebind. onFieldChange ORs in the same bits when an observed
 * m or viewModel reports a change to all its properties. executeBindings takes and clears the bits
 * under the lock, asks viewModel for the bet items at index 0 and 1 for the current position, and
 * binds them to top and bottom. It then sets the visibility of other from m.displayTieUi().
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.BR;
import com.mt.jxf.ui.sport.HomeContentModel;

/**
 * Setting any of the three variables, or a whole-object change notice from m or viewModel, leads
 * to a later executeBindings pass that reads all three current values.
 */
public class HomeLayoutOdds2xBindingImpl extends HomeLayoutOdds2xBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-index map, and
     * finds the three views among the roots on its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // dirty flags: 0x1 m, 0x2 viewModel, 0x4 betTypePosition, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public HomeLayoutOdds2xBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 3 sizes the bindings array: index 0 is top, 1 is bottom and 2 is other, as the casts
        // in the next constructor show.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private HomeLayoutOdds2xBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds m and slot 1 holds viewModel,
        // matching the updateRegistration indices and the onFieldChange cases.
        super(bindingComponent, roots[0]
            , 2
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[0]
            );
        // Clears the tags that were used while mapping, so the views carry no leftover binding
        // tags.
        this.bottom.setTag(null);
        this.other.setTag(null);
        this.top.setTag(null);
        setRootTag(roots);
        // Starts with the full-rebind bit, so the first executeBindings fills every view even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment rather than OR; 0x8 alone already passes both the 0xf
                // and 0x9 masks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Until the first executeBindings clears it, the field's initial -1 keeps this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        boolean variableSet = true;
        if (BR.betTypePosition == variableId) {
            setBetTypePosition((Integer) variable);
        }
        else if (BR.m == variableId) {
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
    public void setBetTypePosition(@Nullable Integer BetTypePosition) {
        // The position is a plain value with no updateRegistration, so only this setter marks it
        // dirty.
        this.mBetTypePosition = BetTypePosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.betTypePosition);
        super.requestRebind();
    }
    @Override
    public void setM(@Nullable EventUiModel M) {
        // Registers m in observer slot 0, replacing whatever object was observed there before.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeContentModel ViewModel) {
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
                return onChangeViewModel((HomeContentModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notice BR._all marks m dirty; a change to a single property id returns
     * false and triggers no rebind.
     */
    private boolean onChangeM(EventUiModel M, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(HomeContentModel ViewModel, int fieldId) {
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
        // Copying and zeroing under the lock means any setter that runs during binding sets fresh
        // bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer betTypePosition = mBetTypePosition;
        EventUiModel m = mM;
        com.mt.jxf.ui.sport.HomeContentModel viewModel = mViewModel;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem viewModelGetBetItemMBetTypePositionOne = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem viewModelGetBetItemMBetTypePositionZero = null;
        boolean mDisplayTieUi = false;

        // 0xf covers all four bits, so a change to any input recomputes both bet items.
        if ((dirtyFlags & 0xfL) != 0) {

                // read safeUnbox(betTypePosition)
                int betTypePositionValue = androidx.databinding.ViewDataBinding.safeUnbox(betTypePosition);

                // With no viewModel both items stay null, and null is what bindOddItem then
                // receives for top and bottom.
                if (viewModel != null) {
                    // read viewModel.getBetItem(m, betTypePosition, 1)
                    viewModelGetBetItemMBetTypePositionOne = viewModel.getBetItem(m, betTypePositionValue, 1);
                    // read viewModel.getBetItem(m, betTypePosition, 0)
                    viewModelGetBetItemMBetTypePositionZero = viewModel.getBetItem(m, betTypePositionValue, 0);
                }

                // 0x9 means m changed or a full rebind is pending. For example, setting only the
                // position (0x4) gives 0x4 & 0x9 = 0, so the tie flag is not read.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (m != null) {
                        // read m.displayTieUi
                        mDisplayTieUi = m.displayTieUi();
                    }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Index 1 goes to the bottom cell and index 0 to the top cell.
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.bottom, viewModelGetBetItemMBetTypePositionOne);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.top, viewModelGetBetItemMBetTypePositionZero);
        }
        // The same 0x9 test as above, so other is touched only when m changed or on a full rebind;
        // a null m passes false.
        if ((dirtyFlags & 0x9L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.other, mDisplayTieUi);
        }
    }
}
