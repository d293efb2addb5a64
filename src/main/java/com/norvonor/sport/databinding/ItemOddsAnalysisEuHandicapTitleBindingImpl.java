/*
 * Concrete binding for the European handicap title row: it locates the root ConstraintLayout and
 * the seven text views by id, stores them, and runs a binding cycle with nothing to compute.
 * invalidateAll raises one dirty bit and schedules a rebind; executeBindings only clears the
 * flags, so hasPendingBindings turns false after the first pass.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public class ItemOddsAnalysisEuHandicapTitleBindingImpl extends ItemOddsAnalysisEuHandicapTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
        // so ids use 1 to 7, and the size 8 passed below must cover the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_source, 1);
        sViewsWithIds.put(R.id.tv_home_win, 2);
        sViewsWithIds.put(R.id.tv_draw, 3);
        sViewsWithIds.put(R.id.tv_away_win, 4);
        sViewsWithIds.put(R.id.tv_home_win_rate, 5);
        sViewsWithIds.put(R.id.tv_away_win_rate, 6);
        sViewsWithIds.put(R.id.tv_restitution_rate, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemOddsAnalysisEuHandicapTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOddsAnalysisEuHandicapTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the table above; for example tv_away_win sits in slot 4 and
        // becomes the first view argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view finds it
        // instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
