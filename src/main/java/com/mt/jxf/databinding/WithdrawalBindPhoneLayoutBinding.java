/*
 * Binds the withdrawal_bind_phone_layout views, the phone and SMS-code inputs, the code label, the
 * confirm button and two layouts, into typed final fields. Both inflate methods inflate without
 * attaching, optionally add the root to the parent, and hand it to bind. bind looks up five
 * children in a fixed order and stops at the first one missing, throwing with that view's resource
 * name. The root itself is exposed twice, as rootView and as containerLayout.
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
import com.mt.jxf.ui.widget.ClearableEditText;

public final class WithdrawalBindPhoneLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearableEditText bindPhoneEditText;

  @NonNull
  public final EditText bindSmsCodeEditText;

  @NonNull
  public final TextView bindSmsCodeTextView;

  @NonNull
  public final Button confirmBindButton;

  @NonNull
  public final LinearLayout bindPhoneLayout;

  @NonNull
  public final LinearLayout containerLayout;

  public WithdrawalBindPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText bindPhoneEditText, @NonNull EditText bindSmsCodeEditText,
      @NonNull TextView bindSmsCodeTextView, @NonNull Button confirmBindButton,
      @NonNull LinearLayout bindPhoneLayout, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.bindPhoneEditText = bindPhoneEditText;
    this.bindSmsCodeEditText = bindSmsCodeEditText;
    this.bindSmsCodeTextView = bindSmsCodeTextView;
    this.confirmBindButton = confirmBindButton;
    this.bindPhoneLayout = bindPhoneLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the layout root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.withdrawal_bind_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalBindPhoneLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // id is set before each lookup, so when one fails it still names that view. For example, if
    // bind_sms_code_tv is missing, the phone and code fields were found, confirm_bind_btn and
    // ll_bind_phone are skipped, and the message names bind_sms_code_tv.
    missingId: {
      id = R.id.bind_phone_cet;
      ClearableEditText bindPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneEditText == null) {
        break missingId;
      }

      id = R.id.bind_sms_code_et;
      EditText bindSmsCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (bindSmsCodeEditText == null) {
        break missingId;
      }

      id = R.id.bind_sms_code_tv;
      TextView bindSmsCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bindSmsCodeTextView == null) {
        break missingId;
      }

      id = R.id.confirm_bind_btn;
      Button confirmBindButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmBindButton == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout bindPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      // containerLayout is the root itself, not a child that was looked up, so it needs no
      // missing-id check and refers to the same object as rootView. A root that is not a
      // LinearLayout throws a ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new WithdrawalBindPhoneLayoutBinding((LinearLayout) rootView, bindPhoneEditText,
          bindSmsCodeEditText, bindSmsCodeTextView, confirmBindButton, bindPhoneLayout,
          containerLayout);
    }
    // Reached only through a break, when id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
