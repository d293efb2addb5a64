/*
 * Inflates the verify_for_new_device_fragment layout, or wraps a view already inflated from it,
 * and holds its ConstraintLayout root, a Button, an EditText, five TextViews and a LinearLayout.
 * Both inflate overloads end in bind, which looks the eight children up by id in field order and
 * throws naming the first absent one, building the holder only when all are found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class VerifyForNewDeviceFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as EditText, so bind accepts any EditText subclass under et_code and fails with
   * ClassCastException for any other widget.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCodeSendTo;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneNumberInvalid;

  @NonNull
  public final TextView tvPhoneNumberInvalidOperate;

  @NonNull
  public final TextView tvVerifyTitle;

  /**
   * A LinearLayout by type; bind casts the view under v_input to it without a check.
   */
  @NonNull
  public final LinearLayout vInput;

  public VerifyForNewDeviceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etCode, @NonNull TextView tvCodeSendTo,
      @NonNull TextView tvGetCode, @NonNull TextView tvPhoneNumberInvalid,
      @NonNull TextView tvPhoneNumberInvalidOperate, @NonNull TextView tvVerifyTitle,
      @NonNull LinearLayout vInput) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.tvCodeSendTo = tvCodeSendTo;
    this.tvGetCode = tvGetCode;
    this.tvPhoneNumberInvalid = tvPhoneNumberInvalid;
    this.tvPhoneNumberInvalidOperate = tvPhoneNumberInvalidOperate;
    this.tvVerifyTitle = tvVerifyTitle;
    this.vInput = vInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyForNewDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built from the root's layout_ attributes during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyForNewDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the returned view the layout root; attaching
    // is done below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.verify_for_new_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyForNewDeviceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a break, control lands after the block with id holding the failed lookup; the block's
    // final return means the code after it runs only for a missing view.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_code_send_to;
      TextView tvCodeSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSendTo == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_invalid;
      TextView tvPhoneNumberInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberInvalid == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_invalid_operate;
      TextView tvPhoneNumberInvalidOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberInvalidOperate == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      id = R.id.v_input;
      LinearLayout vInput = ViewBindings.findChildViewById(rootView, id);
      if (vInput == null) {
        break missingId;
      }

      // The cast waits until all eight lookups pass, so a root that is not a ConstraintLayout then
      // raises ClassCastException.
      return new VerifyForNewDeviceFragmentBinding((ConstraintLayout) rootView, btnConfirm, etCode,
          tvCodeSendTo, tvGetCode, tvPhoneNumberInvalid, tvPhoneNumberInvalidOperate,
          tvVerifyTitle, vInput);
    }
    // Example: with tv_get_code and v_input both absent, id stops at R.id.tv_get_code, so the
    // message ends in id/tv_get_code and v_input is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
