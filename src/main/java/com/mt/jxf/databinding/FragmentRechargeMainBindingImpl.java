/*
 * Implements the recharge-main binding. The constructor resolves views from the inflated tree into
 * a ten-slot array, casts them into the parent's fields and marks everything dirty. The view model
 * is the one observed object. setViewModel and the change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then drains those bits and passes the model's showEmptyLayout
 * value to BindingsKt.setVisibleUnless for one inner LinearLayout.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.google.android.material.appbar.AppBarLayout;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel;
import com.mt.jxf.ui.widget.VerticalScrollTextSwitcher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentRechargeMainBindingImpl extends FragmentRechargeMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here; they hold
    // the root and the two containers without ids, which are found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.skeleton_layout, 3);
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.v_announcement, 5);
    sViewsWithIds.put(R.id.text_switcher, 6);
    sViewsWithIds.put(R.id.indicator, 7);
    sViewsWithIds.put(R.id.viewPager2, 8);
    sViewsWithIds.put(R.id.tv_contact_service, 9);
  }
  @NonNull
  private final CoordinatorLayout mboundView1;
  @NonNull
  private final LinearLayout mboundView2;

  public FragmentRechargeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover indexes 0 through 9, which the private constructor reads below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentRechargeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[4]
        , (MagicIndicator) bindings[7]
        , (bindings[3] != null) ? LayoutDepositSkeletonBinding.bind((View) bindings[3]) : null
        , (SmartRefreshLayout) bindings[0]
        , (VerticalScrollTextSwitcher) bindings[6]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[5]
        , (ViewPager2) bindings[8]
        );
    this.mboundView1 = (CoordinatorLayout) bindings[1];
    // Clears the tag used to find this view during mapping, now that a direct reference is held.
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.smartRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 stands for a full refresh. It is one of the three bits executeBindings tests
        // with mask 0x7, so the next pass rebinds even when no model is set.
        mDirtyFlags = 0x4L;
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
    // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns false,
    // so callers can tell the variable does not belong to this layout.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((RechargeMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RechargeMainViewModel ViewModel) {
    // Registers the model under local field 0, the single slot declared in the constructor, so its
    // property changes reach onFieldChange case 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((RechargeMainViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(RechargeMainViewModel ViewModel, int fieldId) {
    // BR._all sets the view-model bit and BR.showEmptyLayout sets bit 0x2. A true result tells the
    // base class the change affects this binding; any other field returns false and is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.showEmptyLayout) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so changes that arrive during this pass set bits
    // for the next one instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelShowEmptyLayout = false;
    RechargeMainViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // With no model, showEmptyLayout stays false; for example, after setViewModel(null)
            // the container is passed false.
            viewModelShowEmptyLayout = viewModel.getShowEmptyLayout();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        BindingsKt.setVisibleUnless(this.mboundView2, viewModelShowEmptyLayout);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll call then replaces the value with
   * 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.showEmptyLayout
      flag 2 (0x4L): null
    flag mapping end*/
}
