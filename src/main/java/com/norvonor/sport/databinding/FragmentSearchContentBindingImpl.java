/*
 * Concrete binding for the search content layout. A static table maps each view id to a slot
 * number, and the public constructor fills a slot array by walking the view tree. The private
 * constructor then casts each slot into the parent's fields. No layout variables exist, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears bit
 * 0x1 and writes to no view.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

/**
 * Binds R.layout.fragment_search_content: views found by id; the root is tagged layout/fragment_search_content_0.
 */
public class FragmentSearchContentBindingImpl extends FragmentSearchContentBinding {

    /**
     * No included layouts are declared, so mapBindings finds every view, the skeleton included, by
     * id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root. The private constructor reads each
        // slot back under the same number, so changing one side means changing the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_search_history, 1);
        sViewsWithIds.put(R.id.iv_search_history_clear, 2);
        sViewsWithIds.put(R.id.rv_search_history, 3);
        sViewsWithIds.put(R.id.tv_search_export, 4);
        sViewsWithIds.put(R.id.layout_skeleton, 5);
        sViewsWithIds.put(R.id.state_hot_leagues, 6);
        sViewsWithIds.put(R.id.rv_search_hot_league_football, 7);
        sViewsWithIds.put(R.id.rv_search_hot_league_basketball, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSearchContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids in sViewsWithIds; the count must exceed the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 holds a plain view that is wrapped in its own skeleton binding, or null when no
        // such view is in the tree; every other slot is cast straight to its widget type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , bindings[5] != null ? LayoutSearchHotLeaguesSkeletonBinding.bind((android.view.View) bindings[5]) : null
            , (com.drake.statelayout.StateLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's layout tag, which mapBindings used to recognise it, before setRootTag
        // stores this binding on the root so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the flags start with every bit set, and stays true
            // until executeBindings resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables, so every id returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed (the local field count is 0), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock invalidateAll uses, so a flag set
            // during the pass stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
