/*
 * Declares the typed binding for the view_type_odd_item_l1c2_lr layout, exposing its
 * OddItemViewL1C2LR root and a bindable Market.Odd. The static inflate and bind methods pass
 * through ViewDataBinding, using the default component unless one is given, and cast the result to
 * this type. setM is abstract, so storing the odd and scheduling the rebind belong to the
 * subclass.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2LR;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c2LrBinding extends ViewDataBinding {
  /**
   * Final reference to the layout's root view, assigned once in the constructor.
   */
  @NonNull
  public final OddItemViewL1C2LR root;

  /**
   * Read by getM and written by the subclass's setM, which also marks it dirty.
   */
  @Bindable
  protected Market.Odd mM;

  public ViewTypeOddItemL1c2LrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemViewL1C2LR root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setM(@Nullable Market.Odd M);

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  @NonNull
  public static ViewTypeOddItemL1c2LrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the new view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c2LrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTypeOddItemL1c2LrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding object, cast here to this
    // type.
    return (ViewTypeOddItemL1c2LrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_lr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTypeOddItemL1c2LrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewTypeOddItemL1c2LrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_lr, null, false, component);
  }

  public static ViewTypeOddItemL1c2LrBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTypeOddItemL1c2LrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTypeOddItemL1c2LrBinding)bind(component, view, R.layout.view_type_odd_item_l1c2_lr);
  }
}
