/*
 * Holds typed references to the views of the item_home_slot_machine layout: a CardView root, the
 * game container, an RTP group, the icon and four text views. inflate builds the view tree, adds
 * it to the parent only on request, and passes it to bind. bind resolves seven children by id in a
 * fixed order and throws on the first one it cannot find. A returned binding therefore never holds
 * a null view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemHomeSlotMachineBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clGame;

  /**
   * A ConstraintLayout Group, which applies its own visibility to every view it references.
   */
  @NonNull
  public final Group gRtp;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvRtp;

  @NonNull
  public final TextView tvRtpFlag;

  /**
   * Takes the views as given with no checking; bind is the path that verifies each one exists.
   */
  public ItemHomeSlotMachineBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clGame,
      @NonNull Group gRtp, @NonNull ImageView ivGameIcon, @NonNull TextView tvGameName,
      @NonNull TextView tvPlatform, @NonNull TextView tvRtp, @NonNull TextView tvRtpFlag) {
    this.rootView = rootView;
    this.clGame = clGame;
    this.gRtp = gRtp;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvPlatform = tvPlatform;
    this.tvRtp = tvRtp;
    this.tvRtpFlag = tvRtpFlag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSlotMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSlotMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters even though attach is false here. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_slot_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSlotMachineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is cl_game, g_rtp, iv_game_icon, tv_game_name, tv_platform, tv_rtp, tv_rtp_flag.
    // If tv_platform and tv_rtp are both missing, the fifth lookup breaks first, so the message
    // names only tv_platform.
    missingId: {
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

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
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

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ItemHomeSlotMachineBinding((CardView) rootView, clGame, gRtp, ivGameIcon,
          tvGameName, tvPlatform, tvRtp, tvRtpFlag);
    }
    // Turns the id of the first missing view into its resource name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
