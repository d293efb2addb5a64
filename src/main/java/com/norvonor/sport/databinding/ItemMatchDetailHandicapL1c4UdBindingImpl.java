/*
 * Concrete binding for the handicap item. The constructor maps the inflated views into slots,
 * stores them in the parent's fields and schedules a first rebind. The bit mask in mDirtyFlags
 * tracks pending work under the instance lock: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ItemMatchDetailHandicapL1c4UdBindingImpl extends ItemMatchDetailHandicapL1c4UdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The list goes to slot 1, and slot 0 is the root, so mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.list, 1);
  }

  private long mDirtyFlags = -1L;

  public ItemMatchDetailHandicapL1c4UdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemMatchDetailHandicapL1c4UdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields to the base class, which is why onFieldChange has nothing to
    // handle and returns false.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (RoundRecyclerView) bindings[1]
        );
    // Clears the tag on the root container after mapping has read it, and setRootTag then links
    // the root view to this binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.m == variableId) {
      // A value that is not a Market.Handicap makes this cast throw ClassCastException; null
      // passes through.
      setM((Market.Handicap) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable Market.Handicap m) {
    // Stores the value without touching mDirtyFlags, so this call schedules no rebind.
    this.mM = m;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing the flags makes hasPendingBindings return false afterwards; no view is written
      // here.
      mDirtyFlags = 0;
    }
  }
}
