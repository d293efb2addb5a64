/*
 * Shows the add-account hint of a WithdrawListItem.Add entry in tvContainer. setM stores the entry
 * and sets bit 0. executeBindings then follows m to its model and reads the hint, passing null to
 * the text view whenever m or the model is null. Neither m nor its model is registered as
 * observable, so edits to them after setM appear only after another setM or invalidateAll.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;

public class ItemAddWithdrawalAccountBindingImpl extends ItemAddWithdrawalAccountBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // Without an id map, the single slot bindings[0] is the root, which is tvContainer itself.
      sViewsWithIds = null;
  }

  public ItemAddWithdrawalAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemAddWithdrawalAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields means no observer is ever attached, which is why onFieldChange always
      // returns false.
      super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[0]
          );
      this.tvContainer.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Bit 1 alone passes the 0x3 check in executeBindings, so invalidation always
              // rewrites the hint.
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
      // Only the m variable id is handled; anything else returns false, and a value of the wrong
      // type fails the cast.
      if (BR.m == variableId) {
          setM((com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawListItem.Add) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setM(@Nullable com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawListItem.Add M) {
      this.mM = M;
      synchronized(this) {
          // Bit 0 marks the entry as changed so the next pass re-reads the hint through it.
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
          // Bits are taken and reset atomically, so a concurrent setM is kept for a later pass.
          mDirtyFlags = 0;
      }
      com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawListItem.Add m = this.mM;
      java.lang.String mModelAddWithdrawalAccountHint = null;
      com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel mModel = null;

      if ((dirtyFlags & 0x3L) != 0) {


          // The hint is reached through two nullable steps; if either m or its model is null,
          // mModelAddWithdrawalAccountHint stays null.
          if (m != null) {
              // read m.model
              mModel = m.getModel();
          }


          if (mModel != null) {
              // read m.model.addWithdrawalAccountHint
              mModelAddWithdrawalAccountHint = mModel.getAddWithdrawalAccountHint();
          }
      }
      // Same 0x3 mask as the read above: a new entry or an invalidation writes the hint, and a
      // null hint clears the text.
      if ((dirtyFlags & 0x3L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContainer, mModelAddWithdrawalAccountHint);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
  flag mapping end*/
}
