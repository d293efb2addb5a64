/*
 * Keeps direct references to the views of deposit_progress_app_fragment. inflate builds the layout
 * detached, optionally adds it to a parent, and hands the root to bind. bind looks up every child
 * by ID in constructor order, and if all are found, passes them with the root cast to
 * NestedScrollView into the constructor. The first ID that cannot be found stops bind, which
 * throws NullPointerException naming that ID. A layout edit that removes or renames a listed view
 * therefore fails as soon as the layout is bound.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * Binding for R.layout.deposit_progress_app_fragment, with a NestedScrollView root and 45 required child views.
 */
public final class DepositProgressAppFragmentBinding implements ViewBinding {
  /**
   * The layout root: bind takes it from the view passed in, cast to NestedScrollView, and getRoot
   * returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * First view checked in bind; the same ID is also required by the H5 deposit binding.
   */
  @NonNull
  public final Button btnBack;

  /**
   * Typed ImageButton; the H5 deposit binding requires a view with this same ID.
   */
  @NonNull
  public final ImageButton withdrawalDetailCustomerServiceIb;

  @NonNull
  public final LinearLayout lyDepositProgress;

  @NonNull
  public final LinearLayout lyOtherDepositProgress;

  @NonNull
  public final TextView tvTips;

  /**
   * Found by R.id.tv_count_time. Field names are camel-case forms of the layout IDs, so where an
   * ID uses underscores, a search of the layout for the field name will miss it.
   */
  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final LinearLayout lyExpired;

  @NonNull
  public final TextView tvExpiredTips;

  @NonNull
  public final LinearLayout lyPayInfo;

  @NonNull
  public final TextView tvRealAmount;

  @NonNull
  public final TextView tvRealAmount2;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvExchangeRate1;

  /**
   * Found by R.id.tv_order_number, while tvOrderNumber2 and tvOrderNumber3 come from IDs spelled
   * like their field names.
   */
  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumber2;

  @NonNull
  public final TextView tvOrderNumber3;

  /**
   * Found by R.id.tv_copy; tvMidCopy comes from tv_mid_copy, but tvMidCopyDigital from an ID of
   * the same spelling.
   */
  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMidCopy;

  @NonNull
  public final TextView tvMidCopyDigital;

  @NonNull
  public final LinearLayout lyBank;

  /**
   * Found by R.id.tv_bank_name.
   */
  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankCopy;

  /**
   * Found by R.id.tv_account_name.
   */
  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final LinearLayout lyName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvAliCopy;

  @NonNull
  public final LinearLayout lyPay;

  /**
   * A Fresco SimpleDraweeView found by R.id.ali_sdv.
   */
  @NonNull
  public final SimpleDraweeView aliSdv;

  @NonNull
  public final ImageView aliImgSave;

  @NonNull
  public final LinearLayout lyUsdt;

  @NonNull
  public final TextView tvNetWork;

  /**
   * Found by R.id.tv_address.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDigitalCopy;

  @NonNull
  public final TextView tvDigitalAddressCopy;

  @NonNull
  public final ImageView qrImage;

  /**
   * Found by R.id.digital_img_save.
   */
  @NonNull
  public final ImageView digitalImgSave;

  @NonNull
  public final LinearLayout lyRebate;

  @NonNull
  public final TextView tvBTips;

  @NonNull
  public final LinearLayout lyReceipt;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvReceipt2;

  @NonNull
  public final TextView tvUrlOrder;

  @NonNull
  public final TextView tvUrlOrderCopy;

  @NonNull
  public final Button btnServiceCancel;

  /**
   * Found by R.id.btn_confirm, the same ID the H5 deposit binding requires.
   */
  @NonNull
  public final Button btnConfirm;

  public DepositProgressAppFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnBack,
      @NonNull ImageButton withdrawalDetailCustomerServiceIb,
      @NonNull LinearLayout lyDepositProgress,
      @NonNull LinearLayout lyOtherDepositProgress,
      @NonNull TextView tvTips,
      @NonNull TextView tvCountTime,
      @NonNull LinearLayout lyExpired,
      @NonNull TextView tvExpiredTips,
      @NonNull LinearLayout lyPayInfo,
      @NonNull TextView tvRealAmount,
      @NonNull TextView tvRealAmount2,
      @NonNull TextView tvExchangeRate,
      @NonNull TextView tvExchangeRate1,
      @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderNumber2,
      @NonNull TextView tvOrderNumber3,
      @NonNull TextView tvCopy,
      @NonNull TextView tvMidCopy,
      @NonNull TextView tvMidCopyDigital,
      @NonNull LinearLayout lyBank,
      @NonNull TextView tvBankName,
      @NonNull TextView tvBankCopy,
      @NonNull TextView tvAccountName,
      @NonNull LinearLayout lyName,
      @NonNull TextView tvNumber,
      @NonNull TextView tvAliCopy,
      @NonNull LinearLayout lyPay,
      @NonNull SimpleDraweeView aliSdv,
      @NonNull ImageView aliImgSave,
      @NonNull LinearLayout lyUsdt,
      @NonNull TextView tvNetWork,
      @NonNull TextView tvAddress,
      @NonNull TextView tvDigitalCopy,
      @NonNull TextView tvDigitalAddressCopy,
      @NonNull ImageView qrImage,
      @NonNull ImageView digitalImgSave,
      @NonNull LinearLayout lyRebate,
      @NonNull TextView tvBTips,
      @NonNull LinearLayout lyReceipt,
      @NonNull TextView tvReceipt,
      @NonNull TextView tvReceipt2,
      @NonNull TextView tvUrlOrder,
      @NonNull TextView tvUrlOrderCopy,
      @NonNull Button btnServiceCancel,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.withdrawalDetailCustomerServiceIb = withdrawalDetailCustomerServiceIb;
    this.lyDepositProgress = lyDepositProgress;
    this.lyOtherDepositProgress = lyOtherDepositProgress;
    this.tvTips = tvTips;
    this.tvCountTime = tvCountTime;
    this.lyExpired = lyExpired;
    this.tvExpiredTips = tvExpiredTips;
    this.lyPayInfo = lyPayInfo;
    this.tvRealAmount = tvRealAmount;
    this.tvRealAmount2 = tvRealAmount2;
    this.tvExchangeRate = tvExchangeRate;
    this.tvExchangeRate1 = tvExchangeRate1;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumber2 = tvOrderNumber2;
    this.tvOrderNumber3 = tvOrderNumber3;
    this.tvCopy = tvCopy;
    this.tvMidCopy = tvMidCopy;
    this.tvMidCopyDigital = tvMidCopyDigital;
    this.lyBank = lyBank;
    this.tvBankName = tvBankName;
    this.tvBankCopy = tvBankCopy;
    this.tvAccountName = tvAccountName;
    this.lyName = lyName;
    this.tvNumber = tvNumber;
    this.tvAliCopy = tvAliCopy;
    this.lyPay = lyPay;
    this.aliSdv = aliSdv;
    this.aliImgSave = aliImgSave;
    this.lyUsdt = lyUsdt;
    this.tvNetWork = tvNetWork;
    this.tvAddress = tvAddress;
    this.tvDigitalCopy = tvDigitalCopy;
    this.tvDigitalAddressCopy = tvDigitalAddressCopy;
    this.qrImage = qrImage;
    this.digitalImgSave = digitalImgSave;
    this.lyRebate = lyRebate;
    this.tvBTips = tvBTips;
    this.lyReceipt = lyReceipt;
    this.tvReceipt = tvReceipt;
    this.tvReceipt2 = tvReceipt2;
    this.tvUrlOrder = tvUrlOrder;
    this.tvUrlOrderCopy = tvUrlOrderCopy;
    this.btnServiceCancel = btnServiceCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root with its narrower NestedScrollView type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DepositProgressAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositProgressAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // parent. The view is added by hand below, and bind therefore always receives the root.
    View root = inflater.inflate(R.layout.deposit_progress_app_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositProgressAppFragmentBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds the ID of the first missing view.
    int id;
    // Labeled block: break missingId jumps past the return to the error path below, and only
    // reaching the end of the block builds a binding.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no view with this ID exists under rootView. A view of
      // another class with the ID instead fails the cast to Button with ClassCastException.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.withdrawalDetailCustomerServiceIb;
      ImageButton withdrawalDetailCustomerServiceIb = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalDetailCustomerServiceIb == null) {
        break missingId;
      }

      id = R.id.lyDepositProgress;
      LinearLayout lyDepositProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyDepositProgress == null) {
        break missingId;
      }

      id = R.id.lyOtherDepositProgress;
      LinearLayout lyOtherDepositProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyOtherDepositProgress == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Checks run in constructor order. If btnBack through tvTips exist but tv_count_time does
      // not, id stays R.id.tv_count_time and the remaining 39 lookups are skipped.
      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.lyExpired;
      LinearLayout lyExpired = ViewBindings.findChildViewById(rootView, id);
      if (lyExpired == null) {
        break missingId;
      }

      id = R.id.tvExpiredTips;
      TextView tvExpiredTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTips == null) {
        break missingId;
      }

      id = R.id.lyPayInfo;
      LinearLayout lyPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyPayInfo == null) {
        break missingId;
      }

      id = R.id.tvRealAmount;
      TextView tvRealAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAmount == null) {
        break missingId;
      }

      id = R.id.tvRealAmount2;
      TextView tvRealAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAmount2 == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate1;
      TextView tvExchangeRate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate1 == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber2;
      TextView tvOrderNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber2 == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber3;
      TextView tvOrderNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_mid_copy;
      TextView tvMidCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMidCopy == null) {
        break missingId;
      }

      id = R.id.tvMidCopyDigital;
      TextView tvMidCopyDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvMidCopyDigital == null) {
        break missingId;
      }

      id = R.id.lyBank;
      LinearLayout lyBank = ViewBindings.findChildViewById(rootView, id);
      if (lyBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankCopy;
      TextView tvBankCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCopy == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.lyName;
      LinearLayout lyName = ViewBindings.findChildViewById(rootView, id);
      if (lyName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvAliCopy;
      TextView tvAliCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvAliCopy == null) {
        break missingId;
      }

      id = R.id.lyPay;
      LinearLayout lyPay = ViewBindings.findChildViewById(rootView, id);
      if (lyPay == null) {
        break missingId;
      }

      // Because aliSdv is typed SimpleDraweeView, the view with ID ali_sdv must be that class or a
      // subclass.
      id = R.id.ali_sdv;
      SimpleDraweeView aliSdv = ViewBindings.findChildViewById(rootView, id);
      if (aliSdv == null) {
        break missingId;
      }

      id = R.id.aliImgSave;
      ImageView aliImgSave = ViewBindings.findChildViewById(rootView, id);
      if (aliImgSave == null) {
        break missingId;
      }

      id = R.id.lyUsdt;
      LinearLayout lyUsdt = ViewBindings.findChildViewById(rootView, id);
      if (lyUsdt == null) {
        break missingId;
      }

      id = R.id.tvNetWork;
      TextView tvNetWork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWork == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDigitalCopy;
      TextView tvDigitalCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalCopy == null) {
        break missingId;
      }

      id = R.id.tvDigitalAddressCopy;
      TextView tvDigitalAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalAddressCopy == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.digital_img_save;
      ImageView digitalImgSave = ViewBindings.findChildViewById(rootView, id);
      if (digitalImgSave == null) {
        break missingId;
      }

      id = R.id.lyRebate;
      LinearLayout lyRebate = ViewBindings.findChildViewById(rootView, id);
      if (lyRebate == null) {
        break missingId;
      }

      id = R.id.tvBTips;
      TextView tvBTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBTips == null) {
        break missingId;
      }

      id = R.id.lyReceipt;
      LinearLayout lyReceipt = ViewBindings.findChildViewById(rootView, id);
      if (lyReceipt == null) {
        break missingId;
      }

      id = R.id.tvReceipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tvReceipt2;
      TextView tvReceipt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt2 == null) {
        break missingId;
      }

      id = R.id.tvUrlOrder;
      TextView tvUrlOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlOrder == null) {
        break missingId;
      }

      id = R.id.tvUrlOrderCopy;
      TextView tvUrlOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlOrderCopy == null) {
        break missingId;
      }

      id = R.id.btnServiceCancel;
      Button btnServiceCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceCancel == null) {
        break missingId;
      }

      // Last of the 45 checks; passing it means every required view was found.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so a root of any other type throws
      // ClassCastException even when all children exist.
      return new DepositProgressAppFragmentBinding((NestedScrollView) rootView, btnBack, withdrawalDetailCustomerServiceIb, lyDepositProgress, lyOtherDepositProgress, tvTips, tvCountTime, lyExpired, tvExpiredTips, lyPayInfo, tvRealAmount, tvRealAmount2, tvExchangeRate, tvExchangeRate1, tvOrderNumber, tvOrderNumber2, tvOrderNumber3, tvCopy, tvMidCopy, tvMidCopyDigital, lyBank, tvBankName, tvBankCopy, tvAccountName, lyName, tvNumber, tvAliCopy, lyPay, aliSdv, aliImgSave, lyUsdt, tvNetWork, tvAddress, tvDigitalCopy, tvDigitalAddressCopy, qrImage, digitalImgSave, lyRebate, tvBTips, lyReceipt, tvReceipt, tvReceipt2, tvUrlOrder, tvUrlOrderCopy, btnServiceCancel, btnConfirm);
    }
    // Reached only through a break. getResourceName turns the stored int into the full name in
    // package:id/entry form, for example ending in id/tv_count_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
