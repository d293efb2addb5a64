/*
 * Declares the view fields of the fragment_successful_recharge layout. One of them, title, is the
 * binding of an included toolbar layout rather than a plain view. The protected constructor lets
 * only subclasses supply the views. The static inflate and bind overloads fill in
 * DataBindingUtil's default component and then call ViewDataBinding to inflate the layout or
 * attach to an existing one.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class FragmentSuccessfulRechargeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnComeBackUserCenter;

  @NonNull
  public final android.view.View statusBar;

  @NonNull
  public final android.widget.Button successfulWithdrawalIGotItBtn;

  /**
   * A nested binding object, so the toolbar's own views are reached through its fields rather than
   * through a View here.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvType;

  protected FragmentSuccessfulRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnComeBackUserCenter,
      android.view.View statusBar,
      android.widget.Button successfulWithdrawalIGotItBtn,
      CommentHeaderToolbarBinding title,
      android.widget.TextView tvAmount,
      android.widget.TextView tvType) {
    // The superclass is set up first; the concrete binding passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComeBackUserCenter = btnComeBackUserCenter;
    this.statusBar = statusBar;
    this.successfulWithdrawalIGotItBtn = successfulWithdrawalIGotItBtn;
    this.title = title;
    this.tvAmount = tvAmount;
    this.tvType = tvType;
  }

  @NonNull
  public static FragmentSuccessfulRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root supplies layout parameters, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuccessfulRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the layout ID and returns the binding created for it, typed as this class.
    return ViewDataBinding.<FragmentSuccessfulRechargeBinding>inflateInternal(inflater, R.layout.fragment_successful_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuccessfulRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload with no parent and no attach, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuccessfulRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSuccessfulRechargeBinding>inflateInternal(inflater, R.layout.fragment_successful_recharge, null, false, component);
  }

  public static FragmentSuccessfulRechargeBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuccessfulRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout ID and view.
    return (FragmentSuccessfulRechargeBinding)bind(component, view, R.layout.fragment_successful_recharge);
  }
}
