/*
 * Wraps a chess game platform item whose root is a CardView. inflate builds the tree detached,
 * adds it to the parent only when asked, then bind finds three required children: the game
 * ConstraintLayout, its icon and its name text. A missing child makes bind throw with that view's
 * resource name. Unlike the other rows, this one keeps no second reference to the root.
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

public final class ItemChessGamePlatformBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  public ItemChessGamePlatformBinding(@NonNull CardView root, @NonNull ConstraintLayout clGame,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGameName) {
    this.root = root;
    this.clGame = clGame;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemChessGamePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChessGamePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach forced off, the CardView root itself comes back and goes to bind; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chess_game_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChessGamePlatformBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // Each lookup that comes back null breaks out here, and the last id assigned is the one named
    // in the error; a missing icon is reported before a missing name.
    missingId: {
      id = R.id.cl_game;
      ConstraintLayout clGame = ViewBindings.findChildViewById(rootView, id);
      if (clGame == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup has passed; a root of another class
      // throws ClassCastException.
      return new ItemChessGamePlatformBinding((CardView) rootView, clGame, ivGameIcon, tvGameName);
    }
    // getResourceName turns the failing id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
