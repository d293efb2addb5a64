/*
 * Binds a match-analysis view model to a soccer event-status panel. The panel shows a title, home
 * and away team names, two circular progress gauges with percent labels, and home and away counts
 * with titles for yellow cards, red cards and corner kicks. Construction maps the inflated layout
 * into a 35-slot array, hands the named views to the parent binding and calls invalidateAll to
 * schedule a first pass. setViewModel and the view model's change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, walks from
 * the view model's uimodel down to the soccer statistics with a null check at each step, and
 * writes every value into its view.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.matches.widget.CircleProgressBar;

public class StubEventStatusSoccerAnalysisBindingImpl extends StubEventStatusSoccerAnalysisBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to array slots 21 to 34. Slots 0 to
     * 20 are filled from the views the layout tags for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the array size of 35 passed to mapBindings, or
        // mapping would overwrite or overrun slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 21);
        sViewsWithIds.put(R.id.v_top_line, 22);
        sViewsWithIds.put(R.id.guide_vertical_0_5, 23);
        sViewsWithIds.put(R.id.iv_home_tag, 24);
        sViewsWithIds.put(R.id.iv_away_tag, 25);
        sViewsWithIds.put(R.id.cl_away_progress, 26);
        sViewsWithIds.put(R.id.cl_cards, 27);
        sViewsWithIds.put(R.id.cl_yellow_cards, 28);
        sViewsWithIds.put(R.id.iv_yellow_cards, 29);
        sViewsWithIds.put(R.id.cl_red_cards, 30);
        sViewsWithIds.put(R.id.iv_red_cards, 31);
        sViewsWithIds.put(R.id.cl_corner_kick, 32);
        sViewsWithIds.put(R.id.iv_corner_kick, 33);
        sViewsWithIds.put(R.id.v_bottom_line, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The title text view at slot 1 has no public field, so only executeBindings writes to it,
     * through this reference.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * The array size 35 covers the 21 tagged slots (0 to 20) plus the 14 id-mapped slots (21 to
     * 34) registered in the static block.
     */
    public StubEventStatusSoccerAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the parent constructor's parameter order and the view type at that
     * slot; a mismatch fails with ClassCastException when the layout is bound.
     */
    private StubEventStatusSoccerAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and it gives the one slot (0) that
        // setViewModel registers the view model in.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (com.norvonor.sport.ui.pages.matches.widget.CircleProgressBar) bindings[6]
            , (com.norvonor.sport.ui.pages.matches.widget.CircleProgressBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to locate the view during mapping, so the view's tag no longer holds
        // binding data.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pvLeft.setTag(null);
        this.pvRight.setTag(null);
        this.tvAwatRightProgressPercent.setTag(null);
        this.tvAwayCornerKick.setTag(null);
        this.tvAwayName.setTag(null);
        this.tvAwayRedCards.setTag(null);
        this.tvAwayRightProgressPercent.setTag(null);
        this.tvAwayYellowCards.setTag(null);
        this.tvCornerKickTitle.setTag(null);
        this.tvHomeCornerKick.setTag(null);
        this.tvHomeLeftProgressPercent.setTag(null);
        this.tvHomeName.setTag(null);
        this.tvHomeRedCards.setTag(null);
        this.tvHomeRightProgressPercent.setTag(null);
        this.tvHomeYellowCards.setTag(null);
        this.tvLeftProgressName.setTag(null);
        this.tvRedCardsTitle.setTag(null);
        this.tvRightProgressName.setTag(null);
        this.tvYellowCardsTitle.setTag(null);
        // Attaches this binding to the root view so that later bind lookups on the root return
        // this instance.
        setRootTag(root);
        // Runs last, after every view field is set, because the pass it schedules writes to all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the initial all-ones value is replaced by flag 2 alone; 0x4
        // still falls inside the 0x7 mask, so the next pass refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. Because mDirtyFlags starts as all ones, this returns true
        // even before the constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller can tell the
        // variable does not belong to this layout; a wrong value type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel) {
        // Registers the new object in observable slot 0, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 alone is enough to enter the recompute branch, since executeBindings tests
            // the whole 0x7 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame are applied in a single pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, because the constructor declares one local field; any other slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so the view model flag is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.uimodel) {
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
        // Copies and clears the flags under the same lock the setters use. A change that arrives
        // during this pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a setViewModel call during the pass cannot
        // mix data from two objects.
        com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
        // These defaults (null, 0, false) are what the views receive whenever a step in the
        // uimodel chain is missing.
        String viewModelUimodelEventStatusAnalysisTitle = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel viewModelUimodel = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerCornerKickCountHomeTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerCornerKickCountAwayTeam = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis viewModelUimodelEventStatusAnalysis = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerYellowCardCountHomeTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerRedCardCountAwayTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerPossessionRateAwayTeam = null;
        int viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeamProgressValue = 0;
        boolean viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeamProgressValueInt0 = false;
        boolean viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeamProgressValueInt0 = false;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerPossessionRateTitle1 = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseTitle = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseAwayTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerCornerKickCountTitle1 = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeamStringConcatenation = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseAwayTeamStringConcatenation = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerRedCardCountHomeTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerYellowCardCountAwayTeam = null;
        int viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeamProgressValue = 0;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeamStringConcatenation = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerPossessionRateAwayTeamStringConcatenation = null;
        java.lang.String viewModelUimodelEventStatusAnalysisHomeTeamName = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerYellowCardCountTitle = null;
        java.lang.String viewModelUimodelEventStatusAnalysisAwayTeamName = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Soccer viewModelUimodelEventStatusAnalysisSoccer = null;
        java.lang.String viewModelUimodelEventStatusAnalysisSoccerRedCardCountTitle2 = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Info viewModelUimodelEventStatusAnalysisSoccerCornerKickCount = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Info viewModelUimodelEventStatusAnalysisSoccerYellowCardCount = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Info viewModelUimodelEventStatusAnalysisSoccerDangerousOffense = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Info viewModelUimodelEventStatusAnalysisSoccerPossessionRate = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Info viewModelUimodelEventStatusAnalysisSoccerRedCardCount = null;

        // All three flags lead to the same full recomputation, because every bound view depends on
        // the uimodel chain.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves uimodel null, and each later guard then skips its
                // reads.
                if (viewModel != null) {
                    // read viewModel.uimodel
                    viewModelUimodel = viewModel.getUimodel();
                }


                if (viewModelUimodel != null) {
                    // read uimodel.eventStatusAnalysis
                    viewModelUimodelEventStatusAnalysis = viewModelUimodel.getEventStatusAnalysis();
                }


                // The title, the soccer block and both team names come from this one object. If it
                // is missing, the title and names are set to null.
                if (viewModelUimodelEventStatusAnalysis != null) {
                    // read eventStatusAnalysis.title
                    viewModelUimodelEventStatusAnalysisTitle = viewModelUimodelEventStatusAnalysis.getTitle();
                    // read eventStatusAnalysis.soccer
                    viewModelUimodelEventStatusAnalysisSoccer = viewModelUimodelEventStatusAnalysis.getSoccer();
                    // read eventStatusAnalysis.awayTeamName
                    viewModelUimodelEventStatusAnalysisAwayTeamName = viewModelUimodelEventStatusAnalysis.getAwayTeamName();
                    // read eventStatusAnalysis.homeTeamName
                    viewModelUimodelEventStatusAnalysisHomeTeamName = viewModelUimodelEventStatusAnalysis.getHomeTeamName();
                }


                // The soccer block supplies all five statistics; if it is absent, all count and
                // title texts are null and both gauges get 0.
                if (viewModelUimodelEventStatusAnalysisSoccer != null) {
                    // read eventStatusAnalysis.soccer.yellowCardCount
                    viewModelUimodelEventStatusAnalysisSoccerYellowCardCount = viewModelUimodelEventStatusAnalysisSoccer.getYellowCardCount();
                    // read eventStatusAnalysis.soccer.cornerKickCount
                    viewModelUimodelEventStatusAnalysisSoccerCornerKickCount = viewModelUimodelEventStatusAnalysisSoccer.getCornerKickCount();
                    // read eventStatusAnalysis.soccer.dangerousOffense
                    viewModelUimodelEventStatusAnalysisSoccerDangerousOffense = viewModelUimodelEventStatusAnalysisSoccer.getDangerousOffense();
                    // read eventStatusAnalysis.soccer.possessionRate
                    viewModelUimodelEventStatusAnalysisSoccerPossessionRate = viewModelUimodelEventStatusAnalysisSoccer.getPossessionRate();
                    // read eventStatusAnalysis.soccer.redCardCount
                    viewModelUimodelEventStatusAnalysisSoccerRedCardCount = viewModelUimodelEventStatusAnalysisSoccer.getRedCardCount();
                }


                if (viewModelUimodelEventStatusAnalysisSoccerYellowCardCount != null) {
                    // read eventStatusAnalysis.soccer.yellowCardCount.awayTeam
                    viewModelUimodelEventStatusAnalysisSoccerYellowCardCountAwayTeam = viewModelUimodelEventStatusAnalysisSoccerYellowCardCount.getAwayTeam();
                    // read eventStatusAnalysis.soccer.yellowCardCount.homeTeam
                    viewModelUimodelEventStatusAnalysisSoccerYellowCardCountHomeTeam = viewModelUimodelEventStatusAnalysisSoccerYellowCardCount.getHomeTeam();
                    // read eventStatusAnalysis.soccer.yellowCardCount.title
                    viewModelUimodelEventStatusAnalysisSoccerYellowCardCountTitle = viewModelUimodelEventStatusAnalysisSoccerYellowCardCount.getTitle();
                }


                if (viewModelUimodelEventStatusAnalysisSoccerCornerKickCount != null) {
                    // read eventStatusAnalysis.soccer.cornerKickCount.homeTeam
                    viewModelUimodelEventStatusAnalysisSoccerCornerKickCountHomeTeam = viewModelUimodelEventStatusAnalysisSoccerCornerKickCount.getHomeTeam();
                    // read eventStatusAnalysis.soccer.cornerKickCount.title
                    viewModelUimodelEventStatusAnalysisSoccerCornerKickCountTitle1 = viewModelUimodelEventStatusAnalysisSoccerCornerKickCount.getTitle();
                    // read eventStatusAnalysis.soccer.cornerKickCount.awayTeam
                    viewModelUimodelEventStatusAnalysisSoccerCornerKickCountAwayTeam = viewModelUimodelEventStatusAnalysisSoccerCornerKickCount.getAwayTeam();
                }


                // homeTeamProgressValue drives the left gauge; homeTeam and awayTeam become its
                // percent labels.
                if (viewModelUimodelEventStatusAnalysisSoccerDangerousOffense != null) {
                    // read eventStatusAnalysis.soccer.dangerousOffense.title
                    viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseTitle = viewModelUimodelEventStatusAnalysisSoccerDangerousOffense.getTitle();
                    // read eventStatusAnalysis.soccer.dangerousOffense.awayTeam
                    viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseAwayTeam = viewModelUimodelEventStatusAnalysisSoccerDangerousOffense.getAwayTeam();
                    // read eventStatusAnalysis.soccer.dangerousOffense.homeTeamProgressValue
                    viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeamProgressValue = viewModelUimodelEventStatusAnalysisSoccerDangerousOffense.getHomeTeamProgressValue();
                    // read eventStatusAnalysis.soccer.dangerousOffense.homeTeam
                    viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeam = viewModelUimodelEventStatusAnalysisSoccerDangerousOffense.getHomeTeam();
                }


                // Same shape as dangerousOffense, but this block drives the right gauge and its
                // labels.
                if (viewModelUimodelEventStatusAnalysisSoccerPossessionRate != null) {
                    // read eventStatusAnalysis.soccer.possessionRate.homeTeamProgressValue
                    viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeamProgressValue = viewModelUimodelEventStatusAnalysisSoccerPossessionRate.getHomeTeamProgressValue();
                    // read eventStatusAnalysis.soccer.possessionRate.title
                    viewModelUimodelEventStatusAnalysisSoccerPossessionRateTitle1 = viewModelUimodelEventStatusAnalysisSoccerPossessionRate.getTitle();
                    // read eventStatusAnalysis.soccer.possessionRate.homeTeam
                    viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeam = viewModelUimodelEventStatusAnalysisSoccerPossessionRate.getHomeTeam();
                    // read eventStatusAnalysis.soccer.possessionRate.awayTeam
                    viewModelUimodelEventStatusAnalysisSoccerPossessionRateAwayTeam = viewModelUimodelEventStatusAnalysisSoccerPossessionRate.getAwayTeam();
                }


                // These are the last reads. The lines below derive the two zero tests and the four
                // percent strings from the values gathered so far.
                if (viewModelUimodelEventStatusAnalysisSoccerRedCardCount != null) {
                    // read eventStatusAnalysis.soccer.redCardCount.homeTeam
                    viewModelUimodelEventStatusAnalysisSoccerRedCardCountHomeTeam = viewModelUimodelEventStatusAnalysisSoccerRedCardCount.getHomeTeam();
                    // read eventStatusAnalysis.soccer.redCardCount.awayTeam
                    viewModelUimodelEventStatusAnalysisSoccerRedCardCountAwayTeam = viewModelUimodelEventStatusAnalysisSoccerRedCardCount.getAwayTeam();
                    // read eventStatusAnalysis.soccer.redCardCount.title
                    viewModelUimodelEventStatusAnalysisSoccerRedCardCountTitle2 = viewModelUimodelEventStatusAnalysisSoccerRedCardCount.getTitle();
                }




                // read (eventStatusAnalysis.soccer.dangerousOffense.homeTeamProgressValue == 0)
                viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeamProgressValueInt0 =  viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeamProgressValue==0?true:false;


                // read (eventStatusAnalysis.soccer.dangerousOffense.homeTeam) + ("%")
                viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeamStringConcatenation = (viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeam) + ("%");
                // read (eventStatusAnalysis.soccer.dangerousOffense.awayTeam) + ("%")
                viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseAwayTeamStringConcatenation = (viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseAwayTeam) + ("%");


                // read (eventStatusAnalysis.soccer.possessionRate.homeTeamProgressValue == 0)
                viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeamProgressValueInt0 = viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeamProgressValue==0?true:false;
                // read (eventStatusAnalysis.soccer.possessionRate.homeTeam) + ("%")
                viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeamStringConcatenation = (viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeam) + ("%");
                // read (eventStatusAnalysis.soccer.possessionRate.awayTeam) + ("%")
                viewModelUimodelEventStatusAnalysisSoccerPossessionRateAwayTeamStringConcatenation = (viewModelUimodelEventStatusAnalysisSoccerPossessionRateAwayTeam) + ("%");
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The writes below run on every pass that reaches this point, even when a value has
            // not changed since the previous pass.
            TextViewAdapter.setText(this.mboundView1, viewModelUimodelEventStatusAnalysisTitle);
            // The gauge value is the int read from dangerousOffense. It stays 0 when that block or
            // any object above it is missing.
            CircleProgressBar.bindUpdateProgress(this.pvLeft, viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeamProgressValue);
            // The alternate colour is requested exactly when the progress value is 0. For example,
            // a value of 0, or no dangerousOffense block at all, passes true; a value of 40 passes
            // false.
            CircleProgressBar.bindUseAlternateProgressColor(this.pvLeft, viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeamProgressValueInt0);
            // The right gauge follows possessionRate with the same zero rule as the left one.
            CircleProgressBar.bindUpdateProgress(this.pvRight, viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeamProgressValue);
            CircleProgressBar.bindUseAlternateProgressColor(this.pvRight, viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeamProgressValueInt0);
            // Gets possessionRate.awayTeam with "%" appended: "45" becomes "45%". Java string
            // concatenation turns a null awayTeam into "null%".
            TextViewAdapter.setText(this.tvAwatRightProgressPercent, viewModelUimodelEventStatusAnalysisSoccerPossessionRateAwayTeamStringConcatenation);
            TextViewAdapter.setText(this.tvAwayCornerKick, viewModelUimodelEventStatusAnalysisSoccerCornerKickCountAwayTeam);
            TextViewAdapter.setText(this.tvAwayName, viewModelUimodelEventStatusAnalysisAwayTeamName);
            TextViewAdapter.setText(this.tvAwayRedCards, viewModelUimodelEventStatusAnalysisSoccerRedCardCountAwayTeam);
            // Gets possessionRate.homeTeam with "%" appended, built the same way as the away
            // value.
            TextViewAdapter.setText(this.tvAwayRightProgressPercent, viewModelUimodelEventStatusAnalysisSoccerPossessionRateHomeTeamStringConcatenation);
            TextViewAdapter.setText(this.tvAwayYellowCards, viewModelUimodelEventStatusAnalysisSoccerYellowCardCountAwayTeam);
            TextViewAdapter.setText(this.tvCornerKickTitle, viewModelUimodelEventStatusAnalysisSoccerCornerKickCountTitle1);
            TextViewAdapter.setText(this.tvHomeCornerKick, viewModelUimodelEventStatusAnalysisSoccerCornerKickCountHomeTeam);
            // Gets dangerousOffense.homeTeam plus "%" as the left gauge's home label.
            TextViewAdapter.setText(this.tvHomeLeftProgressPercent, viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseHomeTeamStringConcatenation);
            TextViewAdapter.setText(this.tvHomeName, viewModelUimodelEventStatusAnalysisHomeTeamName);
            TextViewAdapter.setText(this.tvHomeRedCards, viewModelUimodelEventStatusAnalysisSoccerRedCardCountHomeTeam);
            // Gets dangerousOffense.awayTeam plus "%".
            TextViewAdapter.setText(this.tvHomeRightProgressPercent, viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseAwayTeamStringConcatenation);
            TextViewAdapter.setText(this.tvHomeYellowCards, viewModelUimodelEventStatusAnalysisSoccerYellowCardCountHomeTeam);
            // The gauge captions come from the titles of the same Info objects that feed the
            // gauges.
            TextViewAdapter.setText(this.tvLeftProgressName, viewModelUimodelEventStatusAnalysisSoccerDangerousOffenseTitle);
            TextViewAdapter.setText(this.tvRedCardsTitle, viewModelUimodelEventStatusAnalysisSoccerRedCardCountTitle2);
            TextViewAdapter.setText(this.tvRightProgressName, viewModelUimodelEventStatusAnalysisSoccerPossessionRateTitle1);
            TextViewAdapter.setText(this.tvYellowCardsTitle, viewModelUimodelEventStatusAnalysisSoccerYellowCardCountTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.uimodel
        flag 2 (0x4L): null
    flag mapping end*/
}
