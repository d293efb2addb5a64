/*
 * Binds the sub-problem row by tracking changes to its single model in a bit mask and copying the
 * model's name into the question TextView on the next rebind. setM stores the model, sets bit 0x1
 * under the lock, notifies listeners and requests a rebind. executeBindings snapshots and clears
 * the mask, then applies the name through TextViewBindingAdapter.setText. setVariable routes the
 * generic variable ID to setM.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mt.jxf.BR;
import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemSubModel;

public class ItemCustomerSubProblemBindingImpl extends ItemCustomerSubProblemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemCustomerSubProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has two views. bindings[0] is the root LinearLayout and bindings[1] is the
    // question TextView, matching the order the constructor casts them in.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemCustomerSubProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.itemView.setTag(null);
    this.tvQuestion.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for the full initial pass. It falls inside the 0x3 mask, so the first
        // executeBindings writes the text even with no model set.
        mDirtyFlags = 2;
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
      setM((CustomerServiceCommonProblemSubModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable CustomerServiceCommonProblemSubModel M) {
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local observed fields are passed to super, so no field change can need a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mName = null;
    CustomerServiceCommonProblemSubModel m = mM;

    // Example: setM(null) sets the mask to 0x1. Since 0x1 & 0x3 is nonzero, the name stays null
    // and the TextView is given null text.
    if ((dirtyFlags & 0x3L) != 0) {



        if (m != null) {
          // read m.name
          mName = m.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvQuestion, mName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
