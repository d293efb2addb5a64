/*
 * Declares the binding for a filter option row with one TextView and no bindable variables, so it
 * holds only the view reference. inflate builds the item_filter_option layout, and bind wraps an
 * existing view from it. Both run through ViewDataBinding, and the component-free overloads
 * substitute the default component.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class ItemFilterOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOption;

  /**
   * No variables are declared, so the only state is the option TextView reference set here.
   */
  public ItemFilterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOption = tvOption;
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and the attach flag go straight through, together with the fixed item_filter_option
    // layout id.
    return ViewDataBinding.<ItemFilterOptionBinding>inflateInternal(inflater, R.layout.item_filter_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row with no parent and without attaching it.
    return ViewDataBinding.<ItemFilterOptionBinding>inflateInternal(inflater, R.layout.item_filter_option, null, false, component);
  }

  public static ItemFilterOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this binding type, which holds only when the view came from
    // item_filter_option.
    return (ItemFilterOptionBinding)bind(component, view, R.layout.item_filter_option);
  }
}
