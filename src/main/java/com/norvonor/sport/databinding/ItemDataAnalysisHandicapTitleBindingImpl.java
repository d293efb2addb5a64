/*
 * Concrete binding for the handicap title row, copying the team name and total from the stored
 * Handicap into the two labels. Bit 0x1 marks a new model from setM and bit 0x2 marks a full
 * invalidation. executeBindings writes both labels whenever either bit is set. setVariable
 * forwards the model id to setM, so both entry points share one dirty-flag and rebind path.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

/**
 * Binds R.layout.item_data_analysis_handicap_title: views found by id; the root is tagged layout/item_data_analysis_handicap_title_0.
 */
public class ItemDataAnalysisHandicapTitleBindingImpl extends ItemDataAnalysisHandicapTitleBinding {

    /**
     * No included layouts; both labels are found by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1, slot 0 being the root; the private constructor reads the same
        // numbers.
        sViewsWithIds.put(R.id.tv_team_name, 1);
        sViewsWithIds.put(R.id.tv_total, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDataAnalysisHandicapTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDataAnalysisHandicapTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so both labels are set, to null text when no model has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. Assigning it also drops a pending 0x1, which does no
                // harm because the 0x3 mask in executeBindings covers both bits.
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
        // Only the model id is accepted. An object of another type fails the cast with
        // ClassCastException, and any other id returns false with nothing changed.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap M) {
        this.mM = M;
        synchronized(this) {
            // OR keeps a pending invalidate bit: flags of 0x2 become 0x3, and one pass still
            // handles both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for the property hear of the new value before the labels are redrawn.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a setM during the pass leaves a bit for
            // the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both labels come from the same model even if setM runs mid-pass.
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap m = mM;
        // Mask 0x3 covers both bits: after setM the flags are 0x1, after invalidateAll they are
        // 0x2, and either one ANDs to non-zero. With a null model the label gets null text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, m != null ? m.getTeamName() : null);
        }
        // Same mask as above, so the total is always written in the same pass as the team name.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, m != null ? m.getTotal() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
