/*
 * Holds typed references to the footer layout's three views (a container, an icon and a label)
 * plus the wager item that layout binds. Instances come from the static inflate and bind methods,
 * which resolve the footer layout resource. Data then flows in through the abstract setM, whose
 * subclass applies it to the views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem;

public abstract class ItemBettingSlipFooterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFooter;

  @NonNull
  public final ImageView ivExpanded;

  @NonNull
  public final TextView tvExpanded;

  /**
   * Stored by the subclass setter and read back by getM; null until a wager item is set.
   */
  @Bindable
  protected WagerItem mM;

  public ItemBettingSlipFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFooter, ImageView ivExpanded, TextView tvExpanded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFooter = flFooter;
    this.ivExpanded = ivExpanded;
    this.tvExpanded = tvExpanded;
  }

  public abstract void setM(@Nullable WagerItem m);

  @Nullable
  public WagerItem getM() {
    return mM;
  }

  /**
   * Inflates with no parent and without attaching, through the default-component overload below.
   */
  @NonNull
  public static ItemBettingSlipFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBettingSlipFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in this overload or the next one; both cast the binding built for the
   * footer layout.
   */
  @Deprecated
  @NonNull
  public static ItemBettingSlipFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBettingSlipFooterBinding)ViewDataBinding.<ItemBettingSlipFooterBinding>inflateInternal(inflater, R.layout.item_betting_slip_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBettingSlipFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBettingSlipFooterBinding)ViewDataBinding.<ItemBettingSlipFooterBinding>inflateInternal(inflater, R.layout.item_betting_slip_footer, null, false, component);
  }

  /**
   * For a view already inflated from the footer layout; the cast throws if the base class returns
   * a binding of another type.
   */
  public static ItemBettingSlipFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBettingSlipFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBettingSlipFooterBinding)bind(component, view, R.layout.item_betting_slip_footer);
  }
}
