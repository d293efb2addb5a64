/*
 * Binds choose_deposit_rv_item: a ConstraintLayout root containing a RecyclerView, a
 * SimpleDraweeView, name and description TextViews, and an ImageView. inflate inflates the layout
 * and hands the root to bind. bind looks up the five children in a fixed order and constructs the
 * binding only when all are found. The first missing one causes a NullPointerException carrying
 * its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;

public final class ChooseDepositRvItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id choose_deposit_dialog_ry, which differs from the field name; renaming
   * either side means updating the lookup in bind.
   */
  @NonNull
  public final RecyclerView dialogRecyclerView;

  @NonNull
  public final SimpleDraweeView chooseWithdrawalAccountBankLogoSdv;

  @NonNull
  public final TextView chooseWithdrawalAccountDescTv;

  @NonNull
  public final TextView chooseWithdrawalAccountNameTv;

  /**
   * Assigned from an ImageView lookup, so the view under this id must be an ImageView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView withdrawalWithdrawalCheckInstructionsCb;

  /**
   * The name and description TextViews arrive as adjacent arguments of the same type, so passing
   * them reversed compiles but mixes up the fields.
   */
  public ChooseDepositRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dialogRecyclerView,
      @NonNull SimpleDraweeView chooseWithdrawalAccountBankLogoSdv,
      @NonNull TextView chooseWithdrawalAccountDescTv,
      @NonNull TextView chooseWithdrawalAccountNameTv,
      @NonNull ImageView withdrawalWithdrawalCheckInstructionsCb) {
    this.rootView = rootView;
    this.dialogRecyclerView = dialogRecyclerView;
    this.chooseWithdrawalAccountBankLogoSdv = chooseWithdrawalAccountBankLogoSdv;
    this.chooseWithdrawalAccountDescTv = chooseWithdrawalAccountDescTv;
    this.chooseWithdrawalAccountNameTv = chooseWithdrawalAccountNameTv;
    this.withdrawalWithdrawalCheckInstructionsCb = withdrawalWithdrawalCheckInstructionsCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDepositRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDepositRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating creates a SimpleDraweeView, which under Fresco's rules needs Fresco initialised
    // beforehand; passing parent with false sizes the root from parent without attaching it, and
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.choose_deposit_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDepositRvItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run RecyclerView, logo, description, name, then the ImageView; if the logo view is
    // missing, id stays choose_withdrawal_account_bank_logo_sdv and the remaining three are not
    // searched.
    missingId: {
      id = R.id.choose_deposit_dialog_ry;
      RecyclerView dialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_account_bank_logo_sdv;
      // The generic lookup's result is cast to SimpleDraweeView, so the view under this id must be
      // a SimpleDraweeView or a subclass.
      SimpleDraweeView chooseWithdrawalAccountBankLogoSdv = ViewBindings.findChildViewById(rootView, id);
      if (chooseWithdrawalAccountBankLogoSdv == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_account_desc_tv;
      TextView chooseWithdrawalAccountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseWithdrawalAccountDescTv == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_account_name_tv;
      TextView chooseWithdrawalAccountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseWithdrawalAccountNameTv == null) {
        break missingId;
      }

      id = R.id.withdrawal_withdrawal_check_instructions_cb;
      ImageView withdrawalWithdrawalCheckInstructionsCb = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalWithdrawalCheckInstructionsCb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ChooseDepositRvItemBinding((ConstraintLayout) rootView, dialogRecyclerView,
          chooseWithdrawalAccountBankLogoSdv, chooseWithdrawalAccountDescTv,
          chooseWithdrawalAccountNameTv, withdrawalWithdrawalCheckInstructionsCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
