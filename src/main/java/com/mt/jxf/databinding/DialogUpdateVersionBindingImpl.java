/*
 * Concrete binding for the update version dialog. It maps the layout's views with ids into array
 * slots, passes them up to the typed fields, and keeps a dirty-flag word that the data binding
 * runtime checks before rebinding. executeBindings only clears those flags, so a rebind writes
 * nothing to any view.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public class DialogUpdateVersionBindingImpl extends DialogUpdateVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry gives a view id its slot in the array that mapBindings fills. Slot 0 is kept
        // for the root, which is why these slots run from 1 to 9 and the array holds 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_new_version, 1);
        sViewsWithIds.put(R.id.update_content, 2);
        sViewsWithIds.put(R.id.tv_update_content, 3);
        sViewsWithIds.put(R.id.ll_update_progress, 4);
        sViewsWithIds.put(R.id.pb, 5);
        sViewsWithIds.put(R.id.pbTv, 6);
        sViewsWithIds.put(R.id.ll_bottom_button, 7);
        sViewsWithIds.put(R.id.tv_left, 8);
        sViewsWithIds.put(R.id.tv_right, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogUpdateVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogUpdateVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. For
        // example, slot 7 (ll_bottom_button) becomes llBottomButton, the first view argument. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (ScrollView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag carried over from the layout and then calling setRootTag ties this
        // binding to the root view, so a later bind on that view can find it. invalidateAll then
        // schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also
                // read or write under the same monitor.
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
        // Returns false for every field id, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set: every binding starts out dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
