/*
 * Wraps one inflated slot-platform card so callers reach its seven child views through typed final
 * fields instead of repeated id lookups. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing view to bind, and both paths end in bind, which resolves
 * every child once and builds the holder. The fields never change after construction, so the
 * holder stays valid for as long as the view tree it was built from.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemSlotPlatformBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clGame;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references.
   */
  @NonNull
  public final Group rtpGroup;

  @NonNull
  public final ImageButton collectButton;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView rtpText;

  @NonNull
  public final TextView rtpFlag;

  public ItemSlotPlatformBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clGame,
      @NonNull Group rtpGroup, @NonNull ImageButton collectButton, @NonNull ImageView gameIcon,
      @NonNull TextView gameName, @NonNull TextView rtpText, @NonNull TextView rtpFlag) {
    this.rootView = rootView;
    this.clGame = clGame;
    this.rtpGroup = rtpGroup;
    this.collectButton = collectButton;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.rtpText = rtpText;
    this.rtpFlag = rtpFlag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach but still receives the parent, so the root's
    // layout params come from it. Attaching is done separately below, which lets bind receive the
    // inflated root itself rather than the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_slot_platform, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotPlatformBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names exactly the view
      // that was not found.
      id = R.id.cl_game;
      ConstraintLayout clGame = ViewBindings.findChildViewById(rootView, id);
      if (clGame == null) {
        break missingId;
      }

      id = R.id.g_rtp;
      Group rtpGroup = ViewBindings.findChildViewById(rootView, id);
      if (rtpGroup == null) {
        break missingId;
      }

      id = R.id.ib_collect;
      ImageButton collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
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

      id = R.id.tv_rtp;
      TextView rtpText = ViewBindings.findChildViewById(rootView, id);
      if (rtpText == null) {
        break missingId;
      }

      id = R.id.tv_rtp_flag;
      TextView rtpFlag = ViewBindings.findChildViewById(rootView, id);
      if (rtpFlag == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast to CardView, so binding a
      // tree whose root is another type fails with ClassCastException.
      return new ItemSlotPlatformBinding((CardView) rootView, clGame, rtpGroup, collectButton,
          gameIcon, gameName, rtpText, rtpFlag);
    }
    // Converts the numeric id into its package:type/name resource name for the message, so a
    // missing iv_game_icon is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
