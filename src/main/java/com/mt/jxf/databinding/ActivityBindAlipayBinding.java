/*
 * Declares typed views for the activity_bind_alipay layout: two ClearableEditText inputs, an
 * EditText, a LoginItemLayout, a SimpleDraweeView, a Button and an ImageButton, several TextViews
 * and containers, and an included toolbar binding. All inflate and bind overloads resolve to that
 * layout id. A subclass fills the fields through the constructor and implements setViewModel,
 * which writes the AddBankCardViewModel that getViewModel returns.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel;
import com.mt.jxf.ui.widget.ClearableEditText;
import com.mt.jxf.ui.widget.LoginItemLayout;

public abstract class ActivityBindAlipayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addAlipayNumberCheckCv;

  /**
   * A Fresco image view; Fresco must be initialized before this layout is inflated, or inflation
   * fails.
   */
  @NonNull
  public final SimpleDraweeView addAlipayScanImg;

  @NonNull
  public final TextView addBankCardAccountTypeTitleTv;

  @NonNull
  public final LinearLayout addBankCardBankCardNumberCv;

  @NonNull
  public final TextView addBankCardWithdrawalAccountHintTv;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageButton btnTip;

  @NonNull
  public final ConstraintLayout clAlipayImg;

  /**
   * etAlipayAccount and etConfirm share a type, so nothing in the constructor tells them apart,
   * and swapping their arguments still compiles.
   */
  @NonNull
  public final ClearableEditText etAlipayAccount;

  @NonNull
  public final ClearableEditText etConfirm;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final LoginItemLayout llVerifyCode;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final View statusBar;

  /**
   * Binding of the included toolbar layout, not a view; its views are reached through this object.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvAlipayQr;

  @NonNull
  public final TextView tvAlipayTutorial;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvReceiveCode;

  @NonNull
  public final TextView tvUpload;

  /**
   * Stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected AddBankCardViewModel mViewModel;

  public ActivityBindAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addAlipayNumberCheckCv, SimpleDraweeView addAlipayScanImg,
      TextView addBankCardAccountTypeTitleTv, LinearLayout addBankCardBankCardNumberCv,
      TextView addBankCardWithdrawalAccountHintTv, Button btnNext, ImageButton btnTip,
      ConstraintLayout clAlipayImg, ClearableEditText etAlipayAccount, ClearableEditText etConfirm,
      EditText etRealName, LoginItemLayout llVerifyCode, ConstraintLayout phoneLayout,
      View statusBar, CommentHeaderToolbarBinding title, TextView tvAlipayQr,
      TextView tvAlipayTutorial, TextView tvPhone, TextView tvPhoneName, TextView tvReceiveCode,
      TextView tvUpload) {
    // Every view argument is stored as given, with no null check. The order must match the
    // parameter list, which runs alphabetically rather than in layout order.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAlipayNumberCheckCv = addAlipayNumberCheckCv;
    this.addAlipayScanImg = addAlipayScanImg;
    this.addBankCardAccountTypeTitleTv = addBankCardAccountTypeTitleTv;
    this.addBankCardBankCardNumberCv = addBankCardBankCardNumberCv;
    this.addBankCardWithdrawalAccountHintTv = addBankCardWithdrawalAccountHintTv;
    this.btnNext = btnNext;
    this.btnTip = btnTip;
    this.clAlipayImg = clAlipayImg;
    this.etAlipayAccount = etAlipayAccount;
    this.etConfirm = etConfirm;
    this.etRealName = etRealName;
    this.llVerifyCode = llVerifyCode;
    this.phoneLayout = phoneLayout;
    this.statusBar = statusBar;
    this.title = title;
    this.tvAlipayQr = tvAlipayQr;
    this.tvAlipayTutorial = tvAlipayTutorial;
    this.tvPhone = tvPhone;
    this.tvPhoneName = tvPhoneName;
    this.tvReceiveCode = tvReceiveCode;
    this.tvUpload = tvUpload;
  }

  /**
   * Subclasses decide what storing the view model triggers; null is allowed.
   */
  public abstract void setViewModel(@Nullable AddBankCardViewModel viewModel);

  @Nullable
  public AddBankCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, inflating the fixed layout id and returning the binding
    // typed as this class.
    return ViewDataBinding.<ActivityBindAlipayBinding>inflateInternal(inflater, R.layout.activity_bind_alipay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityBindAlipayBinding>inflateInternal(inflater, R.layout.activity_bind_alipay, null, false, component);
  }

  public static ActivityBindAlipayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAlipayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_bind_alipay; the cast assumes the binding found for that
    // layout id is this class.
    return (ActivityBindAlipayBinding)bind(component, view, R.layout.activity_bind_alipay);
  }
}
