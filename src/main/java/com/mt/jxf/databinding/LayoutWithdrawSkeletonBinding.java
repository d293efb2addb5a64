/*
 * Declares the data-binding holder for the withdraw skeleton layout: a shimmer root, three plain
 * views and a bindable WithdrawViewModel. Every static inflate and bind method routes to
 * ViewDataBinding's inflateInternal or bind with this layout's resource. They use the default
 * binding component unless the caller supplies one. setViewModel is left abstract, so the concrete
 * subclass decides how storing the model triggers a rebind.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel;

public abstract class LayoutWithdrawSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout skeletonRoot;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It stays null until a
   * model is set.
   */
  @Bindable
  protected WithdrawViewModel mViewModel;

  public LayoutWithdrawSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout skeletonRoot, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeletonRoot = skeletonRoot;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * The implementing subclass also registers the model for change callbacks and schedules a rebind
   * when it stores the model.
   */
  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

  @Nullable
  public WithdrawViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutWithdrawSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the Object-component overload with the default component, a null root and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWithdrawSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWithdrawSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads remain the common path, because the non-deprecated ones call them
    // with the default component.
    return ViewDataBinding.<LayoutWithdrawSkeletonBinding>inflateInternal(inflater, R.layout.layout_withdraw_skeleton, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutWithdrawSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWithdrawSkeletonBinding>inflateInternal(inflater, R.layout.layout_withdraw_skeleton, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_withdraw_skeleton, using the default component.
   */
  public static LayoutWithdrawSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWithdrawSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID so ViewDataBinding.bind knows which layout the view came from. The
    // cast then narrows the result to this type.
    return (LayoutWithdrawSkeletonBinding)bind(component, view, R.layout.layout_withdraw_skeleton);
  }
}
