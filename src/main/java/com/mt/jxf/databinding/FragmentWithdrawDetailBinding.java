/*
 * Declares the data-binding shape for the fragment_withdraw_detail layout: final references to its
 * buttons, text views, containers, a CountTimerView, a SimpleDraweeView and an included toolbar
 * binding. It also holds two bindable variables, a WithdrawUnconfirmedDetailResponse and a
 * WithdrawDetailViewModel. The class is abstract, so a concrete subclass supplies the setters for
 * those variables, while the getters here read the protected fields. The static inflate and bind
 * overloads delegate to ViewDataBinding with this layout id and a binding component, using
 * DataBindingUtil's default component when none is given.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel;
import com.mt.jxf.ui.widget.CountTimerView;

public abstract class FragmentWithdrawDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnServiceOnline;

  @NonNull
  public final Button btnWait;

  @NonNull
  public final CountTimerView countTimerView;

  @NonNull
  public final ImageView detailDivider;

  @NonNull
  public final LinearLayout llAlipayDetail;

  @NonNull
  public final LinearLayout llBankDetail;

  @NonNull
  public final LinearLayout llDuoPi;

  @NonNull
  public final LinearLayout llPaymentInfo;

  @NonNull
  public final RecyclerView rlFenBi;

  @NonNull
  public final RelativeLayout rlTikuanJine;

  @NonNull
  public final SimpleDraweeView sdvQRCode;

  @NonNull
  public final View statusBar;

  /**
   * Unlike the other fields this is a binding object, not a view; the included toolbar's views are
   * reached through it.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvAlipayName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankcardName;

  @NonNull
  public final TextView tvBankcardNo;

  @NonNull
  public final TextView tvChaiFenTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateId;

  @NonNull
  public final TextView tvCreateIdName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeName;

  @NonNull
  public final TextView tvFenPiTitle;

  @NonNull
  public final TextView tvHeadDes;

  @NonNull
  public final TextView tvHeadDesEnsure;

  @NonNull
  public final TextView tvHeadStatus;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMidCopy;

  @NonNull
  public final TextView tvMidTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPart3Title;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final View vTop;

  @NonNull
  public final RelativeLayout withdrawalId;

  @NonNull
  public final RelativeLayout withdrawalTime;

  /**
   * Protected so the implementing setter can write it; getDetail returns it directly, and it is
   * null until something is stored because it has no initializer.
   */
  @Bindable
  protected WithdrawUnconfirmedDetailResponse mDetail;

  /**
   * Written by the subclass's setViewModel and returned as-is by getViewModel.
   */
  @Bindable
  protected WithdrawDetailViewModel mViewModel;

  public FragmentWithdrawDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, Button btnServiceOnline, Button btnWait, CountTimerView countTimerView,
      ImageView detailDivider, LinearLayout llAlipayDetail, LinearLayout llBankDetail,
      LinearLayout llDuoPi, LinearLayout llPaymentInfo, RecyclerView rlFenBi,
      RelativeLayout rlTikuanJine, SimpleDraweeView sdvQRCode, View statusBar,
      CommentHeaderToolbarBinding title, TextView tvAlipayName, TextView tvAmount,
      TextView tvBankName, TextView tvBankcardName, TextView tvBankcardNo,
      TextView tvChaiFenTitle, TextView tvCopy, TextView tvCreateId, TextView tvCreateIdName,
      TextView tvCreateTime, TextView tvCreateTimeName, TextView tvFenPiTitle, TextView tvHeadDes,
      TextView tvHeadDesEnsure, TextView tvHeadStatus, TextView tvLabel, TextView tvMidCopy,
      TextView tvMidTitle, TextView tvMoney, TextView tvPart3Title, TextView tvTitle1, View vTop,
      RelativeLayout withdrawalId, RelativeLayout withdrawalTime) {
    // The base class receives the binding component, the root view and the number of local
    // observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnServiceOnline = btnServiceOnline;
    this.btnWait = btnWait;
    this.countTimerView = countTimerView;
    this.detailDivider = detailDivider;
    this.llAlipayDetail = llAlipayDetail;
    this.llBankDetail = llBankDetail;
    this.llDuoPi = llDuoPi;
    this.llPaymentInfo = llPaymentInfo;
    this.rlFenBi = rlFenBi;
    this.rlTikuanJine = rlTikuanJine;
    this.sdvQRCode = sdvQRCode;
    this.statusBar = statusBar;
    this.title = title;
    this.tvAlipayName = tvAlipayName;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvBankcardName = tvBankcardName;
    this.tvBankcardNo = tvBankcardNo;
    this.tvChaiFenTitle = tvChaiFenTitle;
    this.tvCopy = tvCopy;
    this.tvCreateId = tvCreateId;
    this.tvCreateIdName = tvCreateIdName;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeName = tvCreateTimeName;
    this.tvFenPiTitle = tvFenPiTitle;
    this.tvHeadDes = tvHeadDes;
    this.tvHeadDesEnsure = tvHeadDesEnsure;
    this.tvHeadStatus = tvHeadStatus;
    this.tvLabel = tvLabel;
    this.tvMidCopy = tvMidCopy;
    this.tvMidTitle = tvMidTitle;
    this.tvMoney = tvMoney;
    this.tvPart3Title = tvPart3Title;
    this.tvTitle1 = tvTitle1;
    this.vTop = vTop;
    this.withdrawalId = withdrawalId;
    this.withdrawalTime = withdrawalTime;
  }

  /**
   * How the value is stored and applied to the views is left to the implementing subclass;
   * getDetail returns whatever that implementation keeps in mDetail.
   */
  public abstract void setDetail(@Nullable WithdrawUnconfirmedDetailResponse detail);

  @Nullable
  public WithdrawUnconfirmedDetailResponse getDetail() {
    return mDetail;
  }

  public abstract void setViewModel(@Nullable WithdrawDetailViewModel viewModel);

  @Nullable
  public WithdrawDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. That component is null unless one was set through
    // DataBindingUtil, so with no default set this matches calling the deprecated overload with
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for it; attachToRoot decides
    // whether the inflated view is added to root.
    return ViewDataBinding.<FragmentWithdrawDetailBinding>inflateInternal(inflater, R.layout.fragment_withdraw_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentWithdrawDetailBinding>inflateInternal(inflater, R.layout.fragment_withdraw_detail, null, false, component);
  }

  public static FragmentWithdrawDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view. The view should come from fragment_withdraw_detail, because
    // that layout id is what the binding is resolved with.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a FragmentWithdrawDetailBinding;
    // any other binding type fails here with ClassCastException.
    return (FragmentWithdrawDetailBinding)bind(component, view, R.layout.fragment_withdraw_detail);
  }
}
