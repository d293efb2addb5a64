/*
 * Concrete binding for jxf_view_market_type, whose only bound view is the root tab layout and
 * which has no variables or observable fields. Construction maps the view tree into one slot,
 * clears the root's binding tag, stores itself as the root's tag and marks itself dirty.
 * executeBindings then only clears the dirty flag, because there is nothing to write to the views.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.DisableClicksTabLayout;

public class JxfViewMarketTypeBindingImpl extends JxfViewMarketTypeBinding  {

  /**
   * Both tables are null: the layout has no included layouts and no id-only views besides the
   * root, which goes in slot 0.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public JxfViewMarketTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is enough because only the root is bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private JxfViewMarketTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.norvonor.runtime.widget.DisableClicksTabLayout) bindings[0]
        );
    // Clears the tag the data binding runtime put on the root during inflation, once mapBindings
    // has used it.
    this.tabs.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts as all ones from its initializer, which runs after super returns. This
    // call lowers it to 0x1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Accepts any variable id and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0), so there is never a change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Marking the binding clean is all the bind pass does. After this, hasPendingBindings
      // reports false until the binding is invalidated again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
