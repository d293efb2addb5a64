/*
 * Binds the right-side private-chat list item layout to typed fields. The root is a LinearLayout
 * with seventeen required children. These are the same ones as the left-side item plus
 * mv_chat_send_faild, mv_chat_send_is_read, mv_chat_send_is_read_state and mv_username. Both
 * inflate overloads end in bind. bind resolves each ID in turn and builds one immutable instance,
 * or throws as soon as an ID is not found.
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
import com.renvovan.rainbowchat.widgt.CustomFlowLayout;

/**
 * Holds final view references that are assigned once in the constructor; one instance belongs to
 * one inflated item view.
 */
public final class PrivateChattingListItemRightRedPakBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chatcontentDescRedPakState;

  @NonNull
  public final ImageView evRedPakState;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llRedPakBg;

  @NonNull
  public final TextView mvAppletTag;

  @NonNull
  public final ImageView mvChatSendFaild;

  @NonNull
  public final ImageView mvChatSendIsRead;

  @NonNull
  public final TextView mvChatSendIsReadState;

  @NonNull
  public final TextView mvChatcontent;

  @NonNull
  public final LinearLayout mvChatcontentMainLayout;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final ImageView mvUserhead;

  @NonNull
  public final FrameLayout mvUserheadLayout;

  @NonNull
  public final TextView mvUsername;

  @NonNull
  public final CustomFlowLayout redPakLogBox;

  @NonNull
  public final TextView redPakPoolTv;

  @NonNull
  public final TextView tvRegPakMoney;

  /**
   * Callers other than bind must pass non-null views for every parameter, in this exact order; the
   * order differs from field declaration order only in naming, not position.
   */
  public PrivateChattingListItemRightRedPakBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evChatcontentDescRedPakState, @NonNull ImageView evRedPakState,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llRedPakBg, @NonNull TextView mvAppletTag,
      @NonNull ImageView mvChatSendFaild, @NonNull ImageView mvChatSendIsRead,
      @NonNull TextView mvChatSendIsReadState, @NonNull TextView mvChatcontent,
      @NonNull LinearLayout mvChatcontentMainLayout, @NonNull TextView mvSendtime2020,
      @NonNull ImageView mvUserhead, @NonNull FrameLayout mvUserheadLayout,
      @NonNull TextView mvUsername, @NonNull CustomFlowLayout redPakLogBox,
      @NonNull TextView redPakPoolTv, @NonNull TextView tvRegPakMoney) {
    this.rootView = rootView;
    // The field is named without the "ev" prefix found on both its parameter and its resource ID,
    // ev_chatcontent_desc_red_pak_state.
    this.chatcontentDescRedPakState = evChatcontentDescRedPakState;
    this.evRedPakState = evRedPakState;
    this.llItem = llItem;
    this.llRedPakBg = llRedPakBg;
    this.mvAppletTag = mvAppletTag;
    // These three send-state views and mvUsername at 298 exist only in this right-side binding, so
    // code shared with the left-side binding cannot reach them through a common type.
    this.mvChatSendFaild = mvChatSendFaild;
    this.mvChatSendIsRead = mvChatSendIsRead;
    this.mvChatSendIsReadState = mvChatSendIsReadState;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.mvUsername = mvUsername;
    this.redPakLogBox = redPakLogBox;
    this.redPakPoolTv = redPakPoolTv;
    this.tvRegPakMoney = tvRegPakMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, which is the top view of the inflated item
    // layout.
    return rootView;
  }

  @NonNull
  public static PrivateChattingListItemRightRedPakBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML are not resolved; set layout
    // params when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateChattingListItemRightRedPakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is left to the addView below so that
    // this call returns the item root, not the parent, for bind to use.
    View root = inflater.inflate(R.layout.private_chatting_list_item_right_red_pak, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChattingListItemRightRedPakBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Completing this labeled block means every view was found; any miss breaks out to the code
    // after it.
    missingId: {
      id = R.id.ev_chatcontent_desc_red_pak_state;
      // IDs are checked in this order and the first miss ends the search; with both
      // mv_chat_send_faild and mv_username absent, the message names mv_chat_send_faild because it
      // is checked first.
      TextView evChatcontentDescRedPakState = ViewBindings.findChildViewById(rootView, id);
      if (evChatcontentDescRedPakState == null) {
        break missingId;
      }

      id = R.id.ev_red_pak_state;
      ImageView evRedPakState = ViewBindings.findChildViewById(rootView, id);
      if (evRedPakState == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_red_pak_bg;
      LinearLayout llRedPakBg = ViewBindings.findChildViewById(rootView, id);
      if (llRedPakBg == null) {
        break missingId;
      }

      id = R.id.mv_applet_tag;
      TextView mvAppletTag = ViewBindings.findChildViewById(rootView, id);
      if (mvAppletTag == null) {
        break missingId;
      }

      id = R.id.mv_chat_send_faild;
      ImageView mvChatSendFaild = ViewBindings.findChildViewById(rootView, id);
      if (mvChatSendFaild == null) {
        break missingId;
      }

      id = R.id.mv_chat_send_is_read;
      ImageView mvChatSendIsRead = ViewBindings.findChildViewById(rootView, id);
      if (mvChatSendIsRead == null) {
        break missingId;
      }

      id = R.id.mv_chat_send_is_read_state;
      TextView mvChatSendIsReadState = ViewBindings.findChildViewById(rootView, id);
      if (mvChatSendIsReadState == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent;
      TextView mvChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (mvChatcontent == null) {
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

      id = R.id.mv_username;
      // Every lookup, including this one, is required; a layout variant that omits any of these
      // views cannot be bound by this class.
      TextView mvUsername = ViewBindings.findChildViewById(rootView, id);
      if (mvUsername == null) {
        break missingId;
      }

      id = R.id.red_pak_log_box;
      CustomFlowLayout redPakLogBox = ViewBindings.findChildViewById(rootView, id);
      if (redPakLogBox == null) {
        break missingId;
      }

      id = R.id.red_pak_pool_tv;
      TextView redPakPoolTv = ViewBindings.findChildViewById(rootView, id);
      if (redPakPoolTv == null) {
        break missingId;
      }

      id = R.id.tv_reg_pak_money;
      TextView tvRegPakMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRegPakMoney == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after all seventeen
      // lookups have already succeeded.
      return new PrivateChattingListItemRightRedPakBinding((LinearLayout) rootView,
          evChatcontentDescRedPakState, evRedPakState, llItem, llRedPakBg, mvAppletTag,
          mvChatSendFaild, mvChatSendIsRead, mvChatSendIsReadState, mvChatcontent,
          mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout, mvUsername,
          redPakLogBox, redPakPoolTv, tvRegPakMoney);
    }
    // Only a break reaches here, so id holds the ID that failed. For example, a missing
    // mv_username yields "Missing required view with ID: com.renvovan.rainbowchat:id/mv_username".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, not as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
