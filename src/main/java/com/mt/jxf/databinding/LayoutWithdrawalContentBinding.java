/*
 * Wraps the withdrawal content layout by holding one final reference for each view the screen
 * uses, all found once when the binding is built. The inflate overloads inflate
 * R.layout.layout_withdrawal_content detached, optionally add it to a parent, and pass the root to
 * bind. bind looks up each view by id in a fixed order and builds the binding only if every lookup
 * succeeds. The first missing view ends the lookup and raises a NullPointerException naming that
 * id, so callers get either a complete binding or none. The root must be a ConstraintLayout, and
 * it also fills ctlHeader.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.ClearableEditText;

/**
 * Every field is public, final and set once in the constructor, so callers can read views directly
 * but cannot swap them after binding.
 */
public final class LayoutWithdrawalContentBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts whatever view it receives to
   * ConstraintLayout to fill this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final ClearableEditText cetInputAmount;

  @NonNull
  public final CheckBox checkBoxProtect;

  @NonNull
  public final CheckBox checkBoxYBF;

  @NonNull
  public final ConstraintLayout ctlBalanceHeader;

  /**
   * Not looked up by id: bind fills it with the root itself, so ctlHeader and rootView refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout ctlHeader;

  @NonNull
  public final RelativeLayout rlProtectCheckContainer;

  @NonNull
  public final RelativeLayout rlYBFCheckContainer;

  /**
   * Found by id like the other views; nothing here sets an adapter or layout manager on it, so the
   * code using the binding must supply them.
   */
  @NonNull
  public final RecyclerView rvRecommendAmount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAddWithdrawalAccount;

  @NonNull
  public final TextView tvBankInsurance;

  @NonNull
  public final TextView tvCheckProtectContent;

  @NonNull
  public final TextView tvCheckYBFContent;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvExclusiveWithdrawType;

  @NonNull
  public final TextView tvExpectReceiveAmount;

  @NonNull
  public final TextView tvFreezeBalance;

  @NonNull
  public final TextView tvFreezeBalanceTitle;

  @NonNull
  public final TextView tvHandleFee;

  @NonNull
  public final TextView tvMainAccountBalance;

  @NonNull
  public final TextView tvMainAccountBalanceTitle;

  @NonNull
  public final TextView tvNormalWithdrawType;

  @NonNull
  public final TextView tvReferenceExchangeRate;

  @NonNull
  public final TextView tvRemainingAmount;

  @NonNull
  public final TextView tvReturnToMain;

  @NonNull
  public final TextView tvValidBalance;

  @NonNull
  public final TextView tvValidBalanceTitle;

  @NonNull
  public final TextView tvWithdrawStrategy;

  @NonNull
  public final TextView tvWithdrawTypeTitle;

  @NonNull
  public final RelativeLayout viewWithdrawAccountContainer;

  @NonNull
  public final LinearLayoutCompat viewWithdrawInputContainer;

  @NonNull
  public final RelativeLayout viewWithdrawTypeContainer;

  /**
   * Bound from the id withdrawal_all_tv, the one id in this binding whose spelling differs from
   * its field name.
   */
  @NonNull
  public final TextView withdrawalAllTv;

  public LayoutWithdrawalContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWithdraw, @NonNull ClearableEditText cetInputAmount,
      @NonNull CheckBox checkBoxProtect, @NonNull CheckBox checkBoxYBF,
      @NonNull ConstraintLayout ctlBalanceHeader, @NonNull ConstraintLayout ctlHeader,
      @NonNull RelativeLayout rlProtectCheckContainer, @NonNull RelativeLayout rlYBFCheckContainer,
      @NonNull RecyclerView rvRecommendAmount, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvAddWithdrawalAccount, @NonNull TextView tvBankInsurance,
      @NonNull TextView tvCheckProtectContent, @NonNull TextView tvCheckYBFContent,
      @NonNull TextView tvErrorTip, @NonNull TextView tvExclusiveWithdrawType,
      @NonNull TextView tvExpectReceiveAmount, @NonNull TextView tvFreezeBalance,
      @NonNull TextView tvFreezeBalanceTitle, @NonNull TextView tvHandleFee,
      @NonNull TextView tvMainAccountBalance, @NonNull TextView tvMainAccountBalanceTitle,
      @NonNull TextView tvNormalWithdrawType, @NonNull TextView tvReferenceExchangeRate,
      @NonNull TextView tvRemainingAmount, @NonNull TextView tvReturnToMain,
      @NonNull TextView tvValidBalance, @NonNull TextView tvValidBalanceTitle,
      @NonNull TextView tvWithdrawStrategy, @NonNull TextView tvWithdrawTypeTitle,
      @NonNull RelativeLayout viewWithdrawAccountContainer,
      @NonNull LinearLayoutCompat viewWithdrawInputContainer,
      @NonNull RelativeLayout viewWithdrawTypeContainer, @NonNull TextView withdrawalAllTv) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.cetInputAmount = cetInputAmount;
    this.checkBoxProtect = checkBoxProtect;
    this.checkBoxYBF = checkBoxYBF;
    this.ctlBalanceHeader = ctlBalanceHeader;
    this.ctlHeader = ctlHeader;
    this.rlProtectCheckContainer = rlProtectCheckContainer;
    this.rlYBFCheckContainer = rlYBFCheckContainer;
    this.rvRecommendAmount = rvRecommendAmount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAddWithdrawalAccount = tvAddWithdrawalAccount;
    this.tvBankInsurance = tvBankInsurance;
    this.tvCheckProtectContent = tvCheckProtectContent;
    this.tvCheckYBFContent = tvCheckYBFContent;
    this.tvErrorTip = tvErrorTip;
    this.tvExclusiveWithdrawType = tvExclusiveWithdrawType;
    this.tvExpectReceiveAmount = tvExpectReceiveAmount;
    this.tvFreezeBalance = tvFreezeBalance;
    this.tvFreezeBalanceTitle = tvFreezeBalanceTitle;
    this.tvHandleFee = tvHandleFee;
    this.tvMainAccountBalance = tvMainAccountBalance;
    this.tvMainAccountBalanceTitle = tvMainAccountBalanceTitle;
    this.tvNormalWithdrawType = tvNormalWithdrawType;
    this.tvReferenceExchangeRate = tvReferenceExchangeRate;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvReturnToMain = tvReturnToMain;
    this.tvValidBalance = tvValidBalance;
    this.tvValidBalanceTitle = tvValidBalanceTitle;
    this.tvWithdrawStrategy = tvWithdrawStrategy;
    this.tvWithdrawTypeTitle = tvWithdrawTypeTitle;
    this.viewWithdrawAccountContainer = viewWithdrawAccountContainer;
    this.viewWithdrawInputContainer = viewWithdrawInputContainer;
    this.viewWithdrawTypeContainer = viewWithdrawTypeContainer;
    this.withdrawalAllTv = withdrawalAllTv;
  }

  /**
   * Returns the same ConstraintLayout that also sits in ctlHeader.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout params until the view is added somewhere.
   */
  @NonNull
  public static LayoutWithdrawalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is then used to add the view.
   */
  @NonNull
  public static LayoutWithdrawalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_withdrawal_content, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, carrying the layout params generated from parent.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree; each required id is checked in the order listed, and
   * the method returns only when all of them are found.
   */
  @NonNull
  public static LayoutWithdrawalContentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // The labeled block lets each null check jump straight to the error code; the block ends in a
    // return, so control can reach the code after it only through a break.
    missingId: {
      id = R.id.btnWithdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.cetInputAmount;
      ClearableEditText cetInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (cetInputAmount == null) {
        break missingId;
      }

      id = R.id.checkBoxProtect;
      CheckBox checkBoxProtect = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxProtect == null) {
        break missingId;
      }

      id = R.id.checkBoxYBF;
      CheckBox checkBoxYBF = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxYBF == null) {
        break missingId;
      }

      id = R.id.ctlBalanceHeader;
      ConstraintLayout ctlBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlBalanceHeader == null) {
        break missingId;
      }

      // The root is cast instead of searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout ctlHeader = (ConstraintLayout) rootView;

      id = R.id.rlProtectCheckContainer;
      RelativeLayout rlProtectCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlProtectCheckContainer == null) {
        break missingId;
      }

      id = R.id.rlYBFCheckContainer;
      RelativeLayout rlYBFCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlYBFCheckContainer == null) {
        break missingId;
      }

      id = R.id.rvRecommendAmount;
      RecyclerView rvRecommendAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendAmount == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvAddWithdrawalAccount;
      TextView tvAddWithdrawalAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWithdrawalAccount == null) {
        break missingId;
      }

      id = R.id.tvBankInsurance;
      TextView tvBankInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInsurance == null) {
        break missingId;
      }

      id = R.id.tvCheckProtectContent;
      TextView tvCheckProtectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckProtectContent == null) {
        break missingId;
      }

      id = R.id.tvCheckYBFContent;
      TextView tvCheckYBFContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckYBFContent == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tvExclusiveWithdrawType;
      TextView tvExclusiveWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveWithdrawType == null) {
        break missingId;
      }

      id = R.id.tvExpectReceiveAmount;
      TextView tvExpectReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tvFreezeBalance;
      TextView tvFreezeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeBalance == null) {
        break missingId;
      }

      id = R.id.tvFreezeBalanceTitle;
      TextView tvFreezeBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvHandleFee;
      TextView tvHandleFee = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleFee == null) {
        break missingId;
      }

      id = R.id.tvMainAccountBalance;
      TextView tvMainAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvMainAccountBalanceTitle;
      TextView tvMainAccountBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAccountBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvNormalWithdrawType;
      TextView tvNormalWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalWithdrawType == null) {
        break missingId;
      }

      id = R.id.tvReferenceExchangeRate;
      TextView tvReferenceExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmount;
      TextView tvRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      id = R.id.tvReturnToMain;
      TextView tvReturnToMain = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnToMain == null) {
        break missingId;
      }

      id = R.id.tvValidBalance;
      TextView tvValidBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvValidBalance == null) {
        break missingId;
      }

      id = R.id.tvValidBalanceTitle;
      TextView tvValidBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawStrategy;
      TextView tvWithdrawStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawStrategy == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTypeTitle;
      TextView tvWithdrawTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTypeTitle == null) {
        break missingId;
      }

      id = R.id.viewWithdrawAccountContainer;
      RelativeLayout viewWithdrawAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawAccountContainer == null) {
        break missingId;
      }

      id = R.id.viewWithdrawInputContainer;
      LinearLayoutCompat viewWithdrawInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawInputContainer == null) {
        break missingId;
      }

      id = R.id.viewWithdrawTypeContainer;
      RelativeLayout viewWithdrawTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawTypeContainer == null) {
        break missingId;
      }

      // Example: if every earlier view exists but this one does not, id still holds
      // R.id.withdrawal_all_tv when the block is left, and the exception message names that
      // resource.
      id = R.id.withdrawal_all_tv;
      TextView withdrawalAllTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAllTv == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned views; argument order must match the
      // constructor's parameters, since many share a type and a swapped pair would still compile.
      return new LayoutWithdrawalContentBinding((ConstraintLayout) rootView, btnWithdraw,
          cetInputAmount, checkBoxProtect, checkBoxYBF, ctlBalanceHeader, ctlHeader,
          rlProtectCheckContainer, rlYBFCheckContainer, rvRecommendAmount, tvAccountTitle,
          tvAddWithdrawalAccount, tvBankInsurance, tvCheckProtectContent, tvCheckYBFContent,
          tvErrorTip, tvExclusiveWithdrawType, tvExpectReceiveAmount, tvFreezeBalance,
          tvFreezeBalanceTitle, tvHandleFee, tvMainAccountBalance, tvMainAccountBalanceTitle,
          tvNormalWithdrawType, tvReferenceExchangeRate, tvRemainingAmount, tvReturnToMain,
          tvValidBalance, tvValidBalanceTitle, tvWithdrawStrategy, tvWithdrawTypeTitle,
          viewWithdrawAccountContainer, viewWithdrawInputContainer, viewWithdrawTypeContainer,
          withdrawalAllTv);
    }
    // getResourceName turns the numeric id into its full resource name; an id unknown to these
    // resources makes it throw Resources.NotFoundException instead of reaching the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block and a layout lacking any required view
    // fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
