/*
 * Binds a scrolling layout that holds a Lottie loading view and four RecyclerViews to four list
 * adapters, an ObservableBoolean expand flag and a MatchAnalysisViewModel. Setters and
 * onFieldChange only record which inputs changed, as bits in mDirtyFlags, and ask for a rebind.
 * executeBindings later takes and clears those bits and pushes adapters, lists, the loading state
 * and toast events onto the views, running each view update only when its mask overlaps a changed
 * bit. Bit 0x200 marks a full refresh and is part of every mask, so the invalidateAll call at the
 * end of the constructor makes the first pass bind everything. The league points list switches
 * between a footer list and the full list depending on the expand flag.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDataAnalysisFundamentalsBindingImpl extends FragmentDataAnalysisFundamentalsBinding {

    /**
     * With no included layouts and no id-only lookups, every bound view is found through the
     * layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view at bindings[0]; its tag is cleared in the constructor, and nothing else here binds
     * to it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDataAnalysisFundamentalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views under root and returns an array of 6 views, and the
        // private constructor picks indexes 0 to 5 apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDataAnalysisFundamentalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local field count, meaning observable slots 0 to 6, which match the cases in
        // onFieldChange. Array indexes map to the view fields in a fixed order: index 5 is the
        // loading view and indexes 1 to 4 are the lists.
        super(bindingComponent, root, 7
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate the views,
        // so they do not stay in the inflated hierarchy.
        this.loadingSkeleton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFutureSchedule.setTag(null);
        this.rvHistory.setTag(null);
        this.rvLeaguePoints.setTag(null);
        this.rvResults.setTag(null);
        // Stores this binding on the root view, so a later lookup by that view returns this
        // instance.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x200. Every
                // mask in executeBindings includes 0x200, so the next pass refreshes every view
                // anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because the layout has no included bindings to
            // query.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An id that matches none of the six variables returns false, so
        // the caller knows it was not accepted. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (com.norvonor.sport.BR.historyAdapter == variableId) {
            setHistoryAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsHistoryAdapter) variable);
        }
        else if (com.norvonor.sport.BR.futureScheduleAdapter == variableId) {
            setFutureScheduleAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsFutureScheduleAdapter) variable);
        }
        else if (com.norvonor.sport.BR.leaguePointsAdapter == variableId) {
            setLeaguePointsAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisLeaguePointsAdapter) variable);
        }
        else if (com.norvonor.sport.BR.isExpanded == variableId) {
            setIsExpanded((androidx.databinding.ObservableBoolean) variable);
        }
        else if (com.norvonor.sport.BR.resultsAdapter == variableId) {
            setResultsAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsResultsAdapter) variable);
        }
        else if (com.norvonor.sport.BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistoryAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsHistoryAdapter HistoryAdapter) {
        // Slot, dirty bit and onFieldChange case share one numbering: slot n pairs with bit 1 <<
        // n. Registering moves the change listener from the previous adapter to this one, and null
        // only drops it.
        // The adapter announces no property changes, so nothing is registered on it.
        this.mHistoryAdapter = HistoryAdapter;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x201 in executeBindings, so only rvHistory gets its
            // adapter rebound.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the variable changed, then schedules a rebind.
        // Several setter calls made before that rebind runs fold into one pass.
        notifyPropertyChanged(com.norvonor.sport.BR.historyAdapter);
        super.requestRebind();
    }
    public void setFutureScheduleAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsFutureScheduleAdapter FutureScheduleAdapter) {
        // The adapter announces no property changes, so nothing is registered on it.
        this.mFutureScheduleAdapter = FutureScheduleAdapter;
        synchronized(this) {
            // 0x4 selects only the rvFutureSchedule adapter step (mask 0x204).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.norvonor.sport.BR.futureScheduleAdapter);
        super.requestRebind();
    }
    public void setLeaguePointsAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisLeaguePointsAdapter LeaguePointsAdapter) {
        // The adapter announces no property changes, so nothing is registered on it.
        this.mLeaguePointsAdapter = LeaguePointsAdapter;
        synchronized(this) {
            // 0x8 selects only the rvLeaguePoints adapter step (mask 0x208).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.norvonor.sport.BR.leaguePointsAdapter);
        super.requestRebind();
    }
    public void setIsExpanded(@Nullable androidx.databinding.ObservableBoolean IsExpanded) {
        // Slot 4 listens to the ObservableBoolean, so flipping it later sets 0x10 through
        // onChangeIsExpanded without calling this setter again.
        updateRegistration(4, IsExpanded);
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            // 0x10 appears only in mask 0x2d0, which recomputes which league points list
            // rvLeaguePoints shows.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.norvonor.sport.BR.isExpanded);
        super.requestRebind();
    }
    public void setResultsAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsResultsAdapter ResultsAdapter) {
        // The adapter announces no property changes, so nothing is registered on it.
        this.mResultsAdapter = ResultsAdapter;
        synchronized(this) {
            // 0x20 selects only the rvResults adapter step (mask 0x220).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.norvonor.sport.BR.resultsAdapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel) {
        // Slot 6 observes the view model, so its property changes arrive through onChangeViewModel
        // as the narrower bits 0x80 and 0x100.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask derived from the view model: loading, the toast, the three
            // fundamentals lists and the league points choice.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.norvonor.sport.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot. An unknown slot returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsHistoryAdapter) object, fieldId);
            case 1 :
                return onChangeViewModelToast((androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeFutureScheduleAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsFutureScheduleAdapter) object, fieldId);
            case 3 :
                return onChangeLeaguePointsAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisLeaguePointsAdapter) object, fieldId);
            case 4 :
                return onChangeIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeResultsAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsResultsAdapter) object, fieldId);
            case 6 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistoryAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsHistoryAdapter HistoryAdapter, int fieldId) {
        // Only a whole-object change (BR._all) marks this slot dirty; any other property id is
        // ignored.
        if (fieldId == com.norvonor.sport.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToast(androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> ViewModelToast, int fieldId) {
        // Called when the toast LiveData registered in executeBindings emits. 0x2 is in masks
        // 0x3c2 and 0x242, so the toast value is read again and passed to showToastEvent.
        if (fieldId == com.norvonor.sport.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFutureScheduleAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsFutureScheduleAdapter FutureScheduleAdapter, int fieldId) {
        if (fieldId == com.norvonor.sport.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeaguePointsAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisLeaguePointsAdapter LeaguePointsAdapter, int fieldId) {
        if (fieldId == com.norvonor.sport.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsExpanded(androidx.databinding.ObservableBoolean IsExpanded, int fieldId) {
        if (fieldId == com.norvonor.sport.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultsAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsResultsAdapter ResultsAdapter, int fieldId) {
        if (fieldId == com.norvonor.sport.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel, int fieldId) {
        // A whole-object change marks everything derived from the view model, while a named
        // property marks only its own bit.
        if (fieldId == com.norvonor.sport.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.norvonor.sport.BR.uimodel) {
            // A uimodel change (0x80) matches masks 0x2c0 and 0x2d0. That refreshes the three
            // fundamentals lists and the league points choice, but not loading or the toast.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.norvonor.sport.BR.loading) {
            // A loading change (0x100) re-evaluates only the loading flag and the view update
            // guarded by mask 0x340.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, then does the work outside
        // it. A setter that runs during this pass sets fresh bits and schedules another pass, so
        // its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // inputs.
        com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsHistoryAdapter historyAdapter = mHistoryAdapter;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsFutureScheduleAdapter futureScheduleAdapter = mFutureScheduleAdapter;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisLeaguePointsAdapter leaguePointsAdapter = mLeaguePointsAdapter;
        androidx.databinding.ObservableBoolean isExpanded = mIsExpanded;
        boolean uiModelListNanoDataSourcesUiModelTrue = false;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsResultsAdapter resultsAdapter = mResultsAdapter;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule> uiModelListNanoDataSourcesUiModelDataAnalysisFundamentalsFutureSchedule = null;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
        boolean uiModelListFooterItemListSize0IsExpanded = false;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.RecentTeamResults> uiModelListNanoDataSourcesUiModelDataAnalysisFundamentalsRecentTeamResults = null;
        androidx.lifecycle.LiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> viewModelToast = null;
        com.norvonor.runtime.extension.event.Event<java.lang.String> viewModelToastGetValue = null;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.HistoricalBattles> uiModelListNanoDataSourcesUiModelDataAnalysisFundamentalsHistoricalBattles = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel uiModel = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis uiModelDataAnalysis = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals uiModelDataAnalysisFundamentals = null;
        boolean loading = false;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints> uiModelLeaguePointsFooterItemList = null;
        int uiModelLeaguePointsFooterItemListSize = 0;
        boolean showLeaguePointsFooter = false;
        java.util.List uiModelLeaguePointsList1 = null;

        // 0x3c2 covers every bit that needs a view model read: full refresh, loading, uimodel,
        // view model and toast.
        if ((dirtyFlags & 0x3c2L) != 0) {


                if((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        loading = viewModel.isLoading();
                    }
                    // read !viewModel.isLoading()
                    loading = !loading;
                }
            if ((dirtyFlags & 0x242L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getToast()
                        viewModelToast = viewModel.getToast();
                    }

                    // Moves the slot 1 LiveData observer to the current toast LiveData, or drops
                    // it when the view model or its toast is null, so that later emissions set
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelToast);


                // When the LiveData is null, the value stays null and null is still passed to
                // showToastEvent.
                if (viewModelToast != null) {
                    // read viewModel.getToast().getValue()
                    viewModelToastGetValue = viewModelToast.getValue();
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {


                    // Each link in the uimodel, data analysis and fundamentals chain is
                    // null-checked. A missing link leaves all three lists null, and they are
                    // submitted as null.
                    if (viewModel != null) {
                        // read viewModel.getUimodel()
                        uiModel = viewModel.getUimodel();
                    }


                if (uiModel != null) {
                    // read viewModel.getUimodel().getDataAnalysis()
                    uiModelDataAnalysis = uiModel.getDataAnalysis();
                }


                if (uiModelDataAnalysis != null) {
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals()
                    uiModelDataAnalysisFundamentals = uiModelDataAnalysis.getFundamentals();
                }


                if (uiModelDataAnalysisFundamentals != null) {
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals().getHistoricalBattles()
                    uiModelListNanoDataSourcesUiModelDataAnalysisFundamentalsHistoricalBattles = uiModelDataAnalysisFundamentals.getHistoricalBattles();
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals().getFutureSchedule()
                    uiModelListNanoDataSourcesUiModelDataAnalysisFundamentalsFutureSchedule = uiModelDataAnalysisFundamentals.getFutureSchedule();
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals().getRecentTeamResults()
                    uiModelListNanoDataSourcesUiModelDataAnalysisFundamentalsRecentTeamResults = uiModelDataAnalysisFundamentals.getRecentTeamResults();
                }
            }
        }
        if ((dirtyFlags & 0x2d0L) != 0) {


                // A null isExpanded counts as collapsed, because the flag keeps its default of
                // false.
                if (isExpanded != null) {
                    // read isExpanded.get()
                    uiModelListNanoDataSourcesUiModelTrue = isExpanded.get();
                }
            if((dirtyFlags & 0x2d0L) != 0) {
                // Branch bits 0x1000 (expanded) and 0x2000 (collapsed) exist only in this local
                // copy. They decide which later blocks run and are never stored in mDirtyFlags.
                if(uiModelListNanoDataSourcesUiModelTrue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read !isExpanded.get()
                uiModelListNanoDataSourcesUiModelTrue = !uiModelListNanoDataSourcesUiModelTrue;
        }
        // Only a collapsed view needs the footer list size; when expanded, the size stays 0.
        if ((dirtyFlags & 0x2000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getUimodel()
                    uiModel = viewModel.getUimodel();
                }


                if (uiModel != null) {
                    // read viewModel.getUimodel().getDataAnalysis()
                    uiModelDataAnalysis = uiModel.getDataAnalysis();
                }


                if (uiModelDataAnalysis != null) {
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals()
                    uiModelDataAnalysisFundamentals = uiModelDataAnalysis.getFundamentals();
                }


                if (uiModelDataAnalysisFundamentals != null) {
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals().getLeaguePointsFooterItemList()
                    uiModelLeaguePointsFooterItemList = uiModelDataAnalysisFundamentals.getLeaguePointsFooterItemList();
                }


                if (uiModelLeaguePointsFooterItemList != null) {
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals().getLeaguePointsFooterItemList().size()
                    uiModelLeaguePointsFooterItemListSize = uiModelLeaguePointsFooterItemList.size();
                }


            // read viewModel.getUimodel().getDataAnalysis().getFundamentals().getLeaguePointsFooterItemList().size() > 0
            uiModelListFooterItemListSize0IsExpanded = uiModelLeaguePointsFooterItemListSize > 0;
        }
        java.util.List uiModelListFooterItemListSize0IsExpandedUiModelLeaguePointsFooterItemListUiModelLeaguePointsList = null;
        if((dirtyFlags & 0x2d0L) != 0) {
                // read !isExpanded.get() ? viewModel.getUimodel().getDataAnalysis().getFundamentals().getLeaguePointsFooterItemList().size() > 0 : false
                showLeaguePointsFooter = ((uiModelListNanoDataSourcesUiModelTrue)) ? (uiModelListFooterItemListSize0IsExpanded) : (false);
            if(showLeaguePointsFooter) {
                    // 0x800 leads to fetching the footer list and 0x400 to fetching the full
                    // league points list. Exactly one of them is set, so only the needed list is
                    // read.
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }

        if((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUimodel()
                    uiModel = viewModel.getUimodel();
                }


                if (uiModel != null) {
                    // read viewModel.getUimodel().getDataAnalysis()
                    uiModelDataAnalysis = uiModel.getDataAnalysis();
                }


                if (uiModelDataAnalysis != null) {
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals()
                    uiModelDataAnalysisFundamentals = uiModelDataAnalysis.getFundamentals();
                }


                if (uiModelDataAnalysisFundamentals != null) {
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals().getLeaguePointsFooterItemList()
                    uiModelLeaguePointsFooterItemList = uiModelDataAnalysisFundamentals.getLeaguePointsFooterItemList();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getUimodel()
                    uiModel = viewModel.getUimodel();
                }


                if (uiModel != null) {
                    // read viewModel.getUimodel().getDataAnalysis()
                    uiModelDataAnalysis = uiModel.getDataAnalysis();
                }


                if (uiModelDataAnalysis != null) {
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals()
                    uiModelDataAnalysisFundamentals = uiModelDataAnalysis.getFundamentals();
                }


                if (uiModelDataAnalysisFundamentals != null) {
                    // read viewModel.getUimodel().getDataAnalysis().getFundamentals().getLeaguePoints()
                    uiModelLeaguePointsList1 = uiModelDataAnalysisFundamentals.getLeaguePoints();
                }
        }


        if ((dirtyFlags & 0x2d0L) != 0) {
                // read showLeaguePointsFooter ? viewModel.getUimodel().getDataAnalysis().getFundamentals().getLeaguePointsFooterItemList() : viewModel.getUimodel().getDataAnalysis().getFundamentals().getLeaguePoints()
                uiModelListFooterItemListSize0IsExpandedUiModelLeaguePointsFooterItemListUiModelLeaguePointsList = ((showLeaguePointsFooter)) ? (uiModelLeaguePointsFooterItemList) : (uiModelLeaguePointsList1);
        }



        if ((dirtyFlags & 0x340L) != 0) {

            // The argument is the negated flag computed above, so this call receives !isLoading
            // rather than isLoading itself.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.loadingSkeleton, loading);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            // The loading view is passed as the view argument for toast events. This runs on a
            // full refresh, a view model swap or a toast emission.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.showToastEvent(this.loadingSkeleton, viewModelToastGetValue);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindAdapter(this.rvFutureSchedule, futureScheduleAdapter);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // rvResults goes through a fundamentals-specific bindSubmitList, while the other two
            // lists use the shared RecyclerViewBinding one.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindSubmitList(this.rvFutureSchedule, uiModelListNanoDataSourcesUiModelDataAnalysisFundamentalsFutureSchedule);
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindSubmitList(this.rvHistory, uiModelListNanoDataSourcesUiModelDataAnalysisFundamentalsHistoricalBattles);
            com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsBindingAdapters.bindSubmitList(this.rvResults, uiModelListNanoDataSourcesUiModelDataAnalysisFundamentalsRecentTeamResults);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindAdapter(this.rvHistory, historyAdapter);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindAdapter(this.rvLeaguePoints, leaguePointsAdapter);
        }
        if ((dirtyFlags & 0x2d0L) != 0) {

            // Submits whichever league points list was chosen above. It is null when the chain is
            // broken or the chosen list is null.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindSubmitList(this.rvLeaguePoints, uiModelListFooterItemListSize0IsExpandedUiModelLeaguePointsFooterItemListUiModelLeaguePointsList);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindAdapter(this.rvResults, resultsAdapter);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The constant limit of 5 is applied only on a full refresh (bit 0x200), so later
            // partial updates do not apply it again.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindDisplayLimit(this.rvResults, 5);
        }
    }
    // bit set of bindings that still have to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
