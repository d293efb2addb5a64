/*
 * Concrete binding for fragment_game_record_sub. mapBindings fills a seven-slot array with the
 * root LinearLayout in slot 0 and the six children in slots 1 to 6. The private constructor passes
 * those children to the superclass in its parameter order. No variables or observed fields exist,
 * so the only state is a dirty flag: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public class FragmentGameRecordSubBindingImpl extends FragmentGameRecordSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots: filter date 1, the two totals 2 and 3, shadow 4, page 5, record list 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFilterDate, 1);
        sViewsWithIds.put(R.id.tvTotal1, 2);
        sViewsWithIds.put(R.id.tvTotal2, 3);
        sViewsWithIds.put(R.id.fl_shadow, 4);
        sViewsWithIds.put(R.id.page, 5);
        sViewsWithIds.put(R.id.rv_record, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGameRecordSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGameRecordSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots: slot 4 goes to flShadow, 5
        // to page, 6 to rvRecord, and 1, 2 and 3 to the labels.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.drake.brv.PageRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; the field starts at all ones.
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
        // No variable is kept; any ID gets true.
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
