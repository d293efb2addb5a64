/*
 * Wraps the inflated fragment_coin_exchange layout so callers can use its amount field, button,
 * preset rows, their labels and the text lines as typed fields instead of repeating ID lookups.
 * Both inflate overloads end in bind, which looks up each child by ID in a fixed order. It then
 * either builds the binding from all sixteen views or throws for the first child it cannot find.
 * Nothing is reassigned after construction, and getRoot returns the same LinearLayout that bind
 * received.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mt.jxf.R;

/**
 * View binding for fragment_coin_exchange. Every child listed is required, so bind throws instead of leaving a
 * field null.
 */
public final class FragmentCoinExchangeBinding implements ViewBinding {
  /**
   * Root of the layout. bind gets it by casting the view it was given, so a root of any other type
   * fails there instead of reaching this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etExchangeAmount;

  @NonNull
  public final Button exchangeBtn;

  @NonNull
  public final LinearLayout llExchange10;

  @NonNull
  public final LinearLayout llExchange100;

  @NonNull
  public final LinearLayout llExchange50;

  @NonNull
  public final LinearLayout llExchangeOther;

  @NonNull
  public final TextView tvExchange10;

  @NonNull
  public final TextView tvExchange100;

  @NonNull
  public final TextView tvExchange50;

  @NonNull
  public final TextView tvExchangeOther;

  @NonNull
  public final TextView tvExchangeTips;

  @NonNull
  public final TextView tvExpireTips;

  @NonNull
  public final TextView tvPointsBalance;

  @NonNull
  public final TextView tvCoinAll;

  @NonNull
  public final TextView tvTip;

  /**
   * The constructor is public, so views obtained elsewhere can be passed in directly. Unlike bind,
   * it checks neither nulls nor IDs and stores the references as given.
   */
  public FragmentCoinExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExchangeAmount,
      @NonNull Button exchangeBtn,
      @NonNull LinearLayout llExchange10,
      @NonNull LinearLayout llExchange100,
      @NonNull LinearLayout llExchange50,
      @NonNull LinearLayout llExchangeOther,
      @NonNull TextView tvExchange10,
      @NonNull TextView tvExchange100,
      @NonNull TextView tvExchange50,
      @NonNull TextView tvExchangeOther,
      @NonNull TextView tvExchangeTips,
      @NonNull TextView tvExpireTips,
      @NonNull TextView tvPointsBalance,
      @NonNull TextView tvCoinAll,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etExchangeAmount = etExchangeAmount;
    this.exchangeBtn = exchangeBtn;
    this.llExchange10 = llExchange10;
    this.llExchange100 = llExchange100;
    this.llExchange50 = llExchange50;
    this.llExchangeOther = llExchangeOther;
    this.tvExchange10 = tvExchange10;
    this.tvExchange100 = tvExchange100;
    this.tvExchange50 = tvExchange50;
    this.tvExchangeOther = tvExchangeOther;
    this.tvExchangeTips = tvExchangeTips;
    this.tvExpireTips = tvExpireTips;
    this.tvPointsBalance = tvPointsBalance;
    this.tvCoinAll = tvCoinAll;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentCoinExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true. parent only supplies
    // matching layout params, and the explicit addView below does the attaching. As a result, bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_coin_exchange, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinExchangeBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of the labelled block to the shared error code after it. id
    // always holds the ID of the lookup tried last, which is the one that failed. Reaching the end
    // of the block means all fifteen children were found.
    missingId: {
      id = R.id.etExchangeAmount;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // that ID. The assignment to a typed local is a generic cast, so a view of another type
      // carrying this ID throws ClassCastException here instead of breaking out.
      EditText etExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeAmount == null) {
        break missingId;
      }

      id = R.id.exchange_btn;
      Button exchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBtn == null) {
        break missingId;
      }

      id = R.id.ll_exchange_10;
      LinearLayout llExchange10 = ViewBindings.findChildViewById(rootView, id);
      if (llExchange10 == null) {
        break missingId;
      }

      id = R.id.ll_exchange_100;
      LinearLayout llExchange100 = ViewBindings.findChildViewById(rootView, id);
      if (llExchange100 == null) {
        break missingId;
      }

      id = R.id.ll_exchange_50;
      LinearLayout llExchange50 = ViewBindings.findChildViewById(rootView, id);
      if (llExchange50 == null) {
        break missingId;
      }

      id = R.id.ll_exchange_other;
      LinearLayout llExchangeOther = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeOther == null) {
        break missingId;
      }

      id = R.id.tvExchange10;
      TextView tvExchange10 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange10 == null) {
        break missingId;
      }

      id = R.id.tvExchange100;
      TextView tvExchange100 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange100 == null) {
        break missingId;
      }

      id = R.id.tvExchange50;
      TextView tvExchange50 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange50 == null) {
        break missingId;
      }

      id = R.id.tvExchangeOther;
      TextView tvExchangeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeOther == null) {
        break missingId;
      }

      id = R.id.tvExchangeTips;
      TextView tvExchangeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTips == null) {
        break missingId;
      }

      id = R.id.tvExpireTips;
      TextView tvExpireTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTips == null) {
        break missingId;
      }

      id = R.id.tvPointsBalance;
      TextView tvPointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin_all;
      TextView tvCoinAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAll == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout. Any other view whose children
      // carry these IDs throws ClassCastException here, after every lookup has already succeeded.
      return new FragmentCoinExchangeBinding((LinearLayout) rootView, etExchangeAmount, exchangeBtn, llExchange10, llExchange100, llExchange50, llExchangeOther, tvExchange10, tvExchange100, tvExchange50, tvExchangeOther, tvExchangeTips, tvExpireTips, tvPointsBalance, tvCoinAll, tvTip);
    }
    // getResourceName turns the numeric ID into the package:type/entry form. For example, a
    // missing tv_tip is reported as com.mt.jxf:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
