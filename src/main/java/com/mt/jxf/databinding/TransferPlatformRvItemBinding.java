/*
 * Inflates the transfer_platform_rv_item layout, or wraps a view already inflated from it, and
 * holds its LinearLayout root, two TextViews and two ImageViews. bind looks the children up by id
 * in a fixed order and throws naming the first absent one. The root fills two fields, rootView and
 * gamePlatformRvItemRootCl, so a holder built by bind has both pointing to the same view.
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

import com.mt.jxf.R;

public final class TransferPlatformRvItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gamePlatformRvItemBalanceTv;

  @NonNull
  public final TextView gamePlatformRvItemPlatformTv;

  /**
   * bind assigns the root here without any lookup, so this field's id is never the one reported as
   * missing, and it refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout gamePlatformRvItemRootCl;

  @NonNull
  public final ImageView ivPlatformHint;

  @NonNull
  public final ImageView ivRefresh;

  public TransferPlatformRvItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gamePlatformRvItemBalanceTv,
      @NonNull TextView gamePlatformRvItemPlatformTv,
      @NonNull LinearLayout gamePlatformRvItemRootCl, @NonNull ImageView ivPlatformHint,
      @NonNull ImageView ivRefresh) {
    this.rootView = rootView;
    this.gamePlatformRvItemBalanceTv = gamePlatformRvItemBalanceTv;
    this.gamePlatformRvItemPlatformTv = gamePlatformRvItemPlatformTv;
    this.gamePlatformRvItemRootCl = gamePlatformRvItemRootCl;
    this.ivPlatformHint = ivPlatformHint;
    this.ivRefresh = ivRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferPlatformRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferPlatformRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root instead of parent; attachToParent true requires
    // a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.transfer_platform_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferPlatformRvItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.game_platform_rv_item_balance_tv;
      TextView gamePlatformRvItemBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformRvItemBalanceTv == null) {
        break missingId;
      }

      id = R.id.game_platform_rv_item_platform_tv;
      TextView gamePlatformRvItemPlatformTv = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformRvItemPlatformTv == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their subtrees, so the root is
      // taken by a cast instead; this cast runs before the image lookups, so a wrong root type
      // fails with ClassCastException first.
      LinearLayout gamePlatformRvItemRootCl = (LinearLayout) rootView;

      id = R.id.ivPlatformHint;
      ImageView ivPlatformHint = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformHint == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      return new TransferPlatformRvItemBinding((LinearLayout) rootView, gamePlatformRvItemBalanceTv,
          gamePlatformRvItemPlatformTv, gamePlatformRvItemRootCl, ivPlatformHint, ivRefresh);
    }
    // Example: if ivPlatformHint and ivRefresh are both missing, id still holds
    // R.id.ivPlatformHint, so only that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
