/*
 * Declares the single TextView of the tag item and a String slot for it, plus static factories
 * that inflate or bind R.layout.item_rechrge_tag. The factories go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind to get the concrete subclass, which sets
 * the view field and implements setM. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class ItemRechrgeTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView depositTypeTagTv;

  /**
   * The tag string last given to setM; getM returns it, and it is null until set.
   */
  @Bindable
  protected String mM;

  /**
   * The subclass passes the mapped TextView here, and the final field keeps it for the binding's
   * life.
   */
  public ItemRechrgeTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView depositTypeTagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositTypeTagTv = depositTypeTagTv;
  }

  public abstract void setM(@Nullable String m);

  @Nullable
  public String getM() {
    return mM;
  }

  @NonNull
  public static ItemRechrgeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRechrgeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechrgeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and attachToRoot decides whether the inflated view is
    // added to it at once.
    return (ItemRechrgeTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rechrge_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRechrgeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view comes back unattached.
    return (ItemRechrgeTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rechrge_tag, null, false, component);
  }

  public static ItemRechrgeTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechrgeTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than creating one.
    return (ItemRechrgeTagBinding)ViewDataBinding.bind(component, view, R.layout.item_rechrge_tag);
  }
}
