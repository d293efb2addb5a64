/*
 * Holds a text view, a SimpleDraweeView and an ImageView from the deposit_choose_bank_item layout,
 * under a LinearLayout root. Both inflate overloads create the view tree and pass it to bind. bind
 * resolves each child by id and throws an exception naming the first one that is absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;

/**
 * A view binding class for the view {@code deposit_choose_bank_item.xml}.
 */
public final class DepositChooseBankItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final SimpleDraweeView bankSdv;

  @NonNull
  public final ImageView checkedIv;

  public DepositChooseBankItemBinding(@NonNull LinearLayout root, @NonNull TextView bankNameTv,
      @NonNull SimpleDraweeView bankSdv, @NonNull ImageView checkedIv) {
    this.root = root;
    this.bankNameTv = bankNameTv;
    this.bankSdv = bankSdv;
    this.checkedIv = checkedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DepositChooseBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositChooseBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.deposit_choose_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositChooseBankItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.deposit_choose_bank_item_bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.deposit_choose_bank_item_bank_sdv;
      SimpleDraweeView bankSdv = ViewBindings.findChildViewById(rootView, id);
      if (bankSdv == null) {
        break missingId;
      }

      id = R.id.deposit_choose_bank_item_checked_iv;
      ImageView checkedIv = ViewBindings.findChildViewById(rootView, id);
      if (checkedIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind only fits the root of this
      // layout.
      return new DepositChooseBankItemBinding((LinearLayout) rootView, bankNameTv, bankSdv,
          checkedIv);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
