/*
 * Declares the typed binding for the fragment_rmb_recharge layout, exposing each view that has an
 * id as a final field that the constructor fills once. Two bindable variables, an
 * RmbRechargeViewModel and a RechargeMainViewModel, are held in protected fields. Their abstract
 * setters are left to a generated subclass, while the getters read the fields directly. Static
 * inflate overloads create a new view tree from the layout, and bind overloads wrap an existing
 * root. Each form without a component delegates to the component form, passing DataBindingUtil's
 * default component.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel;
import com.mt.jxf.ui.widget.ClearableEditText;
import com.mt.jxf.ui.widget.CountDownTimeView;

public abstract class FragmentRmbRechargeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bindTip;

  /**
   * Typed as the project's CountDownTimeView, so that widget's own methods are usable without a
   * cast.
   */
  @NonNull
  public final CountDownTimeView cdv;

  @NonNull
  public final Button confirmBindBtn;

  @NonNull
  public final TextView depositActualAmountTv;

  @NonNull
  public final TextView depositActualTv;

  @NonNull
  public final TextView depositAmountIntervalTv;

  @NonNull
  public final TextView depositAmountTv;

  @NonNull
  public final Button depositBtn;

  @NonNull
  public final ConstraintLayout depositExclusive;

  @NonNull
  public final CheckBox depositExclusiveCb;

  @NonNull
  public final TextView depositExclusiveFeeTv;

  @NonNull
  public final TextView depositNameTv;

  @NonNull
  public final TextView depositPointTv;

  /**
   * A Fresco drawee view rather than a plain ImageView, so callers use the drawee API on it.
   */
  @NonNull
  public final SimpleDraweeView depositSdv;

  @NonNull
  public final TextView discountTipsTv;

  @NonNull
  public final ClearableEditText etAmount;

  @NonNull
  public final AppCompatEditText etBindName;

  /**
   * Same ClearableEditText type as etAmount, written here with its full package name.
   */
  @NonNull
  public final com.mt.jxf.ui.widget.ClearableEditText etBindPhone;

  @NonNull
  public final AppCompatEditText etBindSmsCode;

  /**
   * Typed as a TextView, so only TextView methods apply to it.
   */
  @NonNull
  public final TextView flagImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgTopay;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final LinearLayout rechargeNameLayout;

  @NonNull
  public final ConstraintLayout rechargeTypeLayout;

  @NonNull
  public final RecyclerView rvBank;

  @NonNull
  public final RecyclerView rvRechargeTypeTags;

  /**
   * A RecyclerView like rvBank and rvRechargeTypeTags; this binding sets no adapter or layout
   * manager on any of them.
   */
  @NonNull
  public final RecyclerView ryAmount;

  @NonNull
  public final TextView tvAliTip;

  @NonNull
  public final TextView tvDepositNote;

  @NonNull
  public final TextView tvDepositTypeTitle;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvVoucherTutorial;

  /**
   * Held as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Backs getViewModel and is null until a setter assigns it.
   */
  @Bindable
  protected RmbRechargeViewModel mViewModel;

  /**
   * A second variable, independent of mViewModel, of the same type the recharge-main binding uses.
   * It is set and read through its own setter and getter.
   */
  @Bindable
  protected RechargeMainViewModel mRechargeMainViewModel;

  /**
   * The order of the arguments must match the subclass's call. Many parameters share a type, such
   * as the TextViews, LinearLayouts and RecyclerViews, so a swap would still compile but put the
   * wrong view in a field. _localFieldCount is passed to the base class as the number of observed
   * objects.
   */
  public FragmentRmbRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bindTip, CountDownTimeView cdv, Button confirmBindBtn, TextView depositActualAmountTv,
      TextView depositActualTv, TextView depositAmountIntervalTv, TextView depositAmountTv,
      Button depositBtn, ConstraintLayout depositExclusive, CheckBox depositExclusiveCb,
      TextView depositExclusiveFeeTv, TextView depositNameTv, TextView depositPointTv,
      SimpleDraweeView depositSdv, TextView discountTipsTv, ClearableEditText etAmount,
      AppCompatEditText etBindName, ClearableEditText etBindPhone, AppCompatEditText etBindSmsCode,
      TextView flagImg, AppCompatImageView imgTopay, LinearLayout llBank, LinearLayout llBind,
      LinearLayout llBindPhone, AppCompatEditText nameInput, LinearLayout rechargeNameLayout,
      ConstraintLayout rechargeTypeLayout, RecyclerView rvBank, RecyclerView rvRechargeTypeTags,
      RecyclerView ryAmount, TextView tvAliTip, TextView tvDepositNote, TextView tvDepositTypeTitle,
      TextView tvSmsCode, TextView tvVoucherTutorial, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindTip = bindTip;
    this.cdv = cdv;
    this.confirmBindBtn = confirmBindBtn;
    this.depositActualAmountTv = depositActualAmountTv;
    this.depositActualTv = depositActualTv;
    this.depositAmountIntervalTv = depositAmountIntervalTv;
    this.depositAmountTv = depositAmountTv;
    this.depositBtn = depositBtn;
    this.depositExclusive = depositExclusive;
    this.depositExclusiveCb = depositExclusiveCb;
    this.depositExclusiveFeeTv = depositExclusiveFeeTv;
    this.depositNameTv = depositNameTv;
    this.depositPointTv = depositPointTv;
    this.depositSdv = depositSdv;
    this.discountTipsTv = discountTipsTv;
    this.etAmount = etAmount;
    this.etBindName = etBindName;
    this.etBindPhone = etBindPhone;
    this.etBindSmsCode = etBindSmsCode;
    this.flagImg = flagImg;
    this.imgTopay = imgTopay;
    this.llBank = llBank;
    this.llBind = llBind;
    this.llBindPhone = llBindPhone;
    this.nameInput = nameInput;
    this.rechargeNameLayout = rechargeNameLayout;
    this.rechargeTypeLayout = rechargeTypeLayout;
    this.rvBank = rvBank;
    this.rvRechargeTypeTags = rvRechargeTypeTags;
    this.ryAmount = ryAmount;
    this.tvAliTip = tvAliTip;
    this.tvDepositNote = tvDepositNote;
    this.tvDepositTypeTitle = tvDepositTypeTitle;
    this.tvSmsCode = tvSmsCode;
    this.tvVoucherTutorial = tvVoucherTutorial;
    this.viewLine = viewLine;
  }

  /**
   * Left to the subclass, which decides how storing the model leads to a rebind.
   */
  public abstract void setViewModel(@Nullable RmbRechargeViewModel viewModel);

  @Nullable
  public RmbRechargeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Separate abstract setter for the second variable, also implemented by the subclass.
   */
  public abstract void setRechargeMainViewModel(
      @Nullable RechargeMainViewModel rechargeMainViewModel);

  @Nullable
  public RechargeMainViewModel getRechargeMainViewModel() {
    return mRechargeMainViewModel;
  }

  @NonNull
  public static FragmentRmbRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRmbRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_rmb_recharge under root. When attachToRoot is false, the parent only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentRmbRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRmbRechargeBinding>inflateInternal(inflater, R.layout.fragment_rmb_recharge, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree is neither attached nor given layout parameters by a
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentRmbRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRmbRechargeBinding>inflateInternal(inflater, R.layout.fragment_rmb_recharge, null, false, component);
  }

  /**
   * For a root already inflated from fragment_rmb_recharge, using the default binding component.
   */
  public static FragmentRmbRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class's bind result is cast to this type, so the view must come from this layout.
   */
  @Deprecated
  public static FragmentRmbRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRmbRechargeBinding)bind(component, view, R.layout.fragment_rmb_recharge);
  }
}
