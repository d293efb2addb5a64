/*
 * Concrete data binding for fragment_favorite_list. The public constructor lets mapBindings fill a
 * six-slot array from the inflated tree, and the private one passes slots 1 to 5 to the superclass
 * fields and keeps the root FrameLayout in slot 0. A MyFavoriteViewModel reaches it through
 * setVariable or setViewModel and is only stored. Binding work consists of a dirty flag that
 * invalidateAll sets and executeBindings clears, and hasPendingBindings reads that flag under the
 * same lock.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public class FragmentFavoriteListBindingImpl extends FragmentFavoriteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to array slots: tabs 1, state 2, page 3, list 4, float view 5. Slot 0 is
        // kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs_sport_type, 1);
        sViewsWithIds.put(R.id.state, 2);
        sViewsWithIds.put(R.id.page, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.combo_float_view, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFavoriteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not slot order: slot 5
        // goes to comboFloatView, 4 to list, 3 to page, 2 to state and 1 to tabsSportType.
        // Changing either side alone makes a cast fail or assigns a view to the wrong field.
        super(bindingComponent, root, 0
            , (com.norvonor.sport.ui.widget.ComboFloatView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.drake.brv.PageRefreshLayout) bindings[3]
            , (com.drake.statelayout.StateLayout) bindings[2]
            , (com.norvonor.sport.ui.pages.matches.widget.SportTypeView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's tag and then calling setRootTag attaches this binding to the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending. The field already starts at all
                // ones.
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
        if (com.mt.jxf.BR.viewModel == variableId) {
            // A value of another type for BR.viewModel throws ClassCastException. Any other ID
            // leaves the binding unchanged and returns false.
            setViewModel((com.mt.jxf.ui.favorite.MyFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mt.jxf.ui.favorite.MyFavoriteViewModel ViewModel) {
        // Only stores the reference. No observer is registered, no flag is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; only the pending state is reset, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
