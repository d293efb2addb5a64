/*
 * Binds the basketball match-analysis stub layout to a MatchAnalysisViewModel. The constructor
 * maps the inflated view tree into an index array, hands most views to the base class, clears the
 * binding tags and marks everything dirty. setViewModel and onChangeViewModel record what changed
 * as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the instance lock, walks viewModel.uimodel.eventStatusAnalysis.basketball with a null
 * check at every level, and writes titles, team names, counts, percent strings and circle progress
 * values into the views. After construction, mDirtyFlags is the only state the setter, the change
 * callbacks and the binding pass share, and each access to it is synchronized on the instance.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.matches.widget.CircleProgressBar;

/**
 * Concrete binding for the basketball stub; the base class exposes the public view fields, and
 * this class adds the root and title views it binds itself plus the dirty-flag logic.
 */
public class StubEventStatusBasketballAnalysisBindingImpl extends StubEventStatusBasketballAnalysisBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have an id but no bound expression fixed slots 22 to 35 of the bindings
        // array; slots 0 to 21 hold the views the layout tags for binding, with slot 0 being the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 22);
        sViewsWithIds.put(R.id.v_top_line, 23);
        sViewsWithIds.put(R.id.guide_vertical_0_3, 24);
        sViewsWithIds.put(R.id.guide_vertical_0_6, 25);
        sViewsWithIds.put(R.id.iv_home_tag, 26);
        sViewsWithIds.put(R.id.iv_away_tag, 27);
        sViewsWithIds.put(R.id.cp_home, 28);
        sViewsWithIds.put(R.id.cl_away_progress, 29);
        sViewsWithIds.put(R.id.cl_cards, 30);
        sViewsWithIds.put(R.id.cl_yellow_cards, 31);
        sViewsWithIds.put(R.id.iv_yellow_cards, 32);
        sViewsWithIds.put(R.id.cl_corner_kick, 33);
        sViewsWithIds.put(R.id.iv_corner_kick, 34);
        sViewsWithIds.put(R.id.v_bottom_line, 35);
    }
    /**
     * Root container and title view are kept privately here because only this class writes to
     * them; the other bound views come from the base class fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.TextView tvTitle;

    /**
     * Entry point used by the data binding library: mapBindings walks root and fills an array of
     * 36 slots (indices 0 to 35), one per indexed view, which the private constructor then unpacks
     * by index.
     */
    public StubEventStatusBasketballAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private StubEventStatusBasketballAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the view model in slot 0.
        // The casts that follow are positional and must stay in the base constructor's parameter
        // order, since a reordering on either side would hand a view to the wrong field or make a
        // cast fail.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[34]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (com.norvonor.sport.ui.pages.matches.widget.CircleProgressBar) bindings[6]
            , (com.norvonor.sport.ui.pages.matches.widget.CircleProgressBar) bindings[10]
            , (com.norvonor.sport.ui.pages.matches.widget.CircleProgressBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[23]
            );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.clRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        // The bound views held in base-class fields get their binding tags cleared the same way as
        // the two private ones above.
        this.pvLeft.setTag(null);
        this.pvMid.setTag(null);
        this.pvRight.setTag(null);
        this.tvAwatRightProgressPercent.setTag(null);
        this.tvAwayCornerKick.setTag(null);
        this.tvAwayMidProgressPercent.setTag(null);
        this.tvAwayName.setTag(null);
        this.tvAwayRightProgressPercent.setTag(null);
        this.tvAwayYellowCards.setTag(null);
        this.tvCornerKickTitle.setTag(null);
        this.tvHomeCornerKick.setTag(null);
        this.tvHomeLeftProgressPercent.setTag(null);
        this.tvHomeMidProgressPercent.setTag(null);
        this.tvHomeName.setTag(null);
        this.tvHomeRightProgressPercent.setTag(null);
        this.tvHomeYellowCards.setTag(null);
        this.tvLeftProgressName.setTag(null);
        this.tvMidProgressName.setTag(null);
        this.tvRightProgressName.setTag(null);
        this.tvYellowCardsTitle.setTag(null);
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Moves the slot-0 listener from the previous view model to this one, so later property
        // changes on the new model arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 marks the whole view model as replaced; executeBindings will reread every
            // value from it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property changed, then schedules
        // executeBindings instead of updating views inline.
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
    /**
     * BR._all (every property changed) sets flag 0 and BR.uimodel sets flag 1, and returning true
     * asks the library to rebind. A change to any other property of the view model returns false,
     * so this layout ignores it.
     */
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel, int fieldId) {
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
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being written sets fresh bits and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stay in place when any link of the chain below is null: null strings, progress
        // 0 and false colour flags.
        java.lang.String viewModelUimodelEventStatusAnalysisTitle = null;
        java.lang.String viewModelUimodelEventStatusAnalysisAwayTeamName = null;
        java.lang.String viewModelUimodelEventStatusAnalysisHomeTeamName = null;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel viewModelUimodel = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis viewModelUimodelEventStatusAnalysis = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.BasketBall viewModelUimodelEventStatusAnalysisBasketball = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Info viewModelUimodelEventStatusAnalysisBasketballShootingPercentage = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Info viewModelUimodelEventStatusAnalysisBasketballFoulCount = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Info viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentage = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Info viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentage = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.Info viewModelUimodelEventStatusAnalysisBasketballRemainingTimeouts = null;
        int viewModelUimodelEventStatusAnalysisBasketballShootingPercentageHomeTeamProgress = 0;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballShootingPercentageHomeTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballShootingPercentageAwayTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballShootingPercentageTitle = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballFoulCountTitle = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballFoulCountAwayTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballFoulCountHomeTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageAwayTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageTitle = null;
        int viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageHomeTeamProgress = 0;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageHomeTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageHomeTeam = null;
        int viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageHomeTeamProgress = 0;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageAwayTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageTitle = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballRemainingTimeoutsAwayTeam = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballRemainingTimeoutsTitle = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballRemainingTimeoutsHomeTeam = null;
        boolean viewModel_Uimodel_EventStatusAnalysis_Basketball_ShootingPercentage_ProgressShowColor = false;
        boolean viewModel_Uimodel_EventStatusAnalysis_Basketball_ThreePointShootingPercentage_ProgressShowColor = false;
        boolean viewModel_Uimodel_EventStatusAnalysis_Basketball_FreeThrowPercentage_ProgressShowColor = false;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballShootingPercentageHomeTeamPercent = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballShootingPercentageAwayTeamPercent = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageHomeTeamPercent = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageAwayTeamPercent = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageHomeTeamPercent = null;
        java.lang.String viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageAwayTeamPercent = null;

        // The mask 0x7 covers all three flags, so any set bit recomputes every value; changes to
        // the view model and to uimodel are not handled separately.
        if ((dirtyFlags & 0x7L) != 0) {

                // Each level is read only when its parent is non-null. A null at any point leaves
                // everything beneath it at the defaults declared above.
                if (viewModel != null) {
                    // read viewModel.uimodel
                    viewModelUimodel = viewModel.getUimodel();
                }

                if (viewModelUimodel != null) {
                    // read viewModel.uimodel.eventStatusAnalysis
                    viewModelUimodelEventStatusAnalysis = viewModelUimodel.getEventStatusAnalysis();
                }

                if (viewModelUimodelEventStatusAnalysis != null) {
                    // read viewModel.uimodel.eventStatusAnalysis.basketball
                    viewModelUimodelEventStatusAnalysisBasketball = viewModelUimodelEventStatusAnalysis.getBasketball();
                    // read viewModel.uimodel.eventStatusAnalysis.title
                    viewModelUimodelEventStatusAnalysisTitle = viewModelUimodelEventStatusAnalysis.getTitle();
                    // read viewModel.uimodel.eventStatusAnalysis.awayTeamName
                    viewModelUimodelEventStatusAnalysisAwayTeamName = viewModelUimodelEventStatusAnalysis.getAwayTeamName();
                    // read viewModel.uimodel.eventStatusAnalysis.homeTeamName
                    viewModelUimodelEventStatusAnalysisHomeTeamName = viewModelUimodelEventStatusAnalysis.getHomeTeamName();
                }

                if (viewModelUimodelEventStatusAnalysisBasketball != null) {
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.shootingPercentage
                    viewModelUimodelEventStatusAnalysisBasketballShootingPercentage = viewModelUimodelEventStatusAnalysisBasketball.getShootingPercentage();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.foulCount
                    viewModelUimodelEventStatusAnalysisBasketballFoulCount = viewModelUimodelEventStatusAnalysisBasketball.getFoulCount();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.threePointShootingPercentage
                    viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentage = viewModelUimodelEventStatusAnalysisBasketball.getThreePointShootingPercentage();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.freeThrowPercentage
                    viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentage = viewModelUimodelEventStatusAnalysisBasketball.getFreeThrowPercentage();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.remainingTimeouts
                    viewModelUimodelEventStatusAnalysisBasketballRemainingTimeouts = viewModelUimodelEventStatusAnalysisBasketball.getRemainingTimeouts();
                }

                if (viewModelUimodelEventStatusAnalysisBasketballShootingPercentage != null) {
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.shootingPercentage.homeTeamProgressValue
                    viewModelUimodelEventStatusAnalysisBasketballShootingPercentageHomeTeamProgress = viewModelUimodelEventStatusAnalysisBasketballShootingPercentage.getHomeTeamProgressValue();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.shootingPercentage.homeTeam
                    viewModelUimodelEventStatusAnalysisBasketballShootingPercentageHomeTeam = viewModelUimodelEventStatusAnalysisBasketballShootingPercentage.getHomeTeam();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.shootingPercentage.awayTeam
                    viewModelUimodelEventStatusAnalysisBasketballShootingPercentageAwayTeam = viewModelUimodelEventStatusAnalysisBasketballShootingPercentage.getAwayTeam();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.shootingPercentage.title
                    viewModelUimodelEventStatusAnalysisBasketballShootingPercentageTitle = viewModelUimodelEventStatusAnalysisBasketballShootingPercentage.getTitle();
                }

                if (viewModelUimodelEventStatusAnalysisBasketballFoulCount != null) {
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.foulCount.title
                    viewModelUimodelEventStatusAnalysisBasketballFoulCountTitle = viewModelUimodelEventStatusAnalysisBasketballFoulCount.getTitle();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.foulCount.awayTeam
                    viewModelUimodelEventStatusAnalysisBasketballFoulCountAwayTeam = viewModelUimodelEventStatusAnalysisBasketballFoulCount.getAwayTeam();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.foulCount.homeTeam
                    viewModelUimodelEventStatusAnalysisBasketballFoulCountHomeTeam = viewModelUimodelEventStatusAnalysisBasketballFoulCount.getHomeTeam();
                }

                if (viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentage != null) {
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.threePointShootingPercentage.awayTeam
                    viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageAwayTeam = viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentage.getAwayTeam();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.threePointShootingPercentage.title
                    viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageTitle = viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentage.getTitle();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.threePointShootingPercentage.homeTeamProgressValue
                    viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageHomeTeamProgress = viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentage.getHomeTeamProgressValue();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.threePointShootingPercentage.homeTeam
                    viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageHomeTeam = viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentage.getHomeTeam();
                }

                if (viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentage != null) {
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.freeThrowPercentage.homeTeam
                    viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageHomeTeam = viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentage.getHomeTeam();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.freeThrowPercentage.homeTeamProgressValue
                    viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageHomeTeamProgress = viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentage.getHomeTeamProgressValue();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.freeThrowPercentage.awayTeam
                    viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageAwayTeam = viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentage.getAwayTeam();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.freeThrowPercentage.title
                    viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageTitle = viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentage.getTitle();
                }

                if (viewModelUimodelEventStatusAnalysisBasketballRemainingTimeouts != null) {
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.remainingTimeouts.awayTeam
                    viewModelUimodelEventStatusAnalysisBasketballRemainingTimeoutsAwayTeam = viewModelUimodelEventStatusAnalysisBasketballRemainingTimeouts.getAwayTeam();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.remainingTimeouts.title
                    viewModelUimodelEventStatusAnalysisBasketballRemainingTimeoutsTitle = viewModelUimodelEventStatusAnalysisBasketballRemainingTimeouts.getTitle();
                    // read viewModel.uimodel.eventStatusAnalysis.basketball.remainingTimeouts.homeTeam
                    viewModelUimodelEventStatusAnalysisBasketballRemainingTimeoutsHomeTeam = viewModelUimodelEventStatusAnalysisBasketballRemainingTimeouts.getHomeTeam();
                }

                // A home progress of 0, whether reported or left at the default because the stat
                // or a parent object was null, sets the colour flag to true. For example, 0 gives
                // true and 45 gives false. The same rule repeats below for the three-point and
                // free-throw values.
                if(viewModelUimodelEventStatusAnalysisBasketballShootingPercentageHomeTeamProgress == 0) {

                    viewModel_Uimodel_EventStatusAnalysis_Basketball_ShootingPercentage_ProgressShowColor = true;
                } else {

                    viewModel_Uimodel_EventStatusAnalysis_Basketball_ShootingPercentage_ProgressShowColor = false;
                }

                if(viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageHomeTeamProgress == 0) {

                    viewModel_Uimodel_EventStatusAnalysis_Basketball_ThreePointShootingPercentage_ProgressShowColor = true;
                } else {

                    viewModel_Uimodel_EventStatusAnalysis_Basketball_ThreePointShootingPercentage_ProgressShowColor = false;
                }

                if(viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageHomeTeamProgress == 0) {

                    viewModel_Uimodel_EventStatusAnalysis_Basketball_FreeThrowPercentage_ProgressShowColor = true;
                } else {

                    viewModel_Uimodel_EventStatusAnalysis_Basketball_FreeThrowPercentage_ProgressShowColor = false;
                }
                // The percent sign is appended by string concatenation, so "52" becomes "52%".
                // Java writes a null reference as the text "null", so a missing value becomes
                // "null%".
                viewModelUimodelEventStatusAnalysisBasketballShootingPercentageHomeTeamPercent = viewModelUimodelEventStatusAnalysisBasketballShootingPercentageHomeTeam + "%";
                viewModelUimodelEventStatusAnalysisBasketballShootingPercentageAwayTeamPercent = viewModelUimodelEventStatusAnalysisBasketballShootingPercentageAwayTeam + "%";
                viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageAwayTeamPercent = viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageAwayTeam + "%";
                viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageHomeTeamPercent = viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageHomeTeam + "%";
                viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageHomeTeamPercent = viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageHomeTeam + "%";
                viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageAwayTeamPercent = viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageAwayTeam + "%";
        }
        // Uses the same mask as the block above, so every pass that computes values also writes
        // them. pvLeft, pvMid and pvRight take the three-point, shooting-percentage and free-throw
        // home progress respectively, each followed by its colour flag.
        if ((dirtyFlags & 0x7L) != 0) {

                TextViewAdapter.setText(this.tvTitle, viewModelUimodelEventStatusAnalysisTitle);
                CircleProgressBar.bindUpdateProgress(this.pvLeft, viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageHomeTeamProgress);
                CircleProgressBar.bindUseAlternateProgressColor(this.pvLeft, viewModel_Uimodel_EventStatusAnalysis_Basketball_ThreePointShootingPercentage_ProgressShowColor);
                CircleProgressBar.bindUpdateProgress(this.pvMid, viewModelUimodelEventStatusAnalysisBasketballShootingPercentageHomeTeamProgress);
                CircleProgressBar.bindUseAlternateProgressColor(this.pvMid, viewModel_Uimodel_EventStatusAnalysis_Basketball_ShootingPercentage_ProgressShowColor);
                CircleProgressBar.bindUpdateProgress(this.pvRight, viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageHomeTeamProgress);
                CircleProgressBar.bindUseAlternateProgressColor(this.pvRight, viewModel_Uimodel_EventStatusAnalysis_Basketball_FreeThrowPercentage_ProgressShowColor);
                // The pairing of each text view with its value is fixed only by this list, not by
                // the view names, so check these lines when moving a statistic to another view.
                TextViewAdapter.setText(this.tvAwatRightProgressPercent, viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageAwayTeamPercent);
                TextViewAdapter.setText(this.tvAwayCornerKick, viewModelUimodelEventStatusAnalysisBasketballRemainingTimeoutsAwayTeam);
                TextViewAdapter.setText(this.tvAwayMidProgressPercent, viewModelUimodelEventStatusAnalysisBasketballShootingPercentageAwayTeamPercent);
                TextViewAdapter.setText(this.tvAwayName, viewModelUimodelEventStatusAnalysisAwayTeamName);
                TextViewAdapter.setText(this.tvAwayRightProgressPercent, viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageHomeTeamPercent);
                TextViewAdapter.setText(this.tvAwayYellowCards, viewModelUimodelEventStatusAnalysisBasketballFoulCountAwayTeam);
                TextViewAdapter.setText(this.tvCornerKickTitle, viewModelUimodelEventStatusAnalysisBasketballRemainingTimeoutsTitle);
                TextViewAdapter.setText(this.tvHomeCornerKick, viewModelUimodelEventStatusAnalysisBasketballRemainingTimeoutsHomeTeam);
                TextViewAdapter.setText(this.tvHomeLeftProgressPercent, viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageHomeTeamPercent);
                TextViewAdapter.setText(this.tvHomeMidProgressPercent, viewModelUimodelEventStatusAnalysisBasketballShootingPercentageHomeTeamPercent);
                TextViewAdapter.setText(this.tvHomeName, viewModelUimodelEventStatusAnalysisHomeTeamName);
                TextViewAdapter.setText(this.tvHomeRightProgressPercent, viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageAwayTeamPercent);
                TextViewAdapter.setText(this.tvHomeYellowCards, viewModelUimodelEventStatusAnalysisBasketballFoulCountHomeTeam);
                TextViewAdapter.setText(this.tvLeftProgressName, viewModelUimodelEventStatusAnalysisBasketballThreePointShootingPercentageTitle);
                TextViewAdapter.setText(this.tvMidProgressName, viewModelUimodelEventStatusAnalysisBasketballShootingPercentageTitle);
                TextViewAdapter.setText(this.tvRightProgressName, viewModelUimodelEventStatusAnalysisBasketballFreeThrowPercentageTitle);
                TextViewAdapter.setText(this.tvYellowCardsTitle, viewModelUimodelEventStatusAnalysisBasketballFoulCountTitle);
        }
    }
    /**
     * Starts with every bit set so the binding counts as dirty before the constructor runs
     * invalidateAll, which narrows it to 0x4. Bits 0 and 1 come from setViewModel and
     * onChangeViewModel, and bit 2 comes only from invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.uimodel
        flag 2 (0x4L): null
    flag mapping end*/
}
