/*
 * Concrete binding for the fish module group layout. Its static id table tells mapBindings which
 * index of the bindings array gets each of the 21 views that have ids, and the private constructor
 * passes those slots to the abstract parent in the parent's parameter order. The item is accepted
 * through setVariable or setItem and stored. executeBindings writes nothing to the views; it only
 * clears the dirty flags that invalidateAll raises.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.ui.entertainment.more.GameHallItem;

public class ItemFishModuleGroupBindingImpl extends ItemFishModuleGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Index 0 has no entry and
        // is left for the root, which is read below as mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_fish_1, 1);
        sViewsWithIds.put(R.id.iv_fish_1, 2);
        sViewsWithIds.put(R.id.tv_name_fish_1, 3);
        sViewsWithIds.put(R.id.iv_online_count, 4);
        sViewsWithIds.put(R.id.tv_count_fish_1, 5);
        sViewsWithIds.put(R.id.cl_fish_2, 6);
        sViewsWithIds.put(R.id.iv_fish_2, 7);
        sViewsWithIds.put(R.id.tv_name_fish_2, 8);
        sViewsWithIds.put(R.id.iv_online_count2, 9);
        sViewsWithIds.put(R.id.tv_count_fish_2, 10);
        sViewsWithIds.put(R.id.cl_fish_3, 11);
        sViewsWithIds.put(R.id.iv_fish_3, 12);
        sViewsWithIds.put(R.id.tv_name_fish_3, 13);
        sViewsWithIds.put(R.id.iv_online_count3, 14);
        sViewsWithIds.put(R.id.tv_count_fish_3, 15);
        sViewsWithIds.put(R.id.cl_fish_4, 16);
        sViewsWithIds.put(R.id.iv_fish_4, 17);
        sViewsWithIds.put(R.id.tv_name_fish_4, 18);
        sViewsWithIds.put(R.id.iv_online_count4, 19);
        sViewsWithIds.put(R.id.tv_count_fish_4, 20);
        sViewsWithIds.put(R.id.guideline_vertical, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFishModuleGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: index 0 for the root plus indices 1 to 21 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemFishModuleGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order. Each fish group uses
        // five consecutive indices: for example clFish1 to clFish4 come from 1, 6, 11 and 16, the
        // name TextViews from 3, 8, 13 and 18, and the Guideline from 21.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (com.norvonor.sport.ui.widget.RoundImageView) bindings[2]
            , (com.norvonor.sport.ui.widget.RoundImageView) bindings[7]
            , (com.norvonor.sport.ui.widget.RoundImageView) bindings[12]
            , (com.norvonor.sport.ui.widget.RoundImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's mapping tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the item flag in the table below; any nonzero value makes
                // hasPendingBindings return true.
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
        // BR.item is the one variable id this binding accepts; any other id returns false so the
        // caller knows it was not taken.
        if (BR.item == variableId) {
            // A non-null value of another type passed under BR.item throws ClassCastException
            // here.
            setItem((GameHallItem.FishModuleGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, matching the zero local fields passed to the parent.
        return false;
    }

    @Override
    public void setItem(@Nullable GameHallItem.FishModuleGroup Item) {
        // Stores the item without raising a dirty flag or requesting a rebind.
        this.mItem = Item;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the item is only held for getItem.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): item
    flag mapping end*/
}
