/*
 * Holds a slot-machine game card's views: the card root, a content container, an RTP group, a
 * collect button, an icon and three text views. inflate loads item_game_slot_machine and hands the
 * root to bind, which looks up each child by id. If any child is absent, bind throws an exception
 * that names the missing resource instead of returning a partial binding.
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

public final class ItemGameSlotMachineBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout gameContainer;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to all the views it references.
   */
  @NonNull
  public final Group rtpGroup;

  @NonNull
  public final ImageButton collectButton;

  @NonNull
  public final ImageView gameIconIv;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView rtpTv;

  @NonNull
  public final TextView rtpFlagTv;

  public ItemGameSlotMachineBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout gameContainer, @NonNull Group rtpGroup,
      @NonNull ImageButton collectButton, @NonNull ImageView gameIconIv,
      @NonNull TextView gameNameTv, @NonNull TextView rtpTv, @NonNull TextView rtpFlagTv) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.rtpGroup = rtpGroup;
    this.collectButton = collectButton;
    this.gameIconIv = gameIconIv;
    this.gameNameTv = gameNameTv;
    this.rtpTv = rtpTv;
    this.rtpFlagTv = rtpFlagTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSlotMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSlotMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets bind run on the card root itself.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_game_slot_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSlotMachineBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first missing view stops the block.
      id = R.id.cl_game;
      ConstraintLayout clGame = ViewBindings.findChildViewById(rootView, id);
      if (clGame == null) {
        break missingId;
      }

      id = R.id.g_rtp;
      Group gRtp = ViewBindings.findChildViewById(rootView, id);
      if (gRtp == null) {
        break missingId;
      }

      id = R.id.ib_collect;
      ImageButton ibCollect = ViewBindings.findChildViewById(rootView, id);
      if (ibCollect == null) {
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

      id = R.id.tv_rtp;
      TextView tvRtp = ViewBindings.findChildViewById(rootView, id);
      if (tvRtp == null) {
        break missingId;
      }

      id = R.id.tv_rtp_flag;
      TextView tvRtpFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRtpFlag == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a view of any other type throws a
      // ClassCastException here.
      return new ItemGameSlotMachineBinding((CardView) rootView, clGame, gRtp, ibCollect, ivGameIcon,
          tvGameName, tvRtp, tvRtpFlag);
    }
    // The id is turned into its resource name for the message, and the failure is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
