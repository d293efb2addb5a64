/*
 * Binds a FilterLetterItem's letter into the single TextView of the letter row. setM and
 * invalidateAll record what changed in a two-bit mask and request a rebind. executeBindings then
 * takes and clears the mask under the lock, reads getLetter once and passes it to
 * TextViewAdapter.bindText.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.searchfilter.filter.FilterLetterItem;

public class ItemFilterLetterBindingImpl extends ItemFilterLetterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is looked up by id; the one binding slot is filled with the root TextView itself.
    sViewsWithIds = null;
  }

  public ItemFilterLetterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemFilterLetterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    // Removes the binding tag from the TextView after mapping; because that view is also the root,
    // setRootTag then attaches this binding to it.
    this.tvLetterTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks a full refresh, and it is enough on its own because the bind step tests bits
        // 0 and 1 together.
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
    // Any id other than BR.m returns false, and a value that is not a FilterLetterItem fails the
    // cast.
    if (BR.m == variableId) {
      setM((FilterLetterItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable FilterLetterItem m) {
    this.mM = m;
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
      mDirtyFlags = 0;
    }
    String mLetter = null;
    FilterLetterItem m = this.mM;

    // With a null item mLetter stays null, so bindText receives null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (m != null) {
            // read m.letter
            mLetter = m.getLetter();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewAdapter.bindText(this.tvLetterTitle, mLetter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
