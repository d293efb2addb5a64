/*
 * Fills a past-match row from a HistoricalBattles model: both team names, date, league, a
 * "home-away" score string, and text colors chosen by whether the match was played at home. Views
 * are located once into an eight-slot array. Dirty bits, guarded by synchronized(this), mark a new
 * model or a full rebind. executeBindings snapshots and clears those bits, then adds per-pass
 * selector bits to its local copy to decide which color resources to load before writing all
 * views.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemEventDataHistoryContentBindingImpl extends ItemEventDataHistoryContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only llScores is found by id, in slot 7; slots 0 to 6 are reached without an id entry.
        sViewsWithIds.put(R.id.ll_scores, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ItemEventDataHistoryContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7, the highest being llScores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEventDataHistoryContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: date is slot 1, league 2, home name 3, scores
        // 4, away name 5, results 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Tags are cleared on the root and the six text views in slots 1 to 6, but not on
        // llScores, which was found by id.
        this.tvAwayName.setTag(null);
        this.tvDate.setTag(null);
        this.tvHomeName.setTag(null);
        this.tvLeague.setTag(null);
        this.tvResults.setTag(null);
        this.tvScores.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view even if setM is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with just bit 0x2.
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
        if (BR.m == variableId) {
            // Any other variable id returns false and leaves the model unchanged.
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.HistoricalBattles) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.HistoricalBattles M) {
        this.mM = M;
        synchronized(this) {
            // Bit 0x1 is set under the lock so it cannot be lost to a pass that is clearing the
            // bits at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        // Views update only when the scheduled executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, edits made inside the model after setM do not reach the views
        // until setM or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and reset together under the lock; later steps OR extra bits
            // only into this local copy, never into mDirtyFlags.
            mDirtyFlags = 0;
        }
        java.lang.String mainModelShortLeagueName = null;
        java.lang.String mainModelAwayTeamScore = null;
        java.lang.String mainModelDate = null;
        java.lang.String mainModelHomeTeamScore = null;
        DataAnalysis.Fundamentals.HistoricalBattles mainModel = mM;
        boolean mainModelFightAtHome = false;
        java.lang.String mainModelHomeTeamName = null;
        java.lang.String mainModelAwayTeamName = null;
        int tvAwayNameAndroidColorMainModelFightAtHome4ColorTextSecondaryMainModelFightAtHome5ColorTextThird = 0;
        java.lang.String mainModelHomeTeamScoreMainModelAwayTeamScore = null;
        int tvHomeNameAndroidColorMainModelFightAtHome5ColorTextThirdMainModelFightAtHome4ColorTextSecondary = 0;

        // Mask 0x3 means a new model or a full rebind, and in either case every field is read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With m null every string stays null and fightAtHome stays false, so the rows get
                // the away-match color choice.
                if (mainModel != null) {
                    // read mainModel.shortLeagueName
                    mainModelShortLeagueName = mainModel.getShortLeagueName();
                    // read mainModel.awayTeamScore
                    mainModelAwayTeamScore = mainModel.getAwayTeamScore();
                    // read mainModel.date
                    mainModelDate = mainModel.getDate();
                    // read mainModel.homeTeamScore
                    mainModelHomeTeamScore = mainModel.getHomeTeamScore();
                    // read mainModel.awayTeamName
                    mainModelAwayTeamName = mainModel.getAwayTeamName();
                    // read mainModel.fightAtHome
                    mainModelFightAtHome = mainModel.getFightAtHome();
                    // read mainModel.homeTeamName
                    mainModelHomeTeamName = mainModel.getHomeTeamName();
                }
            // Marks which color resources this pass needs: at home sets 0x8 and 0x20, away sets
            // 0x4 and 0x10. Either pair satisfies both masks below, so both colors are loaded
            // whenever 0x3 was set.
            if((dirtyFlags & 0x3L) != 0) {
                if(mainModelFightAtHome) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read mainModel.homeTeamScore + "-"
                mainModelHomeTeamScoreMainModelAwayTeamScore = mainModelHomeTeamScore + "-";
                // read (mainModel.homeTeamScore + "-") + mainModel.awayTeamScore
                mainModelHomeTeamScoreMainModelAwayTeamScore = mainModelHomeTeamScoreMainModelAwayTeamScore + mainModelAwayTeamScore;
        }

        // Both stay 0 unless a selector bit below loads them; after a full rebind or new model
        // both are always loaded.
        int mainModelFightAtHomeColorTextSecondary = 0;
        int mainModelFightAtHomeColorTextThird = 0;
        // Mask 0x18 matches 0x8 (home) or 0x10 (away), the two cases that need color_text_third.
        if ((dirtyFlags & 0x18L) != 0) {
                // Both colors come from com.norvonor.runtime resources, not this module's.
                mainModelFightAtHomeColorTextThird = com.norvonor.runtime.R.color.color_text_third;
        }
        if ((dirtyFlags & 0x24L) != 0) {
                mainModelFightAtHomeColorTextSecondary = com.norvonor.runtime.R.color.color_text_secondary;
        }
        // Swaps the colors by venue: at home the away name gets color_text_secondary and the home
        // name color_text_third; away the two are reversed.
        if ((dirtyFlags & 0x3L) != 0) {
                if(mainModelFightAtHome) {
                        tvAwayNameAndroidColorMainModelFightAtHome4ColorTextSecondaryMainModelFightAtHome5ColorTextThird = mainModelFightAtHomeColorTextSecondary;
                        tvHomeNameAndroidColorMainModelFightAtHome5ColorTextThirdMainModelFightAtHome4ColorTextSecondary = mainModelFightAtHomeColorTextThird;
                }
                else {
                        tvAwayNameAndroidColorMainModelFightAtHome4ColorTextSecondaryMainModelFightAtHome5ColorTextThird = mainModelFightAtHomeColorTextThird;
                        tvHomeNameAndroidColorMainModelFightAtHome5ColorTextThirdMainModelFightAtHome4ColorTextSecondary = mainModelFightAtHomeColorTextSecondary;
                }
        }
        // All views are written together on any new model or full rebind; llScores is never
        // written here.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewAdapter.setText(this.tvAwayName, mainModelAwayTeamName);
            TextViewAdapter.setTextColorRes(this.tvAwayName, tvAwayNameAndroidColorMainModelFightAtHome4ColorTextSecondaryMainModelFightAtHome5ColorTextThird);
            TextViewAdapter.setText(this.tvDate, mainModelDate);
            TextViewAdapter.setText(this.tvHomeName, mainModelHomeTeamName);
            TextViewAdapter.setTextColorRes(this.tvHomeName, tvHomeNameAndroidColorMainModelFightAtHome5ColorTextThirdMainModelFightAtHome4ColorTextSecondary);
            TextViewAdapter.setText(this.tvLeague, mainModelShortLeagueName);
            // the results share the away team's color
            TextViewAdapter.setTextColorRes(this.tvResults, tvAwayNameAndroidColorMainModelFightAtHome4ColorTextSecondaryMainModelFightAtHome5ColorTextThird);
            TextViewAdapter.setText(this.tvScores, mainModelHomeTeamScoreMainModelAwayTeamScore);
        }
    }
    /**
     * Only bits 0 and 1 are ever stored in this field; bits 2 to 5 exist only in the local copy
     * inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): !m.fightAtHome, color_text_secondary needed
        flag 3 (0x8L): m.fightAtHome, color_text_third needed
        flag 4 (0x10L): !m.fightAtHome, color_text_third needed
        flag 5 (0x20L): m.fightAtHome, color_text_secondary needed
    flag mapping end*/
}
