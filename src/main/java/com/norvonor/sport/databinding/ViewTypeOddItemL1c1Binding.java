/*
 * Abstract binding for a layout whose root is an OddItemViewL1C1LR, with a single Market.Odd
 * variable m. setM is left to a subclass, and getM returns the last value stored. The inflate
 * overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind. Both use R.layout.view_type_odd_item_l1c1 and DataBindingUtil's default
 * component when none is passed.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C1LR;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c1Binding extends ViewDataBinding {
  @NonNull
  public final OddItemViewL1C1LR root;

  /**
   * The only bindable variable in this layout; null until a value is set.
   */
  @Bindable
  protected Market.Odd mM;

  /**
   * _localFieldCount is supplied by the subclass and sizes the base class's table of observed
   * objects.
   */
  public ViewTypeOddItemL1c1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      OddItemViewL1C1LR root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setM(@Nullable Market.Odd m);

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  @NonNull
  public static ViewTypeOddItemL1c1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component so that the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to inflateInternal.
    return ViewDataBinding.<ViewTypeOddItemL1c1Binding>inflateInternal(inflater, R.layout.view_type_odd_item_l1c1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<ViewTypeOddItemL1c1Binding>inflateInternal(inflater, R.layout.view_type_odd_item_l1c1, null, false, component);
  }

  public static ViewTypeOddItemL1c1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTypeOddItemL1c1Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the binding found for this view and layout
    // id is cast to this type.
    return (ViewTypeOddItemL1c1Binding)bind(component, view, R.layout.view_type_odd_item_l1c1);
  }
}
