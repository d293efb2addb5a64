/*
 * Gives callers typed references to the views of the USDT wallet screen and holds one layout
 * variable, an AddBankCardViewModel. The views are btnNext, the etWalletAddress field, ivScan,
 * llVerifyCode, the tvPaste, tvPhone, tvReceiveCode, tvTopTip, tvWalletChain and tvWalletType text
 * views, the statusBar view, and the included toolbar as title. The subclass implements
 * setViewModel, stores the model in mViewModel and reacts to it, and getViewModel reads the model
 * back. The inflate and bind overloads create or wrap a tree for
 * R.layout.activity_bind_usdt_wallet through ViewDataBinding, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel;
import com.mt.jxf.ui.widget.LoginItemLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of activity_bind_usdt_wallet plus the AddBankCardViewModel variable. Every field is final and set once in the constructor.
 */
public abstract class ActivityBindUsdtWalletBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etWalletAddress;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LoginItemLayout llVerifyCode;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiveCode;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvWalletChain;

  @NonNull
  public final TextView tvWalletType;

  @Bindable
  protected AddBankCardViewModel mViewModel;

  /**
   * Views arrive in parameter order from the subclass. _localFieldCount counts the observables the
   * subclass watches, which are the model and one of its flows.
   */
  protected ActivityBindUsdtWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      EditText etWalletAddress,
      ImageView ivScan,
      LoginItemLayout llVerifyCode,
      View statusBar,
      CommentHeaderToolbarBinding title,
      TextView tvPaste,
      TextView tvPhone,
      TextView tvReceiveCode,
      TextView tvTopTip,
      TextView tvWalletChain,
      TextView tvWalletType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etWalletAddress = etWalletAddress;
    this.ivScan = ivScan;
    this.llVerifyCode = llVerifyCode;
    this.statusBar = statusBar;
    this.title = title;
    this.tvPaste = tvPaste;
    this.tvPhone = tvPhone;
    this.tvReceiveCode = tvReceiveCode;
    this.tvTopTip = tvTopTip;
    this.tvWalletChain = tvWalletChain;
    this.tvWalletType = tvWalletType;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable AddBankCardViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public AddBankCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindUsdtWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit component. When attachToRoot is true, the new root is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityBindUsdtWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindUsdtWalletBinding>inflateInternal(inflater, R.layout.activity_bind_usdt_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindUsdtWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindUsdtWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindUsdtWalletBinding>inflateInternal(inflater, R.layout.activity_bind_usdt_wallet, null, false, component);
  }

  public static ActivityBindUsdtWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindUsdtWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindUsdtWalletBinding)bind(component, view, R.layout.activity_bind_usdt_wallet);
  }
}
