/*
 * Drives the handicap item binding: its root view is a BetOptionViewGroup, and each rebind hands
 * the current handicap to BetOptionViewGroup.bindHandicap. setM or setVariable stores the
 * handicap, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * dirty bits under the object's lock before reading mM. Bit 0x2 comes from invalidateAll, which
 * the constructor calls so the first pass runs even if setM is never called.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.BetOptionViewGroup;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;

public class ItemRedListPushBetOptionsContentBindingImpl extends ItemRedListPushBetOptionsContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final BetOptionViewGroup mboundView0;

  public ItemRedListPushBetOptionsContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects a single view, the root at index 0; no ids or included layouts are
    // looked up because both tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemRedListPushBetOptionsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (BetOptionViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which drops a pending 0x1, but the 0x3 test in executeBindings
      // still runs the pass for either bit.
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
    // Any other variable id is ignored and reported back as false, so callers can tell it was not
    // applied.
    if (BR.m == variableId) {
      setM((RecommendedBetOption.Handicap) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable RecommendedBetOption.Handicap Handicap) {
    this.mM = Handicap;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setM arriving during the pass sets fresh bits and
      // schedules another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    RecommendedBetOption.Handicap handicap = this.mM;

    if ((dirtyFlags & 0x3L) != 0) {
      // Runs for either bit, so bindHandicap also receives null when no handicap has been set.
      BetOptionViewGroup.bindHandicap(this.mboundView0, handicap);
    }
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
