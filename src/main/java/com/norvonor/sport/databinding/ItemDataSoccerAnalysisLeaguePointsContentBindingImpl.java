/*
 * Pushes one row of league standings from a LeaguePoints model into an inflated ConstraintLayout
 * row. The constructor collects the row's views into a 12-slot array with mapBindings, hands them
 * to the parent binding and schedules a first rebind. setVariable or setM stores the model and
 * raises dirty bit 0x1, and invalidateAll raises bit 0x2. executeBindings later takes and clears
 * those bits under the instance lock, then writes every value to its view. Integer counts become
 * text through String.valueOf, rank, points, goals and team name arrive as strings, and the rank
 * string also picks the circle background and the rank text color.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemDataSoccerAnalysisLeaguePointsContentBindingImpl extends ItemDataSoccerAnalysisLeaguePointsContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only fl_ranking is found by id here, in slot 11. The other slots are filled from the
        // views' binding tags, which the constructor clears afterwards with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_ranking, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDataSoccerAnalysisLeaguePointsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills slots 0 to 11, with slot 0 holding
        // the root ConstraintLayout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDataSoccerAnalysisLeaguePointsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must be cast in the order of the parent constructor's parameters: slot 1 is the
        // circular background View, slot 11 the FrameLayout, then the TextViews for draws, goal
        // difference, goals and so on. The local field count of 0 means no observable fields are
        // watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.circularBackground.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDraws.setTag(null);
        this.tvGoalDifference.setTag(null);
        this.tvGoals.setTag(null);
        this.tvLosses.setTag(null);
        this.tvPlayed.setTag(null);
        this.tvPoints.setTag(null);
        this.tvRanking.setTag(null);
        this.tvTeam.setTag(null);
        this.tvWins.setTag(null);
        // The root is tagged with this binding so the library can later look the binding up from
        // the view; invalidateAll then makes the first pass run even if no model is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the all-ones starting value of mDirtyFlags is
                // replaced by the single invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, model change or invalidate-all, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.m is accepted, and any other id returns false so the caller knows the variable
        // was not used here. A value of the wrong type fails at the cast.
        if (BR.m == variableId) {
            setM((DataAnalysis.Fundamentals.LeaguePoints) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable DataAnalysis.Fundamentals.LeaguePoints MainModel) {
        // The field is written before taking the lock, and the OR keeps an already pending 0x2
        // bit, so a model set during a pending full invalidation still gets one combined pass.
        this.mM = MainModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setM arriving while the views are
        // being written sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataAnalysis.Fundamentals.LeaguePoints mainModel = mM;
        int mainModelTotal = 0;
        java.lang.String mainModelGoalsAndGoalsAgainst = null;
        int mainModelDraws = 0;
        int mainModelLosses = 0;
        int mainModelGoalDiff = 0;
        int mainModelWins = 0;
        java.lang.String mainModelRank = null;
        java.lang.String mainModelPoints = null;
        java.lang.String mainModelTeamName = null;
        java.lang.String stringValueOfMainModelTotal = null;
        java.lang.String stringValueOfMainModelLosses = null;
        java.lang.String stringValueOfMainModelWins = null;
        java.lang.String stringValueOfMainModelDraws = null;
        java.lang.String stringValueOfMainModelGoalDiff = null;

        // Mask 0x3 covers both the model bit and the invalidate-all bit, so either one recomputes
        // all values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the ints stay 0 and the strings stay null. The played, wins,
                // losses, draws and goal difference columns then show "0", and null goes to the
                // text and rank adapters.
                if (mainModel != null) {
                    // read mainModel.total
                    mainModelTotal = mainModel.getTotal();
                    // read mainModel.losses
                    mainModelLosses = mainModel.getLosses();
                    // read mainModel.goalsAndGoalsAgainst
                    mainModelGoalsAndGoalsAgainst = mainModel.getGoalsAndGoalsAgainst();
                    // read mainModel.wins
                    mainModelWins = mainModel.getWins();
                    // read mainModel.draws
                    mainModelDraws = mainModel.getDraws();
                    // read mainModel.points
                    mainModelPoints = mainModel.getPoints();
                    // read mainModel.goalDiff
                    mainModelGoalDiff = mainModel.getGoalDiff();
                    // read mainModel.rank
                    mainModelRank = mainModel.getRank();
                        // read mainModel.teamName
                        mainModelTeamName = mainModel.getTeamName();
                }


                // read String.valueOf(mainModel.total)
                stringValueOfMainModelTotal = java.lang.String.valueOf(mainModelTotal);
                // read String.valueOf(mainModel.losses)
                stringValueOfMainModelLosses = java.lang.String.valueOf(mainModelLosses);
                // read String.valueOf(mainModel.wins)
                stringValueOfMainModelWins = java.lang.String.valueOf(mainModelWins);
                // read String.valueOf(mainModel.draws)
                stringValueOfMainModelDraws = java.lang.String.valueOf(mainModelDraws);
                // read String.valueOf(mainModel.goalDiff)
                stringValueOfMainModelGoalDiff = java.lang.String.valueOf(mainModelGoalDiff);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same rank string drives the background and, further down, both the text color
            // and the text of tvRanking. The color call comes before the text call for that view.
            com.norvonor.sport.ui.extension.android.databinding.QYBindingAdapters.bindRankingBackground(this.circularBackground, mainModelRank);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvDraws, stringValueOfMainModelDraws);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvGoalDifference, stringValueOfMainModelGoalDiff);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvGoals, mainModelGoalsAndGoalsAgainst);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvLosses, stringValueOfMainModelLosses);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvPlayed, stringValueOfMainModelTotal);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvPoints, mainModelPoints);
            com.norvonor.sport.ui.extension.android.databinding.QYBindingAdapters.bindRankingTextColor(this.tvRanking, mainModelRank);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvRanking, mainModelRank);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvTeam, mainModelTeamName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvWins, stringValueOfMainModelWins);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
