/*
 * Fills one basketball league-points row from a LeaguePoints model. mapBindings gathers the root
 * and ten child views into an array, which the constructor unpacks into the base fields. setM
 * stores the model, sets a dirty bit and requests a rebind, and executeBindings later copies the
 * model's values onto the views. mDirtyFlags, guarded by synchronized(this), is the state shared
 * between the setters and the rebinding pass, which reads and clears it in one step.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.QYBindingAdapters;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemDataBasketballAnalysisLeaguePointsContentBindingImpl extends ItemDataBasketballAnalysisLeaguePointsContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // fl_ranking is located by its id and placed at index 10, while indices 1 to 9 hold the
        // views the layout tagged for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_ranking, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemDataBasketballAnalysisLeaguePointsContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 11 covers the root at index 0, the tagged views at 1 to 9 and fl_ranking at
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDataBasketballAnalysisLeaguePointsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the array's order; for example, index
        // 7 becomes tvGoals and index 2 becomes tvRanking. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        // Each tagged view has its binding tag cleared; flRanking is skipped because it was found
        // by id and not by tag.
        this.circularBackground.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoals.setTag(null);
        this.tvLosses.setTag(null);
        this.tvPlayed.setTag(null);
        this.tvPoints.setTag(null);
        this.tvRanking.setTag(null);
        this.tvTeam.setTag(null);
        this.tvWinrate.setTag(null);
        this.tvWins.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; it replaces any pending 0x1, since executeBindings
                // treats either bit the same way.
                mDirtyFlags = 0x2L;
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
        // Only BR.m is accepted; any other id returns false, so the caller knows the variable was
        // not applied.
        if (BR.m == variableId) {
            setM((DataAnalysis.Fundamentals.LeaguePoints) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setM(@Nullable DataAnalysis.Fundamentals.LeaguePoints m) {
        // The model is stored before the dirty bit is set, so the next executeBindings pass reads
        // the new value.
        this.mM = m;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that m changed, then schedules executeBindings instead of
        // updating the views immediately.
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
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a setM that arrives during this
            // pass leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataAnalysis.Fundamentals.LeaguePoints mainModel = mM;
        String mainModelRank = null;
        String mainModelTotalText = null;
        int mainModelGetTotal = 0;
        String mainModelLossesText = null;
        int mainModelGetLosses = 0;
        String mainModelPoints = null;
        String mainModelWinRate = null;
        String mainModelWinsText = null;
        int mainModelWins = 0;
        String mainModelTeamName = null;
        String mainModelWinningStreakOrLosingStreak = null;

        // The 0x3 mask matches either a changed model or a full rebind. For example, if setM runs
        // before the first pass, the flags are 0x2 | 0x1 = 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, the strings stay null and the counts stay 0. Played, wins and
                // losses still render as "0" through String.valueOf, while the other text views
                // receive null.
                if (mainModel != null) {
                    // read mainModel.rank
                    mainModelRank = mainModel.getRank();
                    // read mainModel.total
                    mainModelGetTotal = mainModel.getTotal();
                    // read mainModel.losses
                    mainModelGetLosses = mainModel.getLosses();
                    // read mainModel.points
                    mainModelPoints = mainModel.getPoints();
                    // read mainModel.winRate
                    mainModelWinRate = mainModel.getWinRate();
                    // read mainModel.wins
                    mainModelWins = mainModel.getWins();
                    // read mainModel.teamName
                    mainModelTeamName = mainModel.getTeamName();
                    // read mainModel.winningStreakOrLosingStreak
                    mainModelWinningStreakOrLosingStreak = mainModel.getWinningStreakOrLosingStreak();
                }

                // read String.valueOf(mainModel.total)
                mainModelTotalText = String.valueOf(mainModelGetTotal);
                // read String.valueOf(mainModel.wins)
                mainModelWinsText = String.valueOf(mainModelWins);
                // read String.valueOf(mainModel.losses)
                mainModelLossesText = String.valueOf(mainModelGetLosses);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Rank drives both the badge background and the tvRanking text.
            QYBindingAdapters.bindRankingBackground(this.circularBackground, mainModelRank);
            // tvGoals receives the winning- or losing-streak value, not a goal count.
            TextViewAdapter.setText(this.tvGoals, mainModelWinningStreakOrLosingStreak);
            TextViewAdapter.setText(this.tvLosses, mainModelLossesText);
            TextViewAdapter.setText(this.tvPlayed, mainModelTotalText);
            TextViewAdapter.setText(this.tvPoints, mainModelPoints);
            TextViewAdapter.setText(this.tvRanking, mainModelRank);
            TextViewAdapter.setText(this.tvTeam, mainModelTeamName);
            TextViewAdapter.setText(this.tvWinrate, mainModelWinRate);
            TextViewAdapter.setText(this.tvWins, mainModelWinsText);
        }
    }
    // 0x1: m changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
