/*
 * Pushes one future-schedule row from a FutureSchedule model into its TextViews. The constructor
 * maps eight view slots, clears the binding tags of the five text views that receive data and
 * schedules a first pass. setM, or setVariable with BR.m, stores the model and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings takes the bits under the lock and reads the nested
 * matchInfo only when both the model and matchInfo are non-null. It then writes date, league, team
 * names and interval days as text, and colors both team names by teamNameHighLight(true).
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemEventDataFutureScheduleContentBindingImpl extends ItemEventDataFutureScheduleContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_scores and tv_scores are found by id in slots 6 and 7. executeBindings gives them no
        // value, so they are exposed only as fields.
        sViewsWithIds.put(R.id.ll_scores, 6);
        sViewsWithIds.put(R.id.tv_scores, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemEventDataFutureScheduleContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEventDataFutureScheduleContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: container, away name, date, home name,
        // league, results, scores.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAwayName.setTag(null);
        this.tvDate.setTag(null);
        this.tvHomeName.setTag(null);
        this.tvLeague.setTag(null);
        this.tvResults.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the invalidate-all bit.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.m is accepted, and any other id returns false. The cast fails if the value is
        // not a FutureSchedule.
        if (BR.m == variableId) {
            setM((DataAnalysis.Fundamentals.FutureSchedule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable DataAnalysis.Fundamentals.FutureSchedule MainModel) {
        // The model is stored before the lock, and the OR keeps any pending invalidate-all bit, so
        // both changes end in one pass.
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
        // Taking and zeroing the flags together means a setM during this pass sets a new bit for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataAnalysis.Fundamentals.FutureSchedule mainModel = mM;
        java.lang.String mainModelMatchInfoIntervalDays = null;
        boolean mainModelMatchInfoTeamNameHighLightAwayTeamTrue = false;
        int tvResultsAndroidColorColorTextThirdTvHomeNameAndroidColorColorTextThird = 0;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule.MatchInfo mainModelMatchInfo = null;
        java.lang.String mainModelMatchInfoHomeTeamName = null;
        java.lang.String mainModelMatchInfoAwayTeamName = null;
        java.lang.String mainModelMatchInfoDate = null;
        java.lang.String mainModelMatchInfoShortLeagueName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves matchInfo null, so every string below stays null and the
                // highlight flag stays false.
                if (mainModel != null) {
                    // read mainModel.matchInfo
                    mainModelMatchInfo = mainModel.getMatchInfo();
                }


                // All five texts and the highlight flag come from matchInfo, so a model without
                // matchInfo shows the same empty row as a null model.
                if (mainModelMatchInfo != null) {
                    // read mainModel.matchInfo.intervalDays
                    mainModelMatchInfoIntervalDays = mainModelMatchInfo.getIntervalDays();
                    // read mainModel.matchInfo.homeTeamName
                    mainModelMatchInfoHomeTeamName = mainModelMatchInfo.getHomeTeamName();
                    // read mainModel.matchInfo.awayTeamName
                    mainModelMatchInfoAwayTeamName = mainModelMatchInfo.getAwayTeamName();
                    // read mainModel.matchInfo.date
                    mainModelMatchInfoDate = mainModelMatchInfo.getDate();
                    // read mainModel.matchInfo.shortLeagueName
                    mainModelMatchInfoShortLeagueName = mainModelMatchInfo.getShortLeagueName();
                    // read mainModel.matchInfo.teamNameHighLight(true)
                    mainModelMatchInfoTeamNameHighLightAwayTeamTrue = mainModelMatchInfo.teamNameHighLight(true);
                }
        // Records in the local flags which color branch was taken: 0x8 when the highlight is true,
        // 0x4 when it is false.
        if((dirtyFlags & 0x3L) != 0) {
            if(mainModelMatchInfoTeamNameHighLightAwayTeamTrue) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // A true highlight picks color_text_third, and false, including the null-model case, picks
        // color_text_secondary. The value is a color resource id, not a resolved color.
        if ((dirtyFlags & 0x3L) != 0) {
            // read mainModel.matchInfo.teamNameHighLight(true) ? @color/color_text_third : @color/color_text_secondary
            tvResultsAndroidColorColorTextThirdTvHomeNameAndroidColorColorTextThird = ((mainModelMatchInfoTeamNameHighLightAwayTeamTrue) ? (com.norvonor.runtime.R.color.color_text_third) : (com.norvonor.runtime.R.color.color_text_secondary));
        }
        }
        // Both team names get the same color id, and the interval days go to tvResults as text
        // only.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvAwayName, mainModelMatchInfoAwayTeamName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindTextColor(this.tvAwayName, tvResultsAndroidColorColorTextThirdTvHomeNameAndroidColorColorTextThird);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvDate, mainModelMatchInfoDate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvHomeName, mainModelMatchInfoHomeTeamName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindTextColor(this.tvHomeName, tvResultsAndroidColorColorTextThirdTvHomeNameAndroidColorColorTextThird);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvLeague, mainModelMatchInfoShortLeagueName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvResults, mainModelMatchInfoIntervalDays);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): m.matchInfo.teamNameHighLight(true) is false, @color/color_text_secondary
        flag 3 (0x8L): m.matchInfo.teamNameHighLight(true) is true, @color/color_text_third
    flag mapping end*/
}
