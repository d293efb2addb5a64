/*
 * Binds the search-result row by recording in a bit mask which inputs changed, then applying them
 * to the question TextView on the next rebind. setKeyword and setM store their value, set their
 * bit under the object lock, notify property listeners and request a rebind. executeBindings later
 * snapshots and clears the mask, reads the model's name, and passes the name and the keyword
 * together to TextHighlighter.setHighlightText.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemSubModel;
import com.mt.jxf.ui.utils.TextHighlighter;

public class ItemCustomerServiceSearchResultBindingImpl extends ItemCustomerServiceSearchResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemCustomerServiceSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // This layout holds one view, so the bindings array that mapBindings returns has a single
    // entry: the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemCustomerServiceSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    // Clearing the tag that mapBindings used, then marking everything dirty, makes the first pass
    // bind even while both variables are still null.
    this.tvQuestion.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks the full initial pass. It lies inside the 0x7 mask tested in
        // executeBindings, so the text is applied.
        mDirtyFlags = 4;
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
    if (BR.keyword == variableId) {
      setKeyword((String) variable);
    }
    else if (BR.m == variableId) {
      setM((CustomerServiceCommonProblemSubModel) variable);
    }
    else {
      // Unknown IDs return false so the caller can tell that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKeyword(@Nullable String Keyword) {
    this.mKeyword = Keyword;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.keyword);
    super.requestRebind();
  }
  @Override
  public void setM(@Nullable CustomerServiceCommonProblemSubModel M) {
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    // The mask is read and zeroed inside the lock. A setter that runs during binding therefore
    // sets a fresh bit and gets its own rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String keyword = mKeyword;
    java.lang.String mName = null;
    CustomerServiceCommonProblemSubModel m = mM;

    // Example: after only setKeyword, the mask is 0x1, and 0x1 & 0x7 is nonzero, so the name is
    // re-read and reapplied. A null model leaves the name null.
    if ((dirtyFlags & 0x7L) != 0) {



        if (m != null) {
          // read m.name
          mName = m.getName();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextHighlighter.setHighlightText(this.tvQuestion, mName, keyword);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): keyword
      flag 1 (0x2L): m
      flag 2 (0x4L): null
    flag mapping end*/
}
