/*
 * Holds the view fields and the bindable Market.Handicap for the
 * item_match_detail_handicap_l1c2_ud layout, and leaves setM to a subclass. Every static inflate
 * and bind ends in ViewDataBinding.inflateInternal or bind with that layout id. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(), and the overloads that take one
 * are deprecated.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ItemMatchDetailHandicapL1c2UdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLeftLogo;

  @NonNull
  public final ImageView ivRightLogo;

  @NonNull
  public final RoundRecyclerView list;

  @NonNull
  public final ConstraintLayout llHandicapTitle;

  @NonNull
  public final LinearLayout llLeftTitle;

  @NonNull
  public final LinearLayout llRightTitle;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  @Bindable
  protected Market.Handicap mM;

  /**
   * Each view is assigned by position, so this parameter order must match the order in which a
   * subclass passes its cast slots. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemMatchDetailHandicapL1c2UdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView ivLeftLogo, ImageView ivRightLogo,
      RoundRecyclerView list, ConstraintLayout llHandicapTitle, LinearLayout llLeftTitle,
      LinearLayout llRightTitle, TextView tvLeftTitle, TextView tvRightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLeftLogo = ivLeftLogo;
    this.ivRightLogo = ivRightLogo;
    this.list = list;
    this.llHandicapTitle = llHandicapTitle;
    this.llLeftTitle = llLeftTitle;
    this.llRightTitle = llRightTitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
  }

  /**
   * In the implementation shown, this stores the model, marks it dirty and schedules a rebind. So
   * getM can return a new model before the views reflect it.
   */
  public abstract void setM(@Nullable Market.Handicap m);

  @Nullable
  public Market.Handicap getM() {
    return mM;
  }

  @NonNull
  public static ItemMatchDetailHandicapL1c2UdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchDetailHandicapL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchDetailHandicapL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchDetailHandicapL1c2UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c2_ud, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchDetailHandicapL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchDetailHandicapL1c2UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c2_ud, null, false, component);
  }

  public static ItemMatchDetailHandicapL1c2UdBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating one. The cast in the overload
    // below assumes the view came from item_match_detail_handicap_l1c2_ud.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c2UdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMatchDetailHandicapL1c2UdBinding)bind(component, view, R.layout.item_match_detail_handicap_l1c2_ud);
  }
}
