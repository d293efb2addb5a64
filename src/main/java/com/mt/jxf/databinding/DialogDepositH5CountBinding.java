/*
 * Holds references to the H5 deposit countdown dialog's RelativeLayout root, its CountDownView and
 * a go TextView. inflate inflates dialog_deposit_h5_count and attaches it to the parent only when
 * asked. bind then finds the two children by id and either returns the binding or throws an
 * exception that names the missing id.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.CountDownView;

public final class DialogDepositH5CountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final TextView goTv;

  public DialogDepositH5CountBinding(@NonNull RelativeLayout rootView,
      @NonNull CountDownView countDownView, @NonNull TextView goTv) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.goTv = goTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositH5CountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositH5CountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated with false and added by hand, the root returned is the inflated
    // view. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_deposit_h5_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositH5CountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The countdown view is looked up first, so if both children are missing the message names
      // cdv.
      id = R.id.cdv;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView goTv = ViewBindings.findChildViewById(rootView, id);
      if (goTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new DialogDepositH5CountBinding((RelativeLayout) rootView, countDownView, goTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
