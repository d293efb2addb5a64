/*
 * Shows one text from a TestModel7 in a text view inside a frame layout. setM stores the model,
 * sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes either bit
 * and writes getContent() through TextViewAdapter.setText. No local field is reserved and
 * onFieldChange returns false, so changes inside the model reach the view only through another
 * setM or invalidateAll.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.utils.test.TestModel7;
import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;

public class ItemIntelligenceAnalysisFavorableContentBindingImpl extends ItemIntelligenceAnalysisFavorableContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both maps are null, so every bound view is found by its binding tag, which gives the two
    // slots used below.
    sViewsWithIds = null;
  }
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public ItemIntelligenceAnalysisFavorableContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemIntelligenceAnalysisFavorableContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: the model is not registered for change callbacks.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the initial dirty bit so the text is written on the first rebind even without a model.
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
    // Only BR.m is accepted; other ids return false. A value that is not a TestModel7 makes the
    // cast throw.
    if (BR.m == variableId) {
      setM((TestModel7) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable TestModel7 MainModel) {
    this.mM = MainModel;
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
      // Copying and clearing under the lock lets bits set during the pass carry over to the next
      // rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String androidStringOfText = null;
    TestModel7 mainModel = this.mM;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null model leaves the text null, and null is passed to setText as it is.
        if (mainModel != null) {
          androidStringOfText = mainModel.getContent();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewAdapter.setText(this.mboundView1, androidStringOfText);
    }
  }
  /**
   * All bits set at first; the constructor's invalidateAll replaces this with 0x2, so a rebind is
   * pending until executeBindings runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
