/*
 * Binds item_promo_custom_tab, a linear-layout root holding a relative-layout item and a tab title
 * text. bind requires both children by id and throws a NullPointerException naming the first one
 * absent; the inflate overloads inflate the layout and then delegate to bind.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemPromoCustomTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvTabTitle;

  public ItemPromoCustomTabBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_promo_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCustomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rl_item is checked before tv_tab_title, so if both are missing the error names rl_item.
      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the binding
      // is built.
      return new ItemPromoCustomTabBinding((LinearLayout) rootView, rlItem, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
