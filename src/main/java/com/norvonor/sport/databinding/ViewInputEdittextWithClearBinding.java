/*
 * Holds typed references to the four views of view_input_edittext_with_clear and a bindable
 * InputEditTextWithClear host, and provides static inflate and bind entry points for that layout.
 * Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass R.layout.view_input_edittext_with_clear to inflateInternal or bind.
 * A subclass supplies the views through the constructor and must implement setHost; getHost
 * returns what that call stored.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.LastInputEditText;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.InputEditTextWithClear;

public abstract class ViewInputEdittextWithClearBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionClear;

  @NonNull
  public final LastInputEditText etInput;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llContainer;

  @Bindable
  protected InputEditTextWithClear mHost;

  /**
   * Views are stored exactly as passed and, being final, are never reassigned for the life of the
   * binding.
   */
  public ViewInputEdittextWithClearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionClear, LastInputEditText etInput, ImageView ivLeft,
      LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClear = actionClear;
    this.etInput = etInput;
    this.ivLeft = ivLeft;
    this.llContainer = llContainer;
  }

  /**
   * Accepts null; what a null host does to the views is decided by the implementing class.
   */
  public abstract void setHost(@Nullable InputEditTextWithClear host);

  @Nullable
  public InputEditTextWithClear getHost() {
    // Returns null until setHost has stored a host.
    return mHost;
  }

  @NonNull
  public static ViewInputEdittextWithClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInputEdittextWithClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInputEdittextWithClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInputEdittextWithClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewInputEdittextWithClearBinding>inflateInternal(inflater, R.layout.view_input_edittext_with_clear, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewInputEdittextWithClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewInputEdittextWithClearBinding>inflateInternal(inflater, R.layout.view_input_edittext_with_clear, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewInputEdittextWithClearBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because R.layout.view_input_edittext_with_clear resolves to a binding of this
    // type.
    return (ViewInputEdittextWithClearBinding)bind(component, view, R.layout.view_input_edittext_with_clear);
  }
}
