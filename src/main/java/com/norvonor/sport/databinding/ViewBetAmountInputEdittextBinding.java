/*
 * Abstract data-binding holder for view_bet_amount_input_edittext. It exposes the clear action,
 * amount edit text, left label, container and shimmer views as final fields, plus one bindable
 * BetAmountInputEditText host whose setter a concrete subclass supplies. Every static inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.LastInputEditText;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.BetAmountInputEditText;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ViewBetAmountInputEdittextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionClearBetAmount;

  @NonNull
  public final LastInputEditText etBetAmount;

  @NonNull
  public final TextView ivLeft;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * The host is the object the subclass reads its observable hint, content and focus flag from;
   * this class only stores and returns it.
   */
  @Bindable
  protected BetAmountInputEditText mHost;

  /**
   * The views arrive already located by the subclass and are only stored; _localFieldCount sizes
   * the observable slots kept by ViewDataBinding.
   */
  public ViewBetAmountInputEdittextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionClearBetAmount, LastInputEditText etBetAmount,
      TextView ivLeft, ConstraintLayout llContainer, ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClearBetAmount = actionClearBetAmount;
    this.etBetAmount = etBetAmount;
    this.ivLeft = ivLeft;
    this.llContainer = llContainer;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * Left abstract so the subclass can mark the host dirty bit and request a rebind.
   */
  public abstract void setHost(@Nullable BetAmountInputEditText host);

  @Nullable
  public BetAmountInputEditText getHost() {
    return mHost;
  }

  @NonNull
  public static ViewBetAmountInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBetAmountInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root yields a view without parent layout params; attachToRoot then has no parent to
    // attach to.
    return ViewDataBinding.<ViewBetAmountInputEdittextBinding>inflateInternal(inflater, R.layout.view_bet_amount_input_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBetAmountInputEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBetAmountInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBetAmountInputEdittextBinding>inflateInternal(inflater, R.layout.view_bet_amount_input_edittext, null, false, component);
  }

  public static ViewBetAmountInputEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBetAmountInputEdittextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from view_bet_amount_input_edittext, whose layout id
    // selects the binding class.
    return (ViewBetAmountInputEdittextBinding)bind(component, view, R.layout.view_bet_amount_input_edittext);
  }
}
