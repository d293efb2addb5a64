/*
 * Binds the header layout by locating its views, but unlike the row bindings it writes nothing to
 * them: executeBindings only clears mDirtyFlags. setM stores the model in mM without raising a
 * flag or requesting a rebind, so the only effect is what getM later reads back. The flags still
 * follow the usual pattern: invalidateAll sets them to 0x2 in the constructor and
 * hasPendingBindings reads them, all under the instance lock.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemEventDataResultsTitleBindingImpl extends ItemEventDataResultsTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // All six non-root views are found by id at slots 1 to 6, and the root takes slot 0, so
    // mapBindings gets a size of 7.
    sViewsWithIds.put(R.id.v_tag, 1);
    sViewsWithIds.put(R.id.action_filter_by_league, 2);
    sViewsWithIds.put(R.id.action_filter_by_home_away, 3);
    sViewsWithIds.put(R.id.action_last_5_matches, 4);
    sViewsWithIds.put(R.id.action_last_10_matches, 5);
    sViewsWithIds.put(R.id.action_last_15_matches, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // bit 0 (0x1L): m; bit 1 (0x2L): full rebind
  private long mDirtyFlags = -1L;

  public ItemEventDataResultsTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, 
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemEventDataResultsTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order: slot 3 goes to actionFilterByHomeAway, slot 2
    // to actionFilterByLeague and slot 4 to actionLast5Matches.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves 0x2 pending, so hasPendingBindings reports true until the first executeBindings
    // clears it.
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
      setM((DataAnalysis.Fundamentals.RecentTeamResults) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable DataAnalysis.Fundamentals.RecentTeamResults m) {
    // Only the field changes: no flag is raised and no rebind is requested, so hasPendingBindings
    // is unaffected.
    this.mM = m;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // nothing in this layout is bound; only clear the pending flags
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
