/*
 * Holds typed handles on a bank-card list row whose root is a ConstraintLayout. inflate builds the
 * tree detached, adds it to the parent only when asked, then calls bind. bind looks up seven
 * required children by id in a fixed order, stops at the first one that is missing and throws with
 * that view's resource name. Only after all lookups succeed is the binding built. The root is
 * referenced twice, as root and as rootLayout.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;

public final class ItemBankCardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bankAlipayImg;

  @NonNull
  public final SimpleDraweeView bankCardBg;

  @NonNull
  public final SimpleDraweeView bankCardLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvCompleteAlipay;

  @NonNull
  public final TextView tvUnbindBank;

  /**
   * Stores the views as given and checks nothing; bind is the path that proves every view was
   * found in the same tree.
   */
  public ItemBankCardListBinding(@NonNull ConstraintLayout root, @NonNull ImageView bankAlipayImg,
      @NonNull SimpleDraweeView bankCardBg, @NonNull SimpleDraweeView bankCardLogo,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvBankName,
      @NonNull TextView tvBankNumber, @NonNull TextView tvCompleteAlipay,
      @NonNull TextView tvUnbindBank) {
    this.root = root;
    this.bankAlipayImg = bankAlipayImg;
    this.bankCardBg = bankCardBg;
    this.bankCardLogo = bankCardLogo;
    this.rootLayout = rootLayout;
    this.tvBankName = tvBankName;
    this.tvBankNumber = tvBankNumber;
    this.tvCompleteAlipay = tvCompleteAlipay;
    this.tvUnbindBank = tvUnbindBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the layout's own root as the result; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_bank_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // Lookups run in this order, so when several views are missing the message names the first
    // one; for example, a missing logo is reported even if the bank name text is also gone.
    missingId: {
      id = R.id.bank_alipay_img;
      ImageView bankAlipayImg = ViewBindings.findChildViewById(rootView, id);
      if (bankAlipayImg == null) {
        break missingId;
      }

      id = R.id.bank_card_bg;
      SimpleDraweeView bankCardBg = ViewBindings.findChildViewById(rootView, id);
      if (bankCardBg == null) {
        break missingId;
      }

      id = R.id.bank_card_logo;
      SimpleDraweeView bankCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankCardLogo == null) {
        break missingId;
      }

      // rootLayout is the root cast again rather than a looked-up child, so it has no id and skips
      // the null check; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_number;
      TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumber == null) {
        break missingId;
      }

      id = R.id.tv_complete_alipay;
      TextView tvCompleteAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAlipay == null) {
        break missingId;
      }

      id = R.id.tv_unbind_bank;
      TextView tvUnbindBank = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindBank == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both fields end up holding the same
      // object.
      return new ItemBankCardListBinding((ConstraintLayout) rootView, bankAlipayImg, bankCardBg,
          bankCardLogo, rootLayout, tvBankName, tvBankNumber, tvCompleteAlipay, tvUnbindBank);
    }
    // getResourceName maps the id kept from the failed lookup to its package:type/name text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
