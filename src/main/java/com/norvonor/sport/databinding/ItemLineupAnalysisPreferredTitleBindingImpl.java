/*
 * Concrete binding for the title row. mapBindings yields a two-slot array holding the root layout
 * and one text view, and there is no id table because both are found by binding tags. setM stores
 * the entry, marks bit 0x1 dirty and requests a rebind. executeBindings then snapshots and clears
 * the flags under the lock and writes a fixed prefix followed by the preferred formation into the
 * text view.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public class ItemLineupAnalysisPreferredTitleBindingImpl extends ItemLineupAnalysisPreferredTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 means a new entry and bit 0x2 a full invalidation; -1 holds every bit until
   * invalidateAll resets it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public ItemLineupAnalysisPreferredTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemLineupAnalysisPreferredTitleBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The only bound view, kept private because the parent exposes no view fields.
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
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
    // Only the m id is accepted; a non-null value that is not a Lineup throws ClassCastException.
    if (BR.m == variableId) {
      setM((LineupAnalysis.Team.Lineup) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable LineupAnalysis.Team.Lineup M) {
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so field changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LineupAnalysis.Team.Lineup mainModel = this.mM;
    String mainModelPreferredFormation = null;
    String concatImpl0 = null;

    if ((dirtyFlags & 0x3L) != 0) {


                if (mainModel != null) {
                    // read m.preferredFormation
                    mainModelPreferredFormation = mainModel.getPreferredFormation();
                }
                // String concatenation turns a null formation, or a null model, into the text null
                // after the prefix; with formation 4-4-2 the view shows the prefix, a space, then
                // 4-4-2.
                concatImpl0 = "首发阵容 " + mainModelPreferredFormation;
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either dirty bit, so invalidateAll also refreshes the text.
            TextViewAdapter.setText(this.mboundView1, concatImpl0);
    }
  }
}
