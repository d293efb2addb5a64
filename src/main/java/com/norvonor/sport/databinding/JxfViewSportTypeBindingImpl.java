/*
 * Concrete binding for jxf_view_sport_type with no variables or observable fields. Construction
 * maps the view tree into three slots using the id table below, casts each slot into the
 * superclass fields, clears the root's binding tag, stores itself as the root's tag and marks
 * itself dirty. executeBindings only clears that flag.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JxfViewSportTypeBindingImpl extends JxfViewSportTypeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expressions get fixed slots: iv_favorite in slot 1 and
    // indicator_sport_type in slot 2. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_favorite, 1);
    sViewsWithIds.put(R.id.indicator_sport_type, 2);
  }

  public JxfViewSportTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are three slots, the root plus the two id views, so the count must stay above the
    // highest slot index in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private JxfViewSportTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: the indicator is slot 2 and the image view is slot
    // 1, so swapping these casts would throw ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (MagicIndicator) bindings[2]
        , (ImageView) bindings[1]
        );
    // container is the root, so this clears the layout tag that mapping relied on.
    this.container.setTag(null);
    setRootTag(root);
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
    // Any variable id is accepted and ignored; the layout has no variables to store.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole bind pass; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
