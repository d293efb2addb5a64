/*
 * Holds the typed reference to the frame inside R.layout.dialog_bet_result and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The forms
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins, which
 * call inflateInternal or bind with the layout id.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvonor.sport.R;

/**
 * Binding for R.layout.dialog_bet_result: the shell whose rootView frame receives the result or the not-enough-balance content.
 */
public abstract class DialogBetResultBinding extends ViewDataBinding {
  /**
   * Found by its id when the binding is built and final, so it stays the same view for the life of
   * the binding.
   */
  @NonNull
  public final FrameLayout rootView;

  protected DialogBetResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static DialogBetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBetResultBinding>inflateInternal(inflater, R.layout.dialog_bet_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBetResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached, and layout
    // parameters a parent would supply are not applied.
    return ViewDataBinding.<DialogBetResultBinding>inflateInternal(inflater, R.layout.dialog_bet_result, null, false, component);
  }

  public static DialogBetResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBetResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against R.layout.dialog_bet_result and casts the result to this type.
    return (DialogBetResultBinding)bind(component, view, R.layout.dialog_bet_result);
  }
}
