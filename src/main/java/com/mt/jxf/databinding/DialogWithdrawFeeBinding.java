/*
 * Holds direct references to the withdrawal-fee dialog's root RelativeLayout, its fee RecyclerView
 * and its close TextView, each looked up once by id. Both inflate methods inflate the
 * dialog_withdraw_fee layout and hand the root to bind. bind builds the holder or throws, naming
 * the first id it could not find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class DialogWithdrawFeeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView feeList;

  @NonNull
  public final TextView tvClose;

  public DialogWithdrawFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView feeList, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.feeList = feeList;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout root itself. The view is added to parent
    // only afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdraw_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawFeeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing id, so the message below
    // names exactly that view.
    missingId: {
      id = R.id.fee_list;
      RecyclerView feeList = ViewBindings.findChildViewById(rootView, id);
      if (feeList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout.
      return new DialogWithdrawFeeBinding((RelativeLayout) rootView, feeList, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
