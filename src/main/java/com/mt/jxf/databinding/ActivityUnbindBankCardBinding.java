/*
 * Declares typed handles for the views of the activity_unbind_bank_card layout: bank card images,
 * name, number and time labels, Alipay sections and a next button, plus static factories that
 * create them. The inflate overloads inflate that layout and the bind overloads wrap an already
 * inflated view; both go through ViewDataBinding, which builds the concrete subclass whose
 * constructor hands each view to this one. The UnBindBankCardViewModel is kept in mViewModel, read
 * through getViewModel and set only through the abstract setViewModel.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel;

public abstract class ActivityUnbindBankCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout alipayRealNameLayout;

  /**
   * SimpleDraweeView is Fresco's image view, which loads its image from a URI.
   */
  @NonNull
  public final SimpleDraweeView alipaySdv;

  @NonNull
  public final SimpleDraweeView bankCardBg;

  @NonNull
  public final SimpleDraweeView bankCardLogo;

  @NonNull
  public final RelativeLayout bankLayout;

  @NonNull
  public final RelativeLayout bindTimeLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout holdCardLayout;

  @NonNull
  public final View statusBar;

  /**
   * Binding for the included toolbar layout, so the toolbar's views are reached as fields of this
   * object.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNumber;

  /**
   * A separate handle from tvBankNumber; each one refers to its own view in the layout.
   */
  @NonNull
  public final TextView tvBankNunber;

  @NonNull
  public final TextView tvNameBank;

  @NonNull
  public final TextView tvNamePeople;

  @NonNull
  public final TextView tvNameTime;

  @NonNull
  public final TextView tvRealNameVerify;

  @NonNull
  public final TextView tvUnbindBank;

  @NonNull
  public final TextView tvUserName;

  /**
   * The LinearLayout holding the Alipay QR code section.
   */
  @NonNull
  public final LinearLayout unbindAlipayQrcodeLl;

  @Bindable
  protected UnBindBankCardViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate; each of the
   * twenty-one view arguments is stored unchanged in the final field of the same name.
   */
  public ActivityUnbindBankCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout alipayRealNameLayout, SimpleDraweeView alipaySdv,
      SimpleDraweeView bankCardBg, SimpleDraweeView bankCardLogo, RelativeLayout bankLayout,
      RelativeLayout bindTimeLayout, Button btnNext, RelativeLayout holdCardLayout,
      View statusBar, CommentHeaderToolbarBinding title, TextView tvApplyTime,
      TextView tvBankName, TextView tvBankNumber, TextView tvBankNunber, TextView tvNameBank,
      TextView tvNamePeople, TextView tvNameTime, TextView tvRealNameVerify,
      TextView tvUnbindBank, TextView tvUserName, LinearLayout unbindAlipayQrcodeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayRealNameLayout = alipayRealNameLayout;
    this.alipaySdv = alipaySdv;
    this.bankCardBg = bankCardBg;
    this.bankCardLogo = bankCardLogo;
    this.bankLayout = bankLayout;
    this.bindTimeLayout = bindTimeLayout;
    this.btnNext = btnNext;
    this.holdCardLayout = holdCardLayout;
    this.statusBar = statusBar;
    this.title = title;
    this.tvApplyTime = tvApplyTime;
    this.tvBankName = tvBankName;
    this.tvBankNumber = tvBankNumber;
    this.tvBankNunber = tvBankNunber;
    this.tvNameBank = tvNameBank;
    this.tvNamePeople = tvNamePeople;
    this.tvNameTime = tvNameTime;
    this.tvRealNameVerify = tvRealNameVerify;
    this.tvUnbindBank = tvUnbindBank;
    this.tvUserName = tvUserName;
    this.unbindAlipayQrcodeLl = unbindAlipayQrcodeLl;
  }

  /**
   * Implemented by the concrete subclass, which decides whether storing the view model also marks
   * the binding dirty.
   */
  public abstract void setViewModel(@Nullable UnBindBankCardViewModel viewModel);

  @Nullable
  public UnBindBankCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUnbindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnbindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload that accepts a caller's own binding component; the non-deprecated inflate with
    // a parent routes here with the default.
    return ViewDataBinding.<ActivityUnbindBankCardBinding>inflateInternal(inflater, R.layout.activity_unbind_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnbindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnbindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and its XML
    // layout params are not resolved against a parent.
    return ViewDataBinding.<ActivityUnbindBankCardBinding>inflateInternal(inflater, R.layout.activity_unbind_bank_card, null, false, component);
  }

  public static ActivityUnbindBankCardBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnbindBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_unbind_bank_card.
    return (ActivityUnbindBankCardBinding)bind(component, view, R.layout.activity_unbind_bank_card);
  }
}
