/*
 * Declares the typed handle for the layout_odd_item_l1c3_ud layout. It holds final references to
 * the layout's views, two bindable variables (a Market.Odd and a HandicapItemView) and static
 * factories that either inflate the layout or attach to a view tree that already exists. Every
 * factory passes that one layout id to ViewDataBinding.inflateInternal or bind, and the concrete
 * subclass does the work of updating the views. Call setM after creating the binding; the getters
 * only return what was last stored.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class LayoutOddItemL1c3UdBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is final, so holders can cache these
   * references for the life of the binding.
   */
  @NonNull
  public final LinearLayout actionComboSelected;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final LottieAnimationView lottieOddChanged;

  @NonNull
  public final TextView tvBetType;

  @NonNull
  public final TextView tvOdd;

  /**
   * Written by the subclass's setView and returned by getView.
   */
  @Bindable
  protected HandicapItemView mView;

  /**
   * Backing field for setM; the concrete subclass reads it whenever it recomputes the lock, click
   * and animation state.
   */
  @Bindable
  protected Market.Odd mM;

  /**
   * _localFieldCount is the number of observable slots the subclass can watch. The view arguments
   * arrive in the same order as the view fields.
   */
  public LayoutOddItemL1c3UdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionComboSelected, FrameLayout container, FrameLayout flBottom,
      ImageView ivLocked, LottieAnimationView lottieOddChanged, TextView tvBetType,
      TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionComboSelected = actionComboSelected;
    this.container = container;
    this.flBottom = flBottom;
    this.ivLocked = ivLocked;
    this.lottieOddChanged = lottieOddChanged;
    this.tvBetType = tvBetType;
    this.tvOdd = tvOdd;
  }

  public abstract void setView(@Nullable HandicapItemView view);

  @Nullable
  public HandicapItemView getView() {
    return mView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static LayoutOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_odd_item_l1c3_ud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_odd_item_l1c3_ud, null, false, component);
  }

  /**
   * Wraps a view tree of this layout that is already inflated, using the default binding
   * component, instead of inflating a new one.
   */
  public static LayoutOddItemL1c3UdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOddItemL1c3UdBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOddItemL1c3UdBinding)bind(component, view, R.layout.layout_odd_item_l1c3_ud);
  }

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  public abstract void setM(@Nullable Market.Odd m);
}
