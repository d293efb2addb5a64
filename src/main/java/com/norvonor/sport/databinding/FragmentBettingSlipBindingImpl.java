/*
 * Concrete binding for the betting-slip layout. The constructor maps the inflated view tree into a
 * slot array, hands the views found to the parent, and marks itself dirty. A long of dirty bits
 * tracks pending work. invalidateAll sets bit 0x2 and requests a rebind, and executeBindings
 * clears every bit without touching any view. hasPendingBindings reports whether any bit is still
 * set, and setVariable recognises only the viewModel id.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class FragmentBettingSlipBindingImpl extends FragmentBettingSlipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so tabs lands in 1,
    // view_pager in 2 and fab_back_to_top in 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.fab_back_to_top, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBettingSlipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 sizes the array for the root plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentBettingSlipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read by number, so bindings[3] is the button even though it is passed first; the 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag read during mapping, then setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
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
    if (BR.viewModel == variableId) {
      setViewModel((com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel) variable);
    }
    else {
      // Returning false tells the caller this binding has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel ViewModel) {
    this.mViewModel = ViewModel;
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
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
