/*
 * Binds the incoming video call screen to a typed holder. The screen is a RelativeLayout root
 * holding two LinearLayout controls, a nickname and a hint TextView, an avatar and a top
 * ImageView, and toolbar and bar containers. bind looks up ten children by id in a fixed order and
 * throws, naming the first one that is absent. Otherwise it passes them to the constructor, which
 * stores them under shorter field names. The outCall field is not a child but the root itself, so
 * it and rootView refer to the same object.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class VideoCallComeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout acceptButton;

  /**
   * Assigned by casting the root, not by an id lookup, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout outCall;

  @NonNull
  public final TextView friendNickName;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final LinearLayout rejectButton;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout toolbarContent;

  @NonNull
  public final LinearLayout voipBar;

  @NonNull
  public final LinearLayout voipIncallBar;

  @NonNull
  public final ImageView avatarView;

  /**
   * Parameters arrive roughly in id order and are mapped to fields with other names, for example
   * imageView1 to topImage, the accept button id to acceptButton and voipcall_avatarView to
   * avatarView. Many parameters share the LinearLayout type, so swapping two arguments compiles
   * and wires the wrong view to a field.
   */
  public VideoCallComeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull RelativeLayout outCall, @NonNull LinearLayout toolbar,
      @NonNull LinearLayout toolbarContent, @NonNull LinearLayout videoCallComeAcceptBtn,
      @NonNull TextView videoCallComeFriendNickNameView, @NonNull TextView videoCallComeHintView,
      @NonNull LinearLayout videoCallComeRejectBtn, @NonNull LinearLayout voipBar,
      @NonNull LinearLayout voipIncallBar, @NonNull ImageView voipcallAvatarView) {
    this.rootView = rootView;
    this.acceptButton = videoCallComeAcceptBtn;
    this.outCall = outCall;
    this.friendNickName = videoCallComeFriendNickNameView;
    this.hintView = videoCallComeHintView;
    this.rejectButton = videoCallComeRejectBtn;
    this.topImage = imageView1;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.voipBar = voipBar;
    this.voipIncallBar = voipIncallBar;
    this.avatarView = voipcallAvatarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallComeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens separately when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.video_call_come, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallComeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // imageView1 is checked first, so a layout lacking several ids reports imageView1 ahead of
      // the rest.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The cast sits after the first lookup. A root that is not a RelativeLayout still reports a
      // missing imageView1 first, and otherwise fails here with ClassCastException.
      RelativeLayout outCall = (RelativeLayout) rootView;

      id = R.id.toolbar;
      // toolbar and toolbarContent are each searched from the root. Whether one is nested in the
      // other does not matter, as long as both ids exist somewhere below the root.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      LinearLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.video_call_come_acceptBtn;
      LinearLayout videoCallComeAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallComeAcceptBtn == null) {
        break missingId;
      }

      id = R.id.video_call_come_friendNickNameView;
      TextView videoCallComeFriendNickNameView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallComeFriendNickNameView == null) {
        break missingId;
      }

      id = R.id.video_call_come_hintView;
      TextView videoCallComeHintView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallComeHintView == null) {
        break missingId;
      }

      id = R.id.video_call_come_rejectBtn;
      LinearLayout videoCallComeRejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallComeRejectBtn == null) {
        break missingId;
      }

      id = R.id.voip_bar;
      LinearLayout voipBar = ViewBindings.findChildViewById(rootView, id);
      if (voipBar == null) {
        break missingId;
      }

      // This screen requires voip_incall_bar, while the outgoing call binding requires
      // voip_outcall_bar; both share voip_bar and voipcall_avatarView.
      id = R.id.voip_incall_bar;
      LinearLayout voipIncallBar = ViewBindings.findChildViewById(rootView, id);
      if (voipIncallBar == null) {
        break missingId;
      }

      id = R.id.voipcall_avatarView;
      ImageView voipcallAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (voipcallAvatarView == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameters, not the field declarations;
      // outCall is passed the already-cast root.
      return new VideoCallComeBinding((RelativeLayout) rootView, imageView1, outCall, toolbar,
          toolbarContent, videoCallComeAcceptBtn, videoCallComeFriendNickNameView,
          videoCallComeHintView, videoCallComeRejectBtn, voipBar, voipIncallBar,
          voipcallAvatarView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
