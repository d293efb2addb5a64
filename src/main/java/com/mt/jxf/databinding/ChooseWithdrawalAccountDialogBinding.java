/*
 * Binds choose_withdrawal_account_dialog: a ConstraintLayout root with cancel and manage
 * TextViews, a RecyclerView, a TextView label and a plain View. inflate inflates the layout and
 * delegates to bind. bind resolves the five children by id in a fixed order and builds the binding
 * only when all are found, otherwise throwing with the first missing id's name. The views are
 * public final fields, so callers work on them directly, for example attaching an adapter to the
 * RecyclerView.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ChooseWithdrawalAccountDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseWithdrawalBankCardCancelTv;

  @NonNull
  public final TextView chooseWithdrawalBankCardManageTv;

  @NonNull
  public final RecyclerView chooseWithdrawalBankCardRv;

  @NonNull
  public final TextView chooseWithdrawalBankCardTv1;

  /**
   * Declared as a plain View, so any view class under choose_withdrawal_bank_card_v1 binds here.
   */
  @NonNull
  public final View chooseWithdrawalBankCardV1;

  /**
   * Three TextView arguments appear among the positional parameters, so reordering them compiles
   * but binds the wrong views to the cancel, manage and label fields.
   */
  public ChooseWithdrawalAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseWithdrawalBankCardCancelTv,
      @NonNull TextView chooseWithdrawalBankCardManageTv,
      @NonNull RecyclerView chooseWithdrawalBankCardRv,
      @NonNull TextView chooseWithdrawalBankCardTv1, @NonNull View chooseWithdrawalBankCardV1) {
    this.rootView = rootView;
    this.chooseWithdrawalBankCardCancelTv = chooseWithdrawalBankCardCancelTv;
    this.chooseWithdrawalBankCardManageTv = chooseWithdrawalBankCardManageTv;
    this.chooseWithdrawalBankCardRv = chooseWithdrawalBankCardRv;
    this.chooseWithdrawalBankCardTv1 = chooseWithdrawalBankCardTv1;
    this.chooseWithdrawalBankCardV1 = chooseWithdrawalBankCardV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseWithdrawalAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and its layout_* attributes are ignored, because layout
    // params cannot be generated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseWithdrawalAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens through the explicit addView, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_withdrawal_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseWithdrawalAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, manage, RecyclerView, label, then the View; if
    // choose_withdrawal_bank_card_rv is missing, id keeps that value, the last two views are
    // skipped, and the message names the RecyclerView's id.
    missingId: {
      id = R.id.choose_withdrawal_bank_card_cancel_tv;
      TextView chooseWithdrawalBankCardCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseWithdrawalBankCardCancelTv == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_bank_card_manage_tv;
      TextView chooseWithdrawalBankCardManageTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseWithdrawalBankCardManageTv == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_bank_card_rv;
      RecyclerView chooseWithdrawalBankCardRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseWithdrawalBankCardRv == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_bank_card_tv1;
      TextView chooseWithdrawalBankCardTv1 = ViewBindings.findChildViewById(rootView, id);
      if (chooseWithdrawalBankCardTv1 == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_bank_card_v1;
      View chooseWithdrawalBankCardV1 = ViewBindings.findChildViewById(rootView, id);
      if (chooseWithdrawalBankCardV1 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the remaining arguments follow the
      // constructor's order.
      return new ChooseWithdrawalAccountDialogBinding((ConstraintLayout) rootView,
          chooseWithdrawalBankCardCancelTv, chooseWithdrawalBankCardManageTv,
          chooseWithdrawalBankCardRv, chooseWithdrawalBankCardTv1, chooseWithdrawalBankCardV1);
    }
    // getResourceName maps the failing numeric id to its full resource name so the error
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
