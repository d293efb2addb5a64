/*
 * Concrete title binding that maps the six views with ids into slots 1 to 6, with the root
 * ConstraintLayout in slot 0, and otherwise binds nothing. setVariable and setM store the
 * HistoricalBattles model, but executeBindings reads no field and only clears the dirty flags. The
 * model is therefore held for callers of getM rather than displayed by this class. The constructor
 * schedules the first pass through invalidateAll.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemEventDataHistoryTitleBindingImpl extends ItemEventDataHistoryTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must agree with the indexes read in the private constructor;
        // mapBindings is asked for seven slots so that index 6 exists.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_tag, 1);
        sViewsWithIds.put(R.id.action_filter_by_league, 2);
        sViewsWithIds.put(R.id.action_filter_by_home_away, 3);
        sViewsWithIds.put(R.id.action_last_5_matches, 4);
        sViewsWithIds.put(R.id.action_last_10_matches, 5);
        sViewsWithIds.put(R.id.action_last_15_matches, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at start, so a pending binding is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemEventDataHistoryTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemEventDataHistoryTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in the order 3, 2, 5, 6, 4, 1 (home/away filter, league filter,
        // last 10, last 15, last 5, tag); changing the slot map above means changing these indexes
        // too.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[3], (android.widget.FrameLayout) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4], (android.view.View) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // runs execute bindings for the first time.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
        // Only BR.m is accepted; any other id returns false and leaves the model untouched.
        if (BR.m == variableId) {
            setM((DataAnalysis.Fundamentals.HistoricalBattles) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

        @Override
        public void setM(@Nullable DataAnalysis.Fundamentals.HistoricalBattles mainModel) {
            this.mM = mainModel;
        }

    /**
     * 变量无效标记
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 as the full-refresh marker; hasPendingBindings stays true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
