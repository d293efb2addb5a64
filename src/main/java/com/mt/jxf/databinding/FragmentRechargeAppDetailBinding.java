/*
 * Gives typed access to the views of the R.layout.fragment_recharge_app_detail layout and holds a
 * RechargeDetailViewModel for it, as an abstract ViewDataBinding. A concrete subclass passes every
 * view reference into the constructor, which stores each in a public final field. The subclass
 * also implements setViewModel, the only route shown for filling the bindable mViewModel field.
 * Callers get an instance from a static inflate method, which builds the view tree from the
 * layout, or from bind, which wraps a view that already exists. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and delegates to the overload that takes
 * one.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel;

/**
 * Abstract, so instances come only from the static factories below, which ask the data binding
 * library for the concrete class registered for this layout id.
 */
public abstract class FragmentRechargeAppDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once, in the constructor, so a caller may keep the
   * reference for as long as it holds the binding.
   */
  @NonNull
  public final TextView aliImgSave;

  @NonNull
  public final ConstraintLayout aliOrderLayout;

  @NonNull
  public final SimpleDraweeView aliSdv;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnServiceCancel;

  @NonNull
  public final ImageView depositProgressStep;

  @NonNull
  public final ImageView detailDivider;

  @NonNull
  public final ConstraintLayout digitalAddressLayout;

  @NonNull
  public final TextView digitalImgSave;

  @NonNull
  public final ConstraintLayout digitalOrderLayout;

  @NonNull
  public final TextView digitalProtacol;

  @NonNull
  public final SimpleDraweeView digitalSdv;

  @NonNull
  public final ImageView ivHeadStatus;

  @NonNull
  public final RelativeLayout llAmountDigital;

  @NonNull
  public final RelativeLayout rlDepositDigital;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View statusBar;

  /**
   * Holds the binding object of an included toolbar layout rather than a View, so that layout's
   * views are reached through this object's own fields.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvActualAmountDigital;

  @NonNull
  public final TextView tvAliAccountNumTitle;

  @NonNull
  public final TextView tvAliAccountTitle;

  @NonNull
  public final TextView tvAliFeeWarn;

  @NonNull
  public final TextView tvAliFeeWarn2;

  @NonNull
  public final TextView tvAliOrderNo;

  @NonNull
  public final TextView tvAliOrderNoCopy;

  @NonNull
  public final TextView tvAliOrderNoTitle;

  @NonNull
  public final TextView tvAliQrcodeTitle;

  @NonNull
  public final TextView tvAliWarn;

  @NonNull
  public final TextView tvAlipayAccount;

  @NonNull
  public final TextView tvAlipayAccountNumCopy;

  @NonNull
  public final TextView tvAlipayName;

  @NonNull
  public final TextView tvAlipayNameCopy;

  @NonNull
  public final TextView tvBankCopy;

  @NonNull
  public final TextView tvBankMaintain;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameCopy;

  @NonNull
  public final TextView tvBankNameTitle;

  @NonNull
  public final TextView tvBankUserName;

  @NonNull
  public final TextView tvBankcardNo;

  @NonNull
  public final TextView tvBankcardNoTitle;

  @NonNull
  public final TextView tvBankcardTitle;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCreateDigitalId;

  @NonNull
  public final TextView tvCreateId;

  @NonNull
  public final TextView tvCreateIdCopy;

  @NonNull
  public final TextView tvCreateIdName;

  @NonNull
  public final TextView tvDepositName;

  @NonNull
  public final TextView tvDepositRmb;

  @NonNull
  public final TextView tvDigitalAddress;

  @NonNull
  public final TextView tvDigitalAddressCopy;

  @NonNull
  public final TextView tvDigitalCopy;

  @NonNull
  public final TextView tvDigitalProtacol;

  @NonNull
  public final TextView tvDigitalTip;

  @NonNull
  public final TextView tvDigitalTips;

  @NonNull
  public final TextView tvHeadStatus;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelDigital;

  @NonNull
  public final TextView tvMidCopy;

  @NonNull
  public final TextView tvMidCopyDigital;

  @NonNull
  public final TextView tvMidTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDigital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderInfoTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRateDigital;

  @NonNull
  public final TextView tvTipsExpired;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitleDigital;

  @NonNull
  public final TextView tvUrlAccount;

  @NonNull
  public final TextView tvUrlAccountCopy;

  @NonNull
  public final TextView tvUrlAccountTitle;

  @NonNull
  public final TextView tvUrlOrder;

  @NonNull
  public final TextView tvUrlOrderCopy;

  @NonNull
  public final TextView tvUrlOrderTitle;

  @NonNull
  public final TextView tvUrlRechargeTitle;

  @NonNull
  public final TextView tvUrlType;

  @NonNull
  public final TextView tvUserNameCopy;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLineAli1;

  @NonNull
  public final View viewLineAli2;

  @NonNull
  public final View viewLineAli3;

  @NonNull
  public final View viewLineBank;

  @NonNull
  public final View viewLineBank2;

  @NonNull
  public final View viewLineBank3;

  @NonNull
  public final View viewUrlLine1;

  @NonNull
  public final View viewUrlLine2;

  @Bindable
  protected RechargeDetailViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding and the rest map one to one, in declaration
   * order, onto the view fields. Many parameters share the TextView type, so a subclass that
   * passes them out of order would still compile but would put the wrong view in a field.
   */
  public FragmentRechargeAppDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aliImgSave, ConstraintLayout aliOrderLayout,
      SimpleDraweeView aliSdv, Button btnConfirm, Button btnServiceCancel,
      ImageView depositProgressStep, ImageView detailDivider, ConstraintLayout digitalAddressLayout,
      TextView digitalImgSave, ConstraintLayout digitalOrderLayout, TextView digitalProtacol,
      SimpleDraweeView digitalSdv, ImageView ivHeadStatus, RelativeLayout llAmountDigital,
      RelativeLayout rlDepositDigital, ConstraintLayout rootContainer, View statusBar,
      CommentHeaderToolbarBinding title, TextView tvActualAmountDigital,
      TextView tvAliAccountNumTitle, TextView tvAliAccountTitle, TextView tvAliFeeWarn,
      TextView tvAliFeeWarn2, TextView tvAliOrderNo, TextView tvAliOrderNoCopy,
      TextView tvAliOrderNoTitle, TextView tvAliQrcodeTitle, TextView tvAliWarn,
      TextView tvAlipayAccount, TextView tvAlipayAccountNumCopy, TextView tvAlipayName,
      TextView tvAlipayNameCopy, TextView tvBankCopy, TextView tvBankMaintain, TextView tvBankName,
      TextView tvBankNameCopy, TextView tvBankNameTitle, TextView tvBankUserName,
      TextView tvBankcardNo, TextView tvBankcardNoTitle, TextView tvBankcardTitle,
      TextView tvCountTime, TextView tvCreateDigitalId, TextView tvCreateId,
      TextView tvCreateIdCopy, TextView tvCreateIdName, TextView tvDepositName,
      TextView tvDepositRmb, TextView tvDigitalAddress, TextView tvDigitalAddressCopy,
      TextView tvDigitalCopy, TextView tvDigitalProtacol, TextView tvDigitalTip,
      TextView tvDigitalTips, TextView tvHeadStatus, TextView tvLabel, TextView tvLabelDigital,
      TextView tvMidCopy, TextView tvMidCopyDigital, TextView tvMidTitle, TextView tvMoney,
      TextView tvMoneyDigital, TextView tvName, TextView tvOrderInfoTitle, TextView tvOrderStatus,
      TextView tvRateDigital, TextView tvTipsExpired, TextView tvTitle1, TextView tvTitleDigital,
      TextView tvUrlAccount, TextView tvUrlAccountCopy, TextView tvUrlAccountTitle,
      TextView tvUrlOrder, TextView tvUrlOrderCopy, TextView tvUrlOrderTitle,
      TextView tvUrlRechargeTitle, TextView tvUrlType, TextView tvUserNameCopy, View viewLine,
      View viewLine2, View viewLine3, View viewLineAli1, View viewLineAli2, View viewLineAli3,
      View viewLineBank, View viewLineBank2, View viewLineBank3, View viewUrlLine1,
      View viewUrlLine2) {
    // Java requires the superclass call first; it takes only the component, root and local field
    // count, while the view arguments are kept solely in the fields assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.aliImgSave = aliImgSave;
    this.aliOrderLayout = aliOrderLayout;
    this.aliSdv = aliSdv;
    this.btnConfirm = btnConfirm;
    this.btnServiceCancel = btnServiceCancel;
    this.depositProgressStep = depositProgressStep;
    this.detailDivider = detailDivider;
    this.digitalAddressLayout = digitalAddressLayout;
    this.digitalImgSave = digitalImgSave;
    this.digitalOrderLayout = digitalOrderLayout;
    this.digitalProtacol = digitalProtacol;
    this.digitalSdv = digitalSdv;
    this.ivHeadStatus = ivHeadStatus;
    this.llAmountDigital = llAmountDigital;
    this.rlDepositDigital = rlDepositDigital;
    this.rootContainer = rootContainer;
    this.statusBar = statusBar;
    this.title = title;
    this.tvActualAmountDigital = tvActualAmountDigital;
    this.tvAliAccountNumTitle = tvAliAccountNumTitle;
    this.tvAliAccountTitle = tvAliAccountTitle;
    this.tvAliFeeWarn = tvAliFeeWarn;
    this.tvAliFeeWarn2 = tvAliFeeWarn2;
    this.tvAliOrderNo = tvAliOrderNo;
    this.tvAliOrderNoCopy = tvAliOrderNoCopy;
    this.tvAliOrderNoTitle = tvAliOrderNoTitle;
    this.tvAliQrcodeTitle = tvAliQrcodeTitle;
    this.tvAliWarn = tvAliWarn;
    this.tvAlipayAccount = tvAlipayAccount;
    this.tvAlipayAccountNumCopy = tvAlipayAccountNumCopy;
    this.tvAlipayName = tvAlipayName;
    this.tvAlipayNameCopy = tvAlipayNameCopy;
    this.tvBankCopy = tvBankCopy;
    this.tvBankMaintain = tvBankMaintain;
    this.tvBankName = tvBankName;
    this.tvBankNameCopy = tvBankNameCopy;
    this.tvBankNameTitle = tvBankNameTitle;
    this.tvBankUserName = tvBankUserName;
    this.tvBankcardNo = tvBankcardNo;
    this.tvBankcardNoTitle = tvBankcardNoTitle;
    this.tvBankcardTitle = tvBankcardTitle;
    this.tvCountTime = tvCountTime;
    this.tvCreateDigitalId = tvCreateDigitalId;
    this.tvCreateId = tvCreateId;
    this.tvCreateIdCopy = tvCreateIdCopy;
    this.tvCreateIdName = tvCreateIdName;
    this.tvDepositName = tvDepositName;
    this.tvDepositRmb = tvDepositRmb;
    this.tvDigitalAddress = tvDigitalAddress;
    this.tvDigitalAddressCopy = tvDigitalAddressCopy;
    this.tvDigitalCopy = tvDigitalCopy;
    this.tvDigitalProtacol = tvDigitalProtacol;
    this.tvDigitalTip = tvDigitalTip;
    this.tvDigitalTips = tvDigitalTips;
    this.tvHeadStatus = tvHeadStatus;
    this.tvLabel = tvLabel;
    this.tvLabelDigital = tvLabelDigital;
    this.tvMidCopy = tvMidCopy;
    this.tvMidCopyDigital = tvMidCopyDigital;
    this.tvMidTitle = tvMidTitle;
    this.tvMoney = tvMoney;
    this.tvMoneyDigital = tvMoneyDigital;
    this.tvName = tvName;
    this.tvOrderInfoTitle = tvOrderInfoTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRateDigital = tvRateDigital;
    this.tvTipsExpired = tvTipsExpired;
    this.tvTitle1 = tvTitle1;
    this.tvTitleDigital = tvTitleDigital;
    this.tvUrlAccount = tvUrlAccount;
    this.tvUrlAccountCopy = tvUrlAccountCopy;
    this.tvUrlAccountTitle = tvUrlAccountTitle;
    this.tvUrlOrder = tvUrlOrder;
    this.tvUrlOrderCopy = tvUrlOrderCopy;
    this.tvUrlOrderTitle = tvUrlOrderTitle;
    this.tvUrlRechargeTitle = tvUrlRechargeTitle;
    this.tvUrlType = tvUrlType;
    this.tvUserNameCopy = tvUserNameCopy;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLineAli1 = viewLineAli1;
    this.viewLineAli2 = viewLineAli2;
    this.viewLineAli3 = viewLineAli3;
    this.viewLineBank = viewLineBank;
    this.viewLineBank2 = viewLineBank2;
    this.viewLineBank3 = viewLineBank3;
    this.viewUrlLine1 = viewUrlLine1;
    this.viewUrlLine2 = viewUrlLine2;
  }

  public abstract void setViewModel(@Nullable RechargeDetailViewModel viewModel);

  /**
   * Reads the field directly without triggering a rebind, so it returns null before any model has
   * been stored.
   */
  @Nullable
  public RechargeDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses no parent and no attachment by going through the two-argument overload, so the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentRechargeAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards parent so the root's layout parameters can be resolved against it; attachToParent
   * decides whether the inflated root is added to parent immediately.
   */
  @NonNull
  public static FragmentRechargeAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parented inflation ends here: inflateInternal inflates the fixed layout id and returns the
   * library-created binding, typed by the explicit generic argument.
   */
  @Deprecated
  @NonNull
  public static FragmentRechargeAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeAppDetailBinding>inflateInternal(inflater, R.layout.fragment_recharge_app_detail, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form with parent null and attachToParent false, leaving the root
   * detached.
   */
  @Deprecated
  @NonNull
  public static FragmentRechargeAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeAppDetailBinding>inflateInternal(inflater, R.layout.fragment_recharge_app_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the view is expected to be the
   * root of this layout, because the lookup is keyed on R.layout.fragment_recharge_app_detail.
   */
  public static FragmentRechargeAppDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeAppDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited static bind returns the general ViewDataBinding
    // type; it succeeds only when the library maps this layout id to this class.
    return (FragmentRechargeAppDetailBinding)bind(component, view, R.layout.fragment_recharge_app_detail);
  }
}
