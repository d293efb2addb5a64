/*
 * View binding for item_game_live, whose root is a CardView holding a ConstraintLayout found by
 * cl_game, an ImageView found by iv_game_icon and a TextView found by tv_game_name. bind checks
 * the three ids in that order and stops at the first one that is absent, throwing
 * NullPointerException with that id's resource name. inflate builds the tree detached and then
 * adds it to the parent only when asked.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemGameLiveBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  public ItemGameLiveBinding(@NonNull CardView rootView, @NonNull ConstraintLayout gameLayout,
      @NonNull ImageView gameIcon, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still supplies layout parameters even though the view is not attached here.
    View root = inflater.inflate(R.layout.item_game_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLiveBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the child not found. For
    // example, if cl_game and iv_game_icon resolve but tv_game_name does not, the message names
    // tv_game_name.
    missingId: {
      id = R.id.cl_game;
      ConstraintLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemGameLiveBinding((CardView) rootView, gameLayout, gameIcon, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
