/*
 * Fills the future-schedule subtitle row from a FutureSchedule model, writing only the team logo
 * and the team name; the date, league, scores and results views are only located. Views are found
 * once by mapBindings into a seven-slot array. A long of dirty bits, guarded by
 * synchronized(this), records why a rebind is needed. setM and invalidateAll set bits and request
 * a rebind, and executeBindings later takes a snapshot of the bits, clears them and pushes model
 * values to the views.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemEventDataFutureScheduleSubtitleBindingImpl extends ItemEventDataFutureScheduleSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 to 2 are not listed here and
        // are reached without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_league, 4);
        sViewsWithIds.put(R.id.tv_scores, 5);
        sViewsWithIds.put(R.id.tv_results, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public ItemEventDataFutureScheduleSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array to slots 0 through 6, the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEventDataFutureScheduleSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices do not follow the parameter order: tvResults comes from slot 6 and
        // tvScores from slot 5, matching the id map above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags only on the views filled by slot rather than by id (slots 0, 1 and 2),
        // so these views carry no tag once construction ends.
        this.ivTeamLogo.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvTeamName.setTag(null);
        setRootTag(root);
        // Runs after the views are assigned, so the first bind pass sees a full-rebind bit even if
        // setM is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones start value with just the
                // full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged, so callers can tell the
        // variable was not accepted.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule M) {
        this.mM = M;
        synchronized(this) {
            // Sets bit 0x1 under the lock so a concurrent executeBindings either sees it in this
            // pass or leaves it for the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        // Only schedules the rebind; the views change when executeBindings runs, not during this
        // call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a change inside the model
        // never triggers a rebind by itself.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setM during the rest
            // of this method sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataAnalysis.Fundamentals.FutureSchedule.TeamInfo mainModelTeamInfo = null;
        DataAnalysis.Fundamentals.FutureSchedule mainModel = mM;
        java.lang.String mainModelTeamInfoTeamLogo = null;
        java.lang.String mainModelTeamInfoTeamName = null;
        int defaultTeamLogo = 0;

        // Mask 0x3 covers both a new model (0x1) and a full rebind (0x2); either one reloads every
        // bound value.
        if ((dirtyFlags & 0x3L) != 0) {
            defaultTeamLogo = R.drawable.ic_home_team_logo_default;
                // With m null, or with a null teamInfo, the logo and name stay null and are still
                // passed to the views below.
                if (mainModel != null) {
                    // read m.teamInfo
                    mainModelTeamInfo = mainModel.getTeamInfo();
                }

                if (mainModelTeamInfo != null) {
                    // read m.teamInfo.teamLogo
                    mainModelTeamInfoTeamLogo = mainModelTeamInfo.getTeamLogo();
                    // read m.teamInfo.teamName
                    mainModelTeamInfoTeamName = mainModelTeamInfo.getTeamName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The default drawable goes along with the logo value on every pass, including
                // when the logo is null; the remaining arguments are fixed.
                ImageViewBindingAdapter.loadImage(this.ivTeamLogo, mainModelTeamInfoTeamLogo, defaultTeamLogo, 16, null, Boolean.TRUE);
                TextViewAdapter.setText(this.tvTeamName, mainModelTeamInfoTeamName);
        }
    }
    /**
     * Starts with every bit set, so until invalidateAll or executeBindings clears it,
     * hasPendingBindings reports true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
