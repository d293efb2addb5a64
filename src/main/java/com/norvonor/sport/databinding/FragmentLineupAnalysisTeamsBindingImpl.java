/*
 * Binds the lineup-analysis team page: it holds two list adapters, a team selector string and a
 * match-analysis view model, and pushes one team's preferred and substitute lineups, a
 * loading-skeleton state and toast events into the views. Each setter or observed change ORs a bit
 * into mDirtyFlags under the object lock and requests a rebind. executeBindings later snapshots
 * and clears those bits and runs only the update blocks whose masks they hit. The view model is
 * observed at slot 3 and its toast LiveData at slot 1, and onFieldChange turns their notifications
 * into further bits. Each pass ends by executing any inflated basketball or soccer stub binding.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

import java.util.List;

public class FragmentLineupAnalysisTeamsBindingImpl extends FragmentLineupAnalysisTeamsBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by their layout id take fixed slots 4 to 7 of the bindings array; slots 0 to
        // 3 hold the root and the three views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clViewStub, 4);
        sViewsWithIds.put(R.id.viewStubSoccer, 5);
        sViewsWithIds.put(R.id.viewStubBasketball, 6);
        sViewsWithIds.put(R.id.bottom_space_view, 7);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    public FragmentLineupAnalysisTeamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array covering indexes 0 through 7, both the tagged views
        // and the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLineupAnalysisTeamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 of onFieldChange; the
        // stubs are wrapped in ViewStubProxy so their layouts can be inflated later.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        // Clears the tags that marked these views for lookup once their references are held.
        this.loadingSkeleton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvPreferredLineup.setTag(null);
        this.rvSubstitutesLineup.setTag(null);
        // Links both stub proxies to this binding so a layout inflated from either stub is tied to
        // it.
        this.viewStubBasketball.setContainingBinding(this);
        this.viewStubSoccer.setContainingBinding(this);
        setRootTag(root);
        // Must come after every view field is assigned, because it schedules a pass that writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (BR.substitutesLineupAdapter == variableId) {
            setSubstitutesLineupAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.SubstitutesLineupAdapter) variable);
        }
        else if (BR.whichTeam == variableId) {
            setWhichTeam((java.lang.String) variable);
        }
        else if (BR.preferredLineupAdapter == variableId) {
            setPreferredLineupAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.PreferredLineupAdapter) variable);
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
    public void setSubstitutesLineupAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.SubstitutesLineupAdapter SubstitutesLineupAdapter) {
        // Slot 0 matches case 0 in onFieldChange, so later changes to the adapter set 0x1 again
        // without calling this setter.
        // The adapter announces no property changes, so nothing is registered on it.
        this.mSubstitutesLineupAdapter = SubstitutesLineupAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.substitutesLineupAdapter);
        super.requestRebind();
    }
    @Override
    public void setWhichTeam(@Nullable java.lang.String WhichTeam) {
        this.mWhichTeam = WhichTeam;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.whichTeam);
        super.requestRebind();
    }
    @Override
    public void setPreferredLineupAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.PreferredLineupAdapter PreferredLineupAdapter) {
        // The adapter announces no property changes, so nothing is registered on it.
        this.mPreferredLineupAdapter = PreferredLineupAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.preferredLineupAdapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel) {
        // Moves observation slot 3 from any previous view model to this one so its property
        // notifications reach onChangeViewModel; with null, slot 3 observes nothing.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubstitutesLineupAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.SubstitutesLineupAdapter) object, fieldId);
            case 1 :
                return onChangeViewModelToast((androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangePreferredLineupAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.PreferredLineupAdapter) object, fieldId);
            case 3 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubstitutesLineupAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.SubstitutesLineupAdapter SubstitutesLineupAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToast(androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> ViewModelToast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferredLineupAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.PreferredLineupAdapter PreferredLineupAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps which view-model property changed to a narrow bit: all properties to 0x8, uimodel to
     * 0x20 (lineups only, via 0xb8) and loading to 0x40 (skeleton only, via 0xc8). Example: a
     * loading change sets just 0x40, so the next pass reruns the 0xc8 block and leaves the lists
     * alone.
     */
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.uimodel) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.SubstitutesLineupAdapter substitutesLineupAdapter = mSubstitutesLineupAdapter;
        java.lang.String whichTeam = mWhichTeam;
        boolean whichTeamIsHome = false;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.PreferredLineupAdapter preferredLineupAdapter = mPreferredLineupAdapter;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
        List whichTeamPreferredLineup = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel viewModelUimodel = null;
        boolean viewModelLoading = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis viewModelUiModelLineupAnalysis = null;
        com.norvonor.runtime.extension.event.Event viewModelToastGetValue = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team viewModelUiModelLineupAnalysisHomeTeam = null;
        List viewModelUiModelLineupAnalysisHomeTeamPreferredLineup = null;
        List viewModelUiModelLineupAnalysisHomeTeamSubstitutesLineup = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team viewModelUiModelLineupAnalysisAwayTeam = null;
        List viewModelUiModelLineupAnalysisAwayTeamPreferredLineup = null;
        List viewModelUiModelLineupAnalysisAwayTeamSubstitutesLineup = null;
        List whichTeamSubstitutesLineup = null;
        androidx.lifecycle.LiveData viewModelToast = null;
        boolean viewModelNotLoading = false;

        if ((dirtyFlags & 0xb8L) != 0) {
                // A null team string leaves whichTeamIsHome false, and the comparison is exact and
                // case-sensitive, so anything but "home" selects the away team.
                if (whichTeam != null) {
                    // read whichTeam == "home"
                    whichTeamIsHome = whichTeam.equals("home");
                }
            if((dirtyFlags & 0xb8L) != 0) {
                if(whichTeamIsHome) {
                        // Adds derived bits for the chosen side only: home gets 0xa00 (0x800
                        // preferred plus 0x200 substitutes), any other value 0x500. Example:
                        // setWhichTeam("home") sets 0x10, which hits 0xb8, so 0xa00 is added, the
                        // 0xf00 and 0xa00 blocks run, and the 0x500 block is skipped, leaving the
                        // away locals null.
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }
        }
        // Without a view model isLoading is taken as false, so the skeleton call below receives
        // true.
        if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelLoading = viewModel.isLoading();
                }

                // read !viewModel.isLoading()
                viewModelNotLoading = !viewModelLoading;
        }
        // Reached only through the derived 0xf00 bits, so the uimodel chain is read only when a
        // lineup list will be resubmitted; a null view model or uimodel leaves lineupAnalysis
        // null.
        if ((dirtyFlags & 0xf00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uimodel
                    viewModelUimodel = viewModel.getUimodel();
                }

                if (viewModelUimodel != null) {
                    // read viewModel.uimodel.lineupAnalysis
                    viewModelUiModelLineupAnalysis = viewModelUimodel.getLineupAnalysis();
                }
        }
        // Each list getter runs only under its own derived bit; any null link in the chain leaves
        // that list local null, and null is then what gets submitted.
        if ((dirtyFlags & 0xa00L) != 0) {
                // read viewModel.uimodel.lineupAnalysis.homeTeam
                if (viewModelUiModelLineupAnalysis != null) {
                    viewModelUiModelLineupAnalysisHomeTeam = viewModelUiModelLineupAnalysis.getHomeTeam();
                    // read viewModel.uimodel.lineupAnalysis.homeTeam.preferredLineup
                    if((dirtyFlags & 0x800L) != 0) {
                        if (viewModelUiModelLineupAnalysisHomeTeam != null) {
                            viewModelUiModelLineupAnalysisHomeTeamPreferredLineup = viewModelUiModelLineupAnalysisHomeTeam.getPreferredLineup();
                        }
                    }
                    // read viewModel.uimodel.lineupAnalysis.homeTeam.substitutesLineup
                    if ((dirtyFlags & 0x200L) != 0) {
                        if (viewModelUiModelLineupAnalysisHomeTeam != null) {
                            viewModelUiModelLineupAnalysisHomeTeamSubstitutesLineup = viewModelUiModelLineupAnalysisHomeTeam.getSubstitutesLineup();
                        }
                    }
                }
        }
        // 0x8a covers a new view model, a toast value change and invalidateAll.
        if ((dirtyFlags & 0x8aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.toast
                    viewModelToast = viewModel.getToast();
                }
            // Runs even when the toast is null, so slot 1 follows the current view model's
            // LiveData or observes nothing; value changes then arrive as case 1 and set 0x2.
            updateLiveDataRegistration(1, viewModelToast);

                if (viewModelToast != null) {
                    // read viewModel.toast.getValue()
                    viewModelToastGetValue = (com.norvonor.runtime.extension.event.Event) viewModelToast.getValue();
                }
        }
        if ((dirtyFlags & 0x500L) != 0) {
                // read viewModel.uimodel.lineupAnalysis.awayTeam
                if (viewModelUiModelLineupAnalysis != null) {
                    viewModelUiModelLineupAnalysisAwayTeam = viewModelUiModelLineupAnalysis.getAwayTeam();
                // read viewModel.uimodel.lineupAnalysis.awayTeam.preferredLineup
                    if((dirtyFlags & 0x400L) != 0) {
                        if (viewModelUiModelLineupAnalysisAwayTeam != null) {
                            viewModelUiModelLineupAnalysisAwayTeamPreferredLineup = viewModelUiModelLineupAnalysisAwayTeam.getPreferredLineup();
                        }
                    }
    // read viewModel.uimodel.lineupAnalysis.awayTeam.substitutesLineup
                    if ((dirtyFlags & 0x100L) != 0) {
                        if (viewModelUiModelLineupAnalysisAwayTeam != null) {
                            viewModelUiModelLineupAnalysisAwayTeamSubstitutesLineup = viewModelUiModelLineupAnalysisAwayTeam.getSubstitutesLineup();
                        }
                    }
                }
        }


        // Selects with the same flag that chose which side to read, so the unread side's null
        // locals are never picked.
        if ((dirtyFlags & 0xb8L) != 0) {

                // read which_team ? substitutesLineupHome : substitutesLineupAway
                whichTeamSubstitutesLineup = ((whichTeamIsHome) ? (viewModelUiModelLineupAnalysisHomeTeamSubstitutesLineup) : (viewModelUiModelLineupAnalysisAwayTeamSubstitutesLineup));


            // read which_team ? preferredLineupHome : preferredLineupAway
            whichTeamPreferredLineup = ((whichTeamIsHome) ? (viewModelUiModelLineupAnalysisHomeTeamPreferredLineup) : (viewModelUiModelLineupAnalysisAwayTeamPreferredLineup));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Receives the negation of isLoading.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.loadingSkeleton, viewModelNotLoading);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // The toast event is dispatched through the loading skeleton view; null is passed when
            // there is no view model, toast or value.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.showToastEvent(this.loadingSkeleton, viewModelToastGetValue);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Adapter attachment runs only for its own variable bit or invalidateAll, independent
            // of list submissions.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindAdapterWithDivider(this.rvPreferredLineup, preferredLineupAdapter);
        }
        if ((dirtyFlags & 0xb8L) != 0) {
            // Both lists are resubmitted together whenever the team, view model, uimodel or a full
            // invalidation marks 0xb8.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindSubmitList(this.rvPreferredLineup, whichTeamPreferredLineup);
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindSubmitList(this.rvSubstitutesLineup, whichTeamSubstitutesLineup);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindAdapterWithDivider(this.rvSubstitutesLineup, substitutesLineupAdapter);
        }
        // A stub that was never inflated has no binding and is skipped; an inflated one is brought
        // up to date in the same pass.
        if (this.viewStubBasketball.getBinding() != null) {
            executeBindingsOn(this.viewStubBasketball.getBinding());
        }
        if (this.viewStubSoccer.getBinding() != null) {
            executeBindingsOn(this.viewStubSoccer.getBinding());
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x80. Bits
     * 0x100 to 0x800 are never set by setters or onFieldChange; only executeBindings adds them to
     * its local snapshot.
     */
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        0x1L: substitutesLineupAdapter
        0x2L: viewModel.toast
        0x4L: preferredLineupAdapter
        0x8L: viewModel
        0x10L: whichTeam
        0x20L: viewModel.uimodel
        0x40L: viewModel.loading
        0x80L: invalidateAll
        0x100L: viewModel.uimodel.lineupAnalysis.awayTeam.substitutesLineup
        0x200L: viewModel.uimodel.lineupAnalysis.homeTeam.substitutesLineup
        0x400L: viewModel.uimodel.lineupAnalysis.awayTeam.preferredLineup
        0x800L: viewModel.uimodel.lineupAnalysis.homeTeam.preferredLineup
    flag mapping end*/
}
