/*
 * Holds the keyboard layout's single RecyclerView and gives static factories that either inflate
 * view_keyboard or attach to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component on. The component overloads let ViewDataBinding create the
 * concrete binding for the layout id.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvonor.sport.R;

/**
 * Binding for R.layout.view_keyboard: the grid of keys.
 */
public abstract class ViewKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the subclass for this layout passes 0.
   */
  protected ViewKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * When attachToRoot is true, root becomes the parent of the inflated keyboard; otherwise it only
   * supplies layout params.
   */
  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewKeyboardBinding>inflateInternal(inflater, R.layout.view_keyboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the root view itself.
   */
  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewKeyboardBinding>inflateInternal(inflater, R.layout.view_keyboard, null, false, component);
  }

  /**
   * The view must be the root of a view_keyboard inflation for the cast in the overload below to
   * hold.
   */
  public static ViewKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewKeyboardBinding)bind(component, view, R.layout.view_keyboard);
  }
}
