/*
 * Declares the data binding for a keyboard key row. It exposes the collapse and delete ImageViews
 * and the number RippleButton, and holds the KeyboardItem variable that the concrete subclass
 * binds into them. The static inflate and bind overloads fill in the default DataBindingComponent
 * when none is given, and pass R.layout.item_keyboard to ViewDataBinding's inflateInternal or
 * bind.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.bet.keyboard.KeyboardItem;
import com.norvonor.sport.ui.widget.ripple.RippleButton;

public abstract class ItemKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionCollapsed;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final RippleButton tvNumber;

  /**
   * Written only through the subclass's setM, which also records a dirty bit and requests a
   * rebind; getM simply returns it.
   */
  @Bindable
  protected KeyboardItem mM;

  /**
   * The subclass passes in views taken from its mapBindings array, and the final fields keep them
   * for the life of the binding.
   */
  public ItemKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionCollapsed, ImageView actionDelete, RippleButton tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCollapsed = actionCollapsed;
    this.actionDelete = actionDelete;
    this.tvNumber = tvNumber;
  }

  /**
   * Implementations must store the item and schedule a rebind so the key's text, visibilities and
   * background follow it.
   */
  public abstract void setM(@Nullable KeyboardItem m);

  @Nullable
  public KeyboardItem getM() {
    return mM;
  }

  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container.
    return ViewDataBinding.<ItemKeyboardBinding>inflateInternal(inflater, R.layout.item_keyboard, null, false, component);
  }

  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding wraps the inflated item_keyboard view whether or not it was attached to
    // root.
    return ViewDataBinding.<ItemKeyboardBinding>inflateInternal(inflater, R.layout.item_keyboard, root, attachToRoot, component);
  }

  public static ItemKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_keyboard.
    return (ItemKeyboardBinding)bind(component, view, R.layout.item_keyboard);
  }
}
