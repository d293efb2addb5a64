/*
 * Binds two OddItemView cells and a third view to an event model, a favourites view model and a
 * nullable bet-type position, redrawing only the parts whose inputs changed. Each setter stores
 * its value, sets one dirty bit and asks for a rebind. The model and view model are also
 * registered as observed fields, so their whole-object change notices set the same bits through
 * onFieldChange. executeBindings later takes and clears the bits under the lock and uses them to
 * choose which views to touch.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;

public class FavoriteLayoutOdds2xBindingImpl extends FavoriteLayoutOdds2xBinding  {

    /**
     * Both lookup tables are null: there are no included layouts, and mapBindings finds the three
     * views by their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The layout's root is an array of top-level views; mapBindings fills a three-slot array from
     * them before the private constructor runs.
     */
    public FavoriteLayoutOdds2xBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FavoriteLayoutOdds2xBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding root, and 2 is the count of observed local fields (model and
        // view model). Slot 0 is top, slot 1 is bottom and slot 2 is other.
        super(bindingComponent, root[0], 2
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.norvonor.sport.ui.pages.matches.widget.OddItemView) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.bottom.setTag(null);
        this.other.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit, so the first
        // pass draws everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone drives every branch in executeBindings,
                // because both masks 0xf and 0x9 include it.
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
        // An unknown id returns false. A known id whose value has the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.betTypePosition == variableId) {
            setBetTypePosition((java.lang.Integer) variable);
        }
        else if (BR.m == variableId) {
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

    /**
     * A plain Integer can't be observed, so there is no updateRegistration here; null is accepted
     * and later unboxed to 0.
     */
    @Override
    public void setBetTypePosition(@Nullable java.lang.Integer betTypePosition) {
        this.mBetTypePosition = betTypePosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.betTypePosition);
        super.requestRebind();
    }
    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel M) {
        // Registers M in observed slot 0, replacing any earlier object there, so its change events
        // reach onFieldChange with localFieldId 0.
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

    /**
     * Routes events by the slot number given to updateRegistration: 0 for the model, 1 for the
     * view model. Any other slot returns false and schedules nothing.
     */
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
        // Only a whole-object change (BR._all) marks the model dirty. A change to one named
        // property returns false and leaves the views alone.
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
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer betTypePosition = mBetTypePosition;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel m = mM;
        com.mt.jxf.ui.favorite.MyFavoriteViewModel viewModel = mViewModel;
        boolean mMDisplayTieUi = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem bottomBetItem = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem topBetItem = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // read betTypePosition
                int betTypePositionJavaLangObjectNull0 = 0;
                // A null position unboxes to 0, so the view model is then asked for items at
                // position 0.
                betTypePositionJavaLangObjectNull0 = androidx.databinding.ViewDataBinding.safeUnbox(betTypePosition);

                // With no view model, both items stay null and both cells are bound with null
                // below.
                if (viewModel != null) {
                    bottomBetItem = viewModel.getBetItem(m, betTypePositionJavaLangObjectNull0, 1);
                    topBetItem = viewModel.getBetItem(m, betTypePositionJavaLangObjectNull0, 0);
                }

                // Example: setBetTypePosition alone leaves 0x4. 0x4 & 0xf is non-zero, so the odds
                // are rebound, but 0x4 & 0x9 is 0, so displayTieUi is not read and other is not
                // updated.
                if ((dirtyFlags & 0x9L) != 0) {

                        // A null model leaves mMDisplayTieUi false.
                        if (m != null) {
                            // read m.displayTieUi()
                            mMDisplayTieUi = m.displayTieUi();
                        }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.bottom, bottomBetItem);
            com.norvonor.sport.ui.pages.matches.widget.OddItemView.bindOddItem(this.top, topBetItem);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs only for the model bit or a full refresh, and passes false when the model is
            // null.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.other, mMDisplayTieUi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): betTypePosition
        flag 3 (0x8L): null
    flag mapping end*/
}
