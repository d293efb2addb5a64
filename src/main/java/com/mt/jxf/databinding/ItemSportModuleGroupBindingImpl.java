/*
 * Concrete binding for the three-tile sport row. The constructor resolves all sixteen child views
 * into indexed slots and hands them to the superclass, and setVariable routes the BR.item id to
 * setItem. setItem only stores the item and executeBindings only clears the dirty flags, so no
 * view content is written in this class.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.ui.entertainment.more.GameHallItem;
import com.norvonor.sport.ui.widget.RoundImageView;

public class ItemSportModuleGroupBindingImpl extends ItemSportModuleGroupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow each tile's views in order, five per tile: tile 1 uses slots 1 to 5, tile
   * 2 uses 6 to 10 and tile 3 uses 11 to 15, while the guideline takes slot 16.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_sport_1, 1);
    sViewsWithIds.put(R.id.iv_sport_1, 2);
    sViewsWithIds.put(R.id.tv_name_sport_1, 3);
    sViewsWithIds.put(R.id.iv_online_count, 4);
    sViewsWithIds.put(R.id.tv_count_sport_1, 5);
    sViewsWithIds.put(R.id.cl_sport_2, 6);
    sViewsWithIds.put(R.id.iv_sport_2, 7);
    sViewsWithIds.put(R.id.tv_name_sport_2, 8);
    sViewsWithIds.put(R.id.iv_online_count2, 9);
    sViewsWithIds.put(R.id.tv_count_sport_2, 10);
    sViewsWithIds.put(R.id.cl_sport_3, 11);
    sViewsWithIds.put(R.id.iv_sport_3, 12);
    sViewsWithIds.put(R.id.tv_name_sport_3, 13);
    sViewsWithIds.put(R.id.iv_online_count3, 14);
    sViewsWithIds.put(R.id.tv_count_sport_3, 15);
    sViewsWithIds.put(R.id.guideline_vertical, 16);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemSportModuleGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: index 0 for the root plus the sixteen mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17 , sIncludes, sViewsWithIds));
  }

  private ItemSportModuleGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the superclass parameter at the matching position. For example,
    // ivOnlineCount is the fifth view parameter and takes bindings[4], which sViewsWithIds assigns
    // to iv_online_count.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[11]
        , (Guideline) bindings[16]
        , (ImageView) bindings[4]
        , (ImageView) bindings[9]
        , (ImageView) bindings[14]
        , (RoundImageView) bindings[2]
        , (RoundImageView) bindings[7]
        , (RoundImageView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[15]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[13]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidate bit; no other bit is ever set in this class.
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
    // Only BR.item is accepted. Any other id returns false, so the caller learns the variable does
    // not belong to this layout.
    if (BR.item == variableId) {
      setItem((GameHallItem.SportModuleGroup) variable);
    }
    else {
      variableSet = false;
    }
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

  @Override
  public void setItem(@Nullable GameHallItem.SportModuleGroup Item) {
    // Stores the reference only. It neither sets a dirty bit nor requests a rebind, so replacing
    // the item does not by itself change any view.
    this.mItem = Item;
  }
}
