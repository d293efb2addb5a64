/*
 * Wraps the successful_deposit_fragment layout, whose root must be a ConstraintLayout, and hands
 * out its seven required child views as typed fields. The inflate overloads inflate detached,
 * optionally add the root to the given parent, and delegate to bind. bind resolves the children in
 * the order listed and reports the first id it cannot find by resource name in a
 * NullPointerException.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class SuccessfulDepositFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id successful_withdrawal_arrival_time_reminder_tv; most fields here use
   * ids with the successful_withdrawal_ prefix, so match fields to the layout by id, not by field
   * name.
   */
  @NonNull
  public final TextView reminderText;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button serviceButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView typeText;

  public SuccessfulDepositFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reminderText, @NonNull Button gotItButton, @NonNull ImageView icon,
      @NonNull Button serviceButton, @NonNull TextView infoText, @NonNull TextView amountText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.reminderText = reminderText;
    this.gotItButton = gotItButton;
    this.icon = icon;
    this.serviceButton = serviceButton;
    this.infoText = infoText;
    this.amountText = amountText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessfulDepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfulDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; with attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.successful_deposit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessfulDepositFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order declared. If both the icon and tv_amount are absent, the exception
    // names successful_withdrawal_iv1 because it is checked first.
    missingId: {
      id = R.id.successful_withdrawal_arrival_time_reminder_tv;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.successful_withdrawal_i_got_it_btn;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.successful_withdrawal_iv1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.successful_withdrawal_service;
      Button serviceButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceButton == null) {
        break missingId;
      }

      id = R.id.successful_withdrawal_tv1;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so a root of the wrong type shows up here as
      // ClassCastException.
      return new SuccessfulDepositFragmentBinding((ConstraintLayout) rootView, reminderText,
          gotItButton, icon, serviceButton, infoText, amountText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
