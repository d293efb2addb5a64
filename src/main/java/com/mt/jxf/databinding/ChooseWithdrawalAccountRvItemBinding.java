/*
 * Binds a list row layout with a ConstraintLayout root and five required children found by id: a
 * Fresco SimpleDraweeView, three TextViews and an ImageView. inflate creates the row detached,
 * optionally adds it to the parent, and hands it to bind. bind resolves the children in a fixed
 * order and either returns a binding with every field set or throws, naming the first child it
 * could not find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;

public final class ChooseWithdrawalAccountRvItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView bankLogo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView limitStatus;

  public ChooseWithdrawalAccountRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView bankLogo, @NonNull TextView description, @NonNull TextView name,
      @NonNull ImageView selectedIcon, @NonNull TextView limitStatus) {
    this.rootView = rootView;
    this.bankLogo = bankLogo;
    this.description = description;
    this.name = name;
    this.selectedIcon = selectedIcon;
    this.limitStatus = limitStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseWithdrawalAccountRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseWithdrawalAccountRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_withdrawal_account_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseWithdrawalAccountRvItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id just tried,
    // so the code after the block reports exactly that view. For example, if the logo and
    // description are found but the name view is absent, the message names
    // choose_withdrawal_account_name_tv and the later ids are never checked.
    missingId: {
      id = R.id.choose_withdrawal_account_bank_logo_sdv;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, returns null when nothing matches, and casts the result to the declared type.
      SimpleDraweeView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_account_desc_tv;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_account_name_tv;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.choose_withdrawal_account_selected_icon_iv;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.withdrawal_limit_status;
      TextView limitStatus = ViewBindings.findChildViewById(rootView, id);
      if (limitStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ChooseWithdrawalAccountRvItemBinding((ConstraintLayout) rootView, bankLogo,
          description, name, selectedIcon, limitStatus);
    }
    // The numeric id is turned into its package:type/name resource name for the message; this runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
