/*
 * Wraps a view tree from dialog_choose_deposite as a LinearLayout root plus a cancel TextView and
 * a RecyclerView. Either inflate overload builds the tree unattached, optionally adds it to the
 * parent, and then calls bind. bind can also be used on a tree inflated elsewhere, provided its
 * children carry both ids; otherwise it throws naming the first id not found.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * Binding for R.layout.dialog_choose_deposite, with a LinearLayout root and 2 required child views.
 */
public final class DialogChooseDepositeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chooseWithdrawalBankCardCancelTv;

  @NonNull
  public final RecyclerView chooseWithdrawalBankCardRv;

  /**
   * Takes the views as given; only bind checks that they exist.
   */
  public DialogChooseDepositeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseWithdrawalBankCardCancelTv,
      @NonNull RecyclerView chooseWithdrawalBankCardRv) {
    this.rootView = rootView;
    this.chooseWithdrawalBankCardCancelTv = chooseWithdrawalBankCardCancelTv;
    this.chooseWithdrawalBankCardRv = chooseWithdrawalBankCardRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDepositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDepositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without adding it;
    // addView below does the adding, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_deposite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDepositeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cancel text is looked up first, so when both views are absent the error names
      // choose_withdrawal_bank_card_cancel_tv.
      id = R.id.choose_withdrawal_bank_card_cancel_tv;
      TextView chooseWithdrawalBankCardCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseWithdrawalBankCardCancelTv == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_bank_card_rv;
      RecyclerView chooseWithdrawalBankCardRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseWithdrawalBankCardRv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new DialogChooseDepositeBinding((LinearLayout) rootView, chooseWithdrawalBankCardCancelTv, chooseWithdrawalBankCardRv);
    }
    // The message ends in id/choose_withdrawal_bank_card_rv when only the list is missing, since
    // id was last set to that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
