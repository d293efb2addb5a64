/*
 * Concrete dialog_photo_picker binding that looks up its views once and binds no data. The public
 * constructor has mapBindings fill a four-slot array from the static id-to-slot table. The private
 * constructor reorders those slots to match the superclass parameters, clears the root tag,
 * records the binding on the root and marks it dirty. Later, mDirtyFlags alone changes, under the
 * instance lock.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public class DialogPhotoPickerBindingImpl extends DialogPhotoPickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The table is not in field order. take_phone_tv gets slot 2 and from_gallery_tv gets slot 3,
    // so the private constructor passes bindings[3] before bindings[2].
    sViewsWithIds.put(R.id.picture_choose_cancel_tv, 1);
    sViewsWithIds.put(R.id.picture_choose_take_phone_tv, 2);
    sViewsWithIds.put(R.id.picture_choose_from_gallery_tv, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogPhotoPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are needed: the root at 0 and the three mapped ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogPhotoPickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mDirtyFlags is all ones from its initializer here; this call sets it to 1 and requests a
    // rebind.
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
