/*
 * Exposes seventeen views of the dialog_recharge_guide layout. They include a ViewPager2 vpGuide
 * with an IndicatorView, the buttons btnLast and btnNext, an ImageView ivClose and a
 * RelativeLayout topTitle. There are also two CheckBoxes with their LinearLayout rows, four
 * TextViews, a ConstraintLayout, a Barrier and a plain View divider. The static factories pass
 * R.layout.dialog_recharge_guide to ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and the runtime returns the
 * concrete subclass.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.IndicatorView;

public abstract class DialogRechargeGuideBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper that draws nothing itself; its position comes from the
   * views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbLeft;

  @NonNull
  public final CheckBox cbRight;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Although its name reads like an action, this field is a plain TextView, not a Button.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final RelativeLayout topTitle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a bare View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ConstraintLayout voucherContainer;

  /**
   * A ViewPager2 shows pages only after an adapter is set, and nothing in this class sets one.
   */
  @NonNull
  public final ViewPager2 vpGuide;

  /**
   * The seventeen view parameters follow the alphabetical order of the fields. Several share a
   * type: two Buttons, two CheckBoxes, two LinearLayouts and four TextViews. A subclass that swaps
   * a same-typed pair still compiles but binds the wrong views.
   */
  public DialogRechargeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button btnLast, Button btnNext, CheckBox cbLeft, CheckBox cbRight,
      IndicatorView indicator, ImageView ivClose, LinearLayout llLeft, LinearLayout llRight,
      TextView submit, RelativeLayout topTitle, TextView tvSelect, TextView tvSelectLeft,
      TextView tvTitle, View vDivider, ConstraintLayout voucherContainer, ViewPager2 vpGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.cbLeft = cbLeft;
    this.cbRight = cbRight;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.submit = submit;
    this.topTitle = topTitle;
    this.tvSelect = tvSelect;
    this.tvSelectLeft = tvSelectLeft;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.voucherContainer = voucherContainer;
    this.vpGuide = vpGuide;
  }

  @NonNull
  public static DialogRechargeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_recharge_guide and returns the binding the runtime creates for it;
    // attachToRoot decides whether the root is added to the given parent.
    return ViewDataBinding.<DialogRechargeGuideBinding>inflateInternal(inflater, R.layout.dialog_recharge_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeGuideBinding>inflateInternal(inflater, R.layout.dialog_recharge_guide, null, false, component);
  }

  /**
   * Attaches to a view already inflated from dialog_recharge_guide, filling in the default
   * component for the deprecated overload below.
   */
  public static DialogRechargeGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRechargeGuideBinding)bind(component, view, R.layout.dialog_recharge_guide);
  }
}
