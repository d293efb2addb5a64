/*
 * Holds typed references to the views of the coin exchange success dialog layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up nine children by id and hands them, with the root, to the
 * constructor. bind can also be called directly on a view inflated elsewhere. Every field is final
 * and set once, so a binding describes one view tree for its whole life.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class DialogCoinExchangeSuccessBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind fills it by casting the view it was given, so that view
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given, with no checks. Going through bind is what makes sure none of them
   * is null.
   */
  public DialogCoinExchangeSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout coinLayout, @NonNull TextView account, @NonNull TextView accountTitle,
      @NonNull TextView amount, @NonNull TextView amountTitle, @NonNull TextView coin,
      @NonNull TextView confirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.coinLayout = coinLayout;
    this.account = account;
    this.accountTitle = accountTitle;
    this.amount = amount;
    this.amountTitle = amountTitle;
    this.coin = coin;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogCoinExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for the root, while
    // attaching is left to the explicit addView below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_coin_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinExchangeSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup jumps out of this labelled block, past the constructor call, and id still
    // holds the id of the lookup that failed. For example, if iv_image and ll_coin are found but
    // tv_account is not, id equals R.id.tv_account when control reaches the throw.
    missingId: {
      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogCoinExchangeSuccessBinding((LinearLayout) rootView, image, coinLayout,
          account, accountTitle, amount, amountTitle, coin, confirm, title);
    }
    // Turns the numeric id into its full resource name, so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
