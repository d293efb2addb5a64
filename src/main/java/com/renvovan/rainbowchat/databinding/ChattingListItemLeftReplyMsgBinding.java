/*
 * Binds the chatting_list_item_left_reply_msg layout to typed fields: the LinearLayout root plus
 * thirteen child views that callers can use directly instead of searching by id. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up every required id in a
 * fixed order. It either returns an instance with all fields set or throws an exception naming the
 * first id it could not find. All fields are final, so a binding always points at the views it was
 * built from.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingListItemLeftReplyMsgBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the inflated root to LinearLayout, so the layout's root
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivReplyImg;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llMsgBox;

  @NonNull
  public final LinearLayout llReplySrc;

  @NonNull
  public final LinearLayout mvChatcontentMainLayout;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final ImageView mvUserhead;

  @NonNull
  public final FrameLayout mvUserheadLayout;

  @NonNull
  public final TextView textTimeSmall1;

  @NonNull
  public final TextView textTimeSmall2;

  @NonNull
  public final TextView tvReplayName;

  @NonNull
  public final TextView tvReplaySrcContent;

  @NonNull
  public final TextView tvReplyContent;

  /**
   * Stores each reference as given and checks none of them; bind is the path that guarantees every
   * argument is non-null before calling this.
   */
  public ChattingListItemLeftReplyMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReplyImg, @NonNull LinearLayout llItem, @NonNull LinearLayout llMsgBox,
      @NonNull LinearLayout llReplySrc, @NonNull LinearLayout mvChatcontentMainLayout,
      @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
      @NonNull FrameLayout mvUserheadLayout, @NonNull TextView textTimeSmall1,
      @NonNull TextView textTimeSmall2, @NonNull TextView tvReplayName,
      @NonNull TextView tvReplaySrcContent, @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.ivReplyImg = ivReplyImg;
    this.llItem = llItem;
    this.llMsgBox = llMsgBox;
    this.llReplySrc = llReplySrc;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.textTimeSmall1 = textTimeSmall1;
    this.textTimeSmall2 = textTimeSmall2;
    this.tvReplayName = tvReplayName;
    this.tvReplaySrcContent = tvReplaySrcContent;
    this.tvReplyContent = tvReplyContent;
  }

  /**
   * Implements ViewBinding by returning the same root passed to the constructor; this is the view
   * a caller adds to a container or hands to a list row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the returned root has no
   * LayoutParams taken from a container.
   */
  @NonNull
  public static ChattingListItemLeftReplyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftReplyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams that suit
    // the parent's type while leaving the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.chatting_list_item_left_reply_msg, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate goes through bind, so a layout that lacks a required id fails here, at
    // creation.
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftReplyMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Each lookup sets id before searching, so at a break id still holds the view that was
      // absent; for example, if iv_reply_img exists but ll_item does not, id is R.id.ll_item and
      // that name is reported.
      id = R.id.iv_reply_img;
      ImageView ivReplyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImg == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_msg_box;
      LinearLayout llMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (llMsgBox == null) {
        break missingId;
      }

      id = R.id.ll_reply_src;
      LinearLayout llReplySrc = ViewBindings.findChildViewById(rootView, id);
      if (llReplySrc == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent_main_layout;
      LinearLayout mvChatcontentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mvChatcontentMainLayout == null) {
        break missingId;
      }

      id = R.id.mv_sendtime2020;
      TextView mvSendtime2020 = ViewBindings.findChildViewById(rootView, id);
      if (mvSendtime2020 == null) {
        break missingId;
      }

      id = R.id.mv_userhead;
      ImageView mvUserhead = ViewBindings.findChildViewById(rootView, id);
      if (mvUserhead == null) {
        break missingId;
      }

      id = R.id.mv_userhead_layout;
      FrameLayout mvUserheadLayout = ViewBindings.findChildViewById(rootView, id);
      if (mvUserheadLayout == null) {
        break missingId;
      }

      id = R.id.text_time_small_1;
      TextView textTimeSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSmall1 == null) {
        break missingId;
      }

      id = R.id.text_time_small_2;
      TextView textTimeSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSmall2 == null) {
        break missingId;
      }

      id = R.id.tv_replay_name;
      TextView tvReplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayName == null) {
        break missingId;
      }

      id = R.id.tv_replay_src_content;
      TextView tvReplaySrcContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaySrcContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ChattingListItemLeftReplyMsgBinding((LinearLayout) rootView, ivReplyImg, llItem,
          llMsgBox, llReplySrc, mvChatcontentMainLayout, mvSendtime2020, mvUserhead,
          mvUserheadLayout, textTimeSmall1, textTimeSmall2, tvReplayName, tvReplaySrcContent,
          tvReplyContent);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, such as a
    // name ending in id/ll_item, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a binding with a null field from ever being returned; the check runs
    // once, when bind is called, and is not repeated later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
