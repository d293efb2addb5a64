/*
 * Binds the outgoing video call screen to a typed holder. The screen is a RelativeLayout root with
 * one end control, a nickname and a hint TextView, an avatar and a top ImageView, and toolbar and
 * bar containers. bind checks nine children by id in a fixed order and throws, naming the first
 * missing id. Otherwise it hands them to the constructor, which stores them under shorter names.
 * outCall is the root cast to RelativeLayout, so it always refers to the same object as rootView.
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

public final class VideoCallOutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout endButton;

  /**
   * Taken from the root by a cast, not found by id, so it equals rootView.
   */
  @NonNull
  public final RelativeLayout outCall;

  @NonNull
  public final TextView friendNickName;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout toolbarContent;

  @NonNull
  public final LinearLayout voipBar;

  @NonNull
  public final LinearLayout voipOutcallBar;

  @NonNull
  public final ImageView avatarView;

  /**
   * Parameters map to renamed fields, for example imageView2 to topImage, the end button id to
   * endButton and voipcall_avatarView to avatarView. Several share LinearLayout or TextView, so
   * transposed arguments compile and bind the wrong views.
   */
  public VideoCallOutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull RelativeLayout outCall, @NonNull LinearLayout toolbar,
      @NonNull LinearLayout toolbarContent, @NonNull LinearLayout videoCallOutEndBtn,
      @NonNull TextView videoCallOutFriendNickNameView, @NonNull TextView videoCallOutHintView,
      @NonNull LinearLayout voipBar, @NonNull LinearLayout voipOutcallBar,
      @NonNull ImageView voipcallAvatarView) {
    this.rootView = rootView;
    this.endButton = videoCallOutEndBtn;
    this.outCall = outCall;
    this.friendNickName = videoCallOutFriendNickNameView;
    this.hintView = videoCallOutHintView;
    this.topImage = imageView2;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.voipBar = voipBar;
    this.voipOutcallBar = voipOutcallBar;
    this.avatarView = voipcallAvatarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.video_call_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallOutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // imageView2 is checked first, so a layout missing several ids reports imageView2.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, but only after
      // imageView2 has been found.
      RelativeLayout outCall = (RelativeLayout) rootView;

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      LinearLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Unlike the incoming call binding, there is no accept or reject pair here. The single end
      // control is the only button-like child required.
      id = R.id.video_call_out_endBtn;
      LinearLayout videoCallOutEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallOutEndBtn == null) {
        break missingId;
      }

      id = R.id.video_call_out_friendNickNameView;
      TextView videoCallOutFriendNickNameView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallOutFriendNickNameView == null) {
        break missingId;
      }

      id = R.id.video_call_out_hintView;
      TextView videoCallOutHintView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallOutHintView == null) {
        break missingId;
      }

      id = R.id.voip_bar;
      LinearLayout voipBar = ViewBindings.findChildViewById(rootView, id);
      if (voipBar == null) {
        break missingId;
      }

      // voip_outcall_bar takes the place of the incoming screen's voip_incall_bar; voip_bar is
      // required as well.
      id = R.id.voip_outcall_bar;
      LinearLayout voipOutcallBar = ViewBindings.findChildViewById(rootView, id);
      if (voipOutcallBar == null) {
        break missingId;
      }

      id = R.id.voipcall_avatarView;
      ImageView voipcallAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (voipcallAvatarView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order: root, top image, outCall,
      // toolbars, end button, texts, bars and avatar.
      return new VideoCallOutBinding((RelativeLayout) rootView, imageView2, outCall, toolbar,
          toolbarContent, videoCallOutEndBtn, videoCallOutFriendNickNameView, videoCallOutHintView,
          voipBar, voipOutcallBar, voipcallAvatarView);
    }
    // The exception names the first id in lookup order that could not be found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
