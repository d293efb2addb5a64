/*
 * Binds a FilterLeagueItem to one league row. It maps the row's views from the inflated layout and
 * tracks pending work in a two-bit dirty mask. On each binding pass it copies the item's name,
 * event count and logo into the views through TextViewAdapter and ImageViewBindingAdapter. setM
 * and invalidateAll set a bit and request a rebind; executeBindings later takes and clears the
 * mask under the object lock and reads the item once. Every access to the mask is synchronized, so
 * a setter and a pass do not lose each other's bits.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.searchfilter.filter.FilterLeagueItem;

public class ItemFilterBindingImpl extends ItemFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The checkbox and the inner container carry no binding expression, so they are found by id
    // into slots 5 and 4 of the six slots that mapBindings fills; slots 0 to 3 hold the views that
    // receive data.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_container, 4);
    sViewsWithIds.put(R.id.cb_league_selected, 5);
  }

  public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.container.setTag(null);
    this.ivLeagueLogo.setTag(null);
    this.tvEventCount.setTag(null);
    this.tvLeagueName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with bit 1 alone, which is enough because every check in
        // executeBindings masks with 0x3.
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
    // Other ids return false, and a value that is not a FilterLeagueItem fails the cast.
    if (BR.m == variableId) {
      setM((FilterLeagueItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable FilterLeagueItem m) {
    this.mM = m;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is watched and there is never a change to
    // handle.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String mLeagueLogo = null;
    String mLeagueName = null;
    FilterLeagueItem m = this.mM;
    String mEventCountString = null;
    int mEventCount = 0;
    int ic_teamlogo_default = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        ic_teamlogo_default = R.mipmap.ic_teamlogo_default;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves the name and logo null and the count at 0, so the count text reads
        // "0"; an eventCount of 12 shows as "12".
        if (m != null) {
            // read m.leagueName
            mLeagueName = m.getLeagueName();
            // read m.eventCount
            mEventCount = m.getEventCount();
            // read m.leagueLogo
            mLeagueLogo = m.getLeagueLogo();
        }

        // read String.valueOf(m.eventCount)
        mEventCountString = String.valueOf(mEventCount);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageViewBindingAdapter.loadImage(this.ivLeagueLogo, mLeagueLogo, ic_teamlogo_default, 16, null, Boolean.TRUE);
        TextViewAdapter.bindText(this.tvEventCount, mEventCountString);
        TextViewAdapter.bindText(this.tvLeagueName, mLeagueName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
