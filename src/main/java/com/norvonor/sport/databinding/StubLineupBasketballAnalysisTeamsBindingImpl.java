/*
 * Implements the basketball lineup binding. It shows one team's lineup on the court view and sets
 * the court's visibility from whether the view model has a uimodel. The whichTeam and viewModel
 * setters, and the view model's uimodel notifications, set bits in mDirtyFlags. executeBindings
 * first tests whichTeam and adds bit 0x20 (home) or 0x10 (other) to its local copy of the flags,
 * and only the matching path reads a team from the lineup analysis. Visibility is refreshed only
 * for view-model, uimodel or full invalidations, while the team data is refreshed for any of the
 * four stored bits.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;

public class StubLineupBasketballAnalysisTeamsBindingImpl extends StubLineupBasketballAnalysisTeamsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The court view is the root and the only mapped view, so the array size is 1 and no id
        // map is needed.
        sViewsWithIds = null;
    }

    public StubLineupBasketballAnalysisTeamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private StubLineupBasketballAnalysisTeamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.norvonor.sport.ui.pages.detail.widget.BasketballCourtViewGroup) bindings[0]
            );
        this.viewBasketballField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 lies inside both the 0xd and 0xf masks, so the first pass updates both
                // visibility and team data.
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
        // Accepts BR.whichTeam and BR.viewModel; any other id returns false.
        boolean variableSet = true;
        if (BR.whichTeam == variableId) {
            setWhichTeam((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWhichTeam(@Nullable java.lang.String WhichTeam) {
        this.mWhichTeam = WhichTeam;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.whichTeam);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel) {
        // Observable slot 0 routes the view model's notifications to onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel, int fieldId) {
        // BR._all sets the view model flag, and BR.uimodel sets flag 2 (0x4); other properties
        // return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.uimodel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter call during the pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String whichTeam = mWhichTeam;
        boolean whichTeamEqualsString0 = false;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
        boolean viewModelUimodelNull = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel viewModelUimodel = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team uimodelLineupAnalysisAwayTeam = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team uimodelLineupAnalysisHomeTeam = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team whichTeamEqualsStringInt0UimodelLineupAnalysisHomeTeamUimodelLineupAnalysisAwayTeam = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis uimodelLineupAnalysis = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // read (whichTeam) == ("home")
            whichTeamEqualsString0 = ("home").equals(whichTeam);
            if((dirtyFlags & 0xfL) != 0) {
                // The equals check is case-sensitive and false for null. "home" sets 0x20; "away",
                // "Home" or a null whichTeam sets 0x10 and selects the away team. One of the two
                // bits is always added whenever any stored bit is set.
                if(whichTeamEqualsString0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {



                // This block is skipped when only whichTeam changed (0x2 is outside 0xd), so the
                // visibility input is not recomputed then.
                if (viewModel != null) {
                    // read viewModel.uimodel
                    viewModelUimodel = viewModel.getUimodel();
                }


                // read viewModel.uimodel != null
                viewModelUimodelNull = (viewModelUimodel) != (null);
        }
        // Reads uimodel again because the block above may have been skipped; this path runs on
        // every pass that set 0x10 or 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

                if(viewModel != null) {
                    // read viewModel.uimodel
                    viewModelUimodel = viewModel.getUimodel();
                }


                if (viewModelUimodel != null) {
                    // read uimodel.lineupAnalysis
                    uimodelLineupAnalysis = viewModelUimodel.getLineupAnalysis();
                }

            // Only the selected side is read. The other team local stays null and is never used.
            if ((dirtyFlags & 0x20L) != 0) {

                    if (uimodelLineupAnalysis != null) {
                        // read uimodel.lineupAnalysis.homeTeam
                        uimodelLineupAnalysisHomeTeam = uimodelLineupAnalysis.getHomeTeam();
                    }
            }
            if ((dirtyFlags & 0x10L) != 0) {

                    if (uimodelLineupAnalysis != null) {
                        // read uimodel.lineupAnalysis.awayTeam
                        uimodelLineupAnalysisAwayTeam = uimodelLineupAnalysis.getAwayTeam();
                    }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // read (((whichTeam) == ("home")) ? (uimodel.lineupAnalysis.homeTeam) : (uimodel.lineupAnalysis.awayTeam))
                whichTeamEqualsStringInt0UimodelLineupAnalysisHomeTeamUimodelLineupAnalysisAwayTeam = (((whichTeamEqualsString0) ? (uimodelLineupAnalysisHomeTeam) : (uimodelLineupAnalysisAwayTeam)));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes true when uimodel is non-null and false otherwise. This runs only on passes
            // that include bit 0, 2 or 3.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.viewBasketballField, viewModelUimodelNull);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives the home or away team picked by whichTeam. It is null when the view model,
            // uimodel or lineup analysis is missing.
            com.norvonor.sport.ui.pages.detail.widget.BasketballCourtViewGroup.bindTeamData(this.viewBasketballField, whichTeamEqualsStringInt0UimodelLineupAnalysisHomeTeamUimodelLineupAnalysisAwayTeam, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): whichTeam
        flag 2 (0x4L): viewModel.uimodel
        flag 3 (0x8L): null
        flag 4 (0x10L): (whichTeam) == ("home") is false
        flag 5 (0x20L): (whichTeam) == ("home") is true
    flag mapping end*/
}
