/*
 * Wraps a bank row layout whose LinearLayout root holds an image icon and a text item, giving
 * typed references to those views. inflate builds the item_deposit_bank layout and hands the
 * result to bind. bind looks up each required child by id, and if any is absent it throws with
 * that id's resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;

public final class ItemDepositBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView tvItem;

  public ItemDepositBankBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imgIcon,
      @NonNull LinearLayout containerLayout, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.containerLayout = containerLayout;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means the returned binding wraps
    // the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_deposit_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositBankBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves the id of the view
    // that was not found.
    missingId: {
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // No lookup happens here: the container is the root itself, cast to LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemDepositBankBinding((LinearLayout) rootView, imgIcon, containerLayout, tvItem);
    }
    // Turns the numeric id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
