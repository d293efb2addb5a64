/*
 * Turns a RecentTeamResults model into the row's texts and name colors. setM stores the model,
 * sets dirty bit 0x1, notifies observers of property m and requests a rebind; invalidateAll sets
 * bit 0x2 instead. executeBindings takes a locked snapshot of the flags and clears them, reads
 * matchInfo once, and adds bits to the local copy recording which highlight branch was taken. It
 * then loads only the color resources those bits call for and writes every text and both colors
 * through TextViewAdapter. Bits 0x1 and 0x2 share the mask 0x3, so either one causes the same full
 * pass.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemEventDataResultsContentBindingImpl extends ItemEventDataResultsContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only ll_scores is mapped by id here; the six bound text views are found through their
        // layout tags and fill slots 1 to 6, so mapBindings needs eight slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_scores, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at start, so hasPendingBindings reports true until the first pass clears
     * them.
     */
    private long mDirtyFlags = -1;

    public ItemEventDataResultsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemEventDataResultsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot use is 1 date, 2 league, 3 home name, 4 scores, 5 away name, 6 result, 7 score
        // container; the parent takes them in its own field order.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate the root and the bound text views are cleared once the views are
        // stored.
        this.mboundView0.setTag(null);
        this.tvAwayName.setTag(null);
        this.tvDate.setTag(null);
        this.tvHomeName.setTag(null);
        this.tvLeague.setTag(null);
        this.tvResults.setTag(null);
        this.tvScores.setTag(null);
        setRootTag(root);
        // runs execute bindings for the first time.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setM that arrives during this
        // pass sets bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read after the lock is released; a setM that lands in between still sets
        // 0x1 and leads to another pass.
        DataAnalysis.Fundamentals.RecentTeamResults mainModel = mM;
        String mainModelMatchInfoScores = null;
        String mainModelMatchInfoDate = null;
        String mainModelMatchInfoGetResult = null;
        String mainModelMatchInfoHomeTeamName = null;
        String mainModelMatchInfoAwayTeamName = null;
        String mainModelMatchInfoShortLeagueName = null;
        String mainModelMatchInfoHomeTeamScore = null;
        String mainModelMatchInfoAwayTeamScore = null;
        DataAnalysis.Fundamentals.RecentTeamResults.MatchInfo mainModelMatchInfo = null;
        boolean mainModelMatchInfoTeamNameHighLightFalse = false;
        boolean mainModelMatchInfoTeamNameHighLightTrue = false;
        int colorTextThird = 0;
        int colorTextSecondary = 0;
        int awayNameColor = 0;
        int homeNameColor = 0;

        // Mask 0x3 covers the model bit 0x1 and the invalidateAll bit 0x2; with neither set, no
        // view changes. The score text in this block is plain string concatenation: home "2" and
        // away "1" give "2-1", and null scores give "null-null".
        if ((dirtyFlags & 0x3L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.matchInfo
                        mainModelMatchInfo = mainModel.getMatchInfo();
                    }

                    // If the model or its matchInfo is null, every string stays null and both
                    // highlight flags stay false, so both names get the secondary color.
                    if (mainModelMatchInfo != null) {
                        // read mainModel.matchInfo.teamNameHighLight(false)
                        mainModelMatchInfoTeamNameHighLightFalse = mainModelMatchInfo.teamNameHighLight(false);
                        // read mainModel.matchInfo.date
                        mainModelMatchInfoDate = mainModelMatchInfo.getDate();
                        // read mainModel.matchInfo.result
                        mainModelMatchInfoGetResult = mainModelMatchInfo.getResult();
                        // read mainModel.matchInfo.homeTeamName
                        mainModelMatchInfoHomeTeamName = mainModelMatchInfo.getHomeTeamName();
                        // read mainModel.matchInfo.awayTeamName
                        mainModelMatchInfoAwayTeamName = mainModelMatchInfo.getAwayTeamName();
                        // read mainModel.matchInfo.shortLeagueName
                        mainModelMatchInfoShortLeagueName = mainModelMatchInfo.getShortLeagueName();
                        // read mainModel.matchInfo.homeTeamScore
                        mainModelMatchInfoHomeTeamScore = mainModelMatchInfo.getHomeTeamScore();
                        // read mainModel.matchInfo.teamNameHighLight(true)
                        mainModelMatchInfoTeamNameHighLightTrue = mainModelMatchInfo.teamNameHighLight(true);
                        // read mainModel.matchInfo.awayTeamScore
                        mainModelMatchInfoAwayTeamScore = mainModelMatchInfo.getAwayTeamScore();
                    }
            // Bits 0x4 and 0x8 record whether teamNameHighLight(false) was false or true, and 0x10
            // and 0x20 do the same for teamNameHighLight(true). They live only in the local copy
            // and decide which colors are loaded below.
            if((dirtyFlags & 0x3L) != 0) {
                if(mainModelMatchInfoTeamNameHighLightFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mainModelMatchInfoTeamNameHighLightTrue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read (mainModel.matchInfo.homeTeamScore) + (("-"))
            mainModelMatchInfoScores = (mainModelMatchInfoHomeTeamScore) + ("-");
            // read (((mainModel.matchInfo.homeTeamScore) + (("-")))) + (mainModel.matchInfo.awayTeamScore)
            mainModelMatchInfoScores = (mainModelMatchInfoScores) + (mainModelMatchInfoAwayTeamScore);
        }
        // 0x28 is 0x8 | 0x20, so the third text color is loaded only if at least one highlight
        // call returned true.
        if ((dirtyFlags & 0x28L) != 0) {
            colorTextThird = com.norvonor.runtime.R.color.color_text_third;
        }
        // 0x14 is 0x4 | 0x10, so the secondary color is loaded only if at least one call returned
        // false. Example: the false-call returning true and the true-call returning false sets 0x8
        // and 0x10, so both colors are loaded; the away name gets the third color and the home
        // name the secondary.
        if ((dirtyFlags & 0x14L) != 0) {
            colorTextSecondary = com.norvonor.runtime.R.color.color_text_secondary;
        }
        // Both ints are color resource ids, not resolved colors, which is why they go to
        // setTextColorRes.
        if ((dirtyFlags & 0x3L) != 0) {
            // highlighted team names use the third text color, the others the secondary one
            awayNameColor = mainModelMatchInfoTeamNameHighLightFalse ? colorTextThird : colorTextSecondary;
            homeNameColor = mainModelMatchInfoTeamNameHighLightTrue ? colorTextThird : colorTextSecondary;
        }
        // Every text view and both colors are rewritten on each full pass, including null values
        // from a missing model.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewAdapter.setText(this.tvAwayName, mainModelMatchInfoAwayTeamName);
            TextViewAdapter.setTextColorRes(this.tvAwayName, awayNameColor);
            TextViewAdapter.setText(this.tvDate, mainModelMatchInfoDate);
            TextViewAdapter.setText(this.tvHomeName, mainModelMatchInfoHomeTeamName);
            TextViewAdapter.setTextColorRes(this.tvHomeName, homeNameColor);
            TextViewAdapter.setText(this.tvLeague, mainModelMatchInfoShortLeagueName);
            TextViewAdapter.setText(this.tvResults, mainModelMatchInfoGetResult);
            TextViewAdapter.setText(this.tvScores, mainModelMatchInfoScores);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.m is accepted; other ids return false and change nothing.
        if (BR.m == variableId) {
            setM((DataAnalysis.Fundamentals.RecentTeamResults) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

        @Override
        public void setM(@Nullable DataAnalysis.Fundamentals.RecentTeamResults mainModel) {
            this.mM = mainModel;
            // The bit is set under the same lock that executeBindings uses for its snapshot, so it
            // is either seen by the current pass or kept for the next one.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies listeners of the binding's own m property, then schedules executeBindings.
            notifyPropertyChanged(BR.m);
            super.requestRebind();
        }

    /**
     * 变量无效标记
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of adding to them, but any pending 0x1 is covered
            // because 0x2 falls in the same 0x3 mask and triggers the same pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent was given a local field count of 0), so
        // no field change is ever handled.
        return false;
    }

}
