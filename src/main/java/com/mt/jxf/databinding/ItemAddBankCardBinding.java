/*
 * Gives typed access to the add-bank-card list item, a LinearLayout root (exposed again as
 * container) holding the tv_add_bank text view. inflate builds the layout and passes it to bind,
 * which resolves the text view or throws a NullPointerException naming the missing id.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemAddBankCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvAddBank;

  public ItemAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvAddBank) {
    this.rootView = rootView;
    this.container = container;
    this.tvAddBank = tvAddBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a manual addView after inflation, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.item_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBankCardBinding bind(@NonNull View rootView) {
    // container and rootView are the same LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Breaking out of this block skips the return and reaches the error path, where the resource
    // name of the failed id is built into the message.
    missingId: {
      id = R.id.tv_add_bank;
      TextView tvAddBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBank == null) {
        break missingId;
      }

      return new ItemAddBankCardBinding((LinearLayout) rootView, container, tvAddBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
