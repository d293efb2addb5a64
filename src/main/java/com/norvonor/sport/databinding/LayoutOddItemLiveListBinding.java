/*
 * Provides typed access to the views of the layout_odd_item_live_list layout and holds the two
 * variables its expressions use: a Market.Odd model and an OddItemView2. A caller gets an instance
 * from one of the inflate overloads or from bind on an existing view. It then supplies the
 * variables through setM and setView, which subclasses implement so that setting them can schedule
 * a view refresh. Each inflate and bind overload without a component argument falls back to
 * DataBindingUtil's default component.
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
import com.norvonor.sport.ui.pages.matches.widget.OddItemView2;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class LayoutOddItemLiveListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionComboSelected;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final LottieAnimationView lottieOddChanged;

  @NonNull
  public final TextView tvBetType;

  @NonNull
  public final TextView tvOdd;

  /**
   * The odd being shown; getM returns it as last set, and it may be null.
   */
  @Bindable
  protected Market.Odd mM;

  /**
   * The item view passed in through setView; getView simply hands it back.
   */
  @Bindable
  protected OddItemView2 mView;

  /**
   * _localFieldCount is how many observable slots the concrete subclass watches; the live-list
   * implementation passes 2.
   */
  public LayoutOddItemLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionComboSelected, FrameLayout container, ImageView ivLocked,
      LottieAnimationView lottieOddChanged, TextView tvBetType, TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionComboSelected = actionComboSelected;
    this.container = container;
    this.ivLocked = ivLocked;
    this.lottieOddChanged = lottieOddChanged;
    this.tvBetType = tvBetType;
    this.tvOdd = tvOdd;
  }

  /**
   * Implementations record the odd, mark it dirty and request a rebind, so the views change on a
   * later pass rather than inside this call.
   */
  public abstract void setM(@Nullable Market.Odd m);

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  public abstract void setView(@Nullable OddItemView2 view);

  @Nullable
  public OddItemView2 getView() {
    return mView;
  }

  @NonNull
  public static LayoutOddItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated component overload, so the layout is inflated with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOddItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_odd_item_live_list through the given component and returns
    // the binding created for the inflated root.
    return ViewDataBinding.<LayoutOddItemLiveListBinding>inflateInternal(inflater, R.layout.layout_odd_item_live_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOddItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOddItemLiveListBinding>inflateInternal(inflater, R.layout.layout_odd_item_live_list, null, false, component);
  }

  /**
   * For a view that is already inflated; the result is cast to this type, so the view must come
   * from layout_odd_item_live_list.
   */
  public static LayoutOddItemLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOddItemLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOddItemLiveListBinding)bind(component, view, R.layout.layout_odd_item_live_list);
  }
}
