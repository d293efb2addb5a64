/*
 * View binding for item_game_platform: a ConstraintLayout root with a RoundImageView, an ImageView
 * and two TextViews. bind casts the root, then looks up iv_game_icon, iv_online_count,
 * tv_game_name and tv_online_count in that order. It throws NullPointerException naming the first
 * id it cannot find. inflate builds the tree detached and adds it to the parent only when
 * attachToParent is true.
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

import com.mt.jxf.R;
import com.norvonor.sport.ui.widget.RoundImageView;

public final class ItemGamePlatformBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed a second time under this name without any lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ImageView onlineCountIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView onlineCountLabel;

  public ItemGamePlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RoundImageView gameIcon,
      @NonNull ImageView onlineCountIcon, @NonNull TextView gameName,
      @NonNull TextView onlineCountLabel) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.gameIcon = gameIcon;
    this.onlineCountIcon = onlineCountIcon;
    this.gameName = gameName;
    this.onlineCountLabel = onlineCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is the root itself, not a child lookup, so it cannot be missing; a root of
      // another type throws ClassCastException before any id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_game_icon;
      // findChildViewById searches below the root for the id; a null result jumps out with id set
      // to the id just tried.
      RoundImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.iv_online_count;
      ImageView onlineCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView onlineCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountLabel == null) {
        break missingId;
      }

      // rootView and rootLayout both receive the same view.
      return new ItemGamePlatformBinding((ConstraintLayout) rootView, rootLayout, gameIcon,
          onlineCountIcon, gameName, onlineCountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
