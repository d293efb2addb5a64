/*
 * Exposes the two buttons and three text views of the successful_transfer_fragment layout, whose
 * root must be a LinearLayout. Inflation never attaches the view during inflation; the root is
 * added to the parent afterwards when requested. bind then finds each child by id and stops at the
 * first missing one, naming it by resource name.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class SuccessfulTransferFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers place this view, not one of its children, into their hierarchy.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final Button gotoPlayButton;

  @NonNull
  public final TextView transferAmountText;

  @NonNull
  public final TextView fromAccountText;

  @NonNull
  public final TextView toAccountText;

  public SuccessfulTransferFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button finishButton, @NonNull Button gotoPlayButton,
      @NonNull TextView transferAmountText, @NonNull TextView fromAccountText,
      @NonNull TextView toAccountText) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.gotoPlayButton = gotoPlayButton;
    this.transferAmountText = transferAmountText;
    this.fromAccountText = fromAccountText;
    this.toAccountText = toAccountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessfulTransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfulTransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; addView below is the only attach step, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.successful_transfer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessfulTransferFragmentBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tvTransferAmount is absent, id holds that id at the break, so the message
    // names it even when the later views exist.
    missingId: {
      id = R.id.btnFinish;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.btnGotoPlay;
      Button gotoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoPlayButton == null) {
        break missingId;
      }

      id = R.id.tvTransferAmount;
      TextView transferAmountText = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountText == null) {
        break missingId;
      }

      id = R.id.tvTransferFromAccount;
      TextView fromAccountText = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountText == null) {
        break missingId;
      }

      id = R.id.tvTransferToAccount;
      TextView toAccountText = ViewBindings.findChildViewById(rootView, id);
      if (toAccountText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; until this point the root's type has not been
      // checked.
      return new SuccessfulTransferFragmentBinding((LinearLayout) rootView, finishButton,
          gotoPlayButton, transferAmountText, fromAccountText, toAccountText);
    }
    // Converts the failing id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
