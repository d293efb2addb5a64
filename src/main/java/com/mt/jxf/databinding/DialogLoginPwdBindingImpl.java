/*
 * Concrete dialog_login_pwd binding that finds its six views once and binds no data. The public
 * constructor has mapBindings fill a six-slot array from the id-to-slot table built in the static
 * block. The private constructor casts each slot to the view type the superclass expects. After
 * that, only mDirtyFlags changes: invalidateAll raises it, executeBindings clears it and
 * hasPendingBindings tests it, each inside synchronized(this).
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public class DialogLoginPwdBindingImpl extends DialogLoginPwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers do not follow the superclass parameter order. For example, btn_next goes to
    // slot 5 while btnNext is the first view argument, so the private constructor reads
    // bindings[5] for it.
    sViewsWithIds.put(R.id.tv_cancel, 1);
    sViewsWithIds.put(R.id.ll_login_pwd, 2);
    sViewsWithIds.put(R.id.et_login_pwd, 3);
    sViewsWithIds.put(R.id.tv_forgot_pwd, 4);
    sViewsWithIds.put(R.id.btn_next, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogLoginPwdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are needed: slot 0 for the root LinearLayout plus one for each of the five mapped
    // ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogLoginPwdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initialization has just set mDirtyFlags to all ones; this call lowers it to 1 and
    // queues a rebind.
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
