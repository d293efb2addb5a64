/*
 * Ties the left-side private-chat list item layout to typed references to its views. The root is a
 * LinearLayout holding thirteen required child views. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each child by ID and wraps them in one immutable instance.
 * If any ID is not found, bind throws an exception naming that ID, and no binding is returned.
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
 * Each instance pairs one inflated item view with final references to its children, which are set
 * once in the constructor and never reassigned.
 */
public final class PrivateChattingListItemLeftRedPakBinding implements ViewBinding {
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
  public final CustomFlowLayout redPakLogBox;

  @NonNull
  public final TextView redPakPoolTv;

  @NonNull
  public final TextView tvRegPakMoney;

  /**
   * Every argument is expected to be non-null, and bind only calls this after all thirteen lookups
   * have succeeded.
   */
  public PrivateChattingListItemLeftRedPakBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evChatcontentDescRedPakState, @NonNull ImageView evRedPakState,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llRedPakBg, @NonNull TextView mvAppletTag,
      @NonNull TextView mvChatcontent, @NonNull LinearLayout mvChatcontentMainLayout,
      @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
      @NonNull FrameLayout mvUserheadLayout, @NonNull CustomFlowLayout redPakLogBox,
      @NonNull TextView redPakPoolTv, @NonNull TextView tvRegPakMoney) {
    this.rootView = rootView;
    // The field name drops the "ev" prefix that both the parameter and the resource ID
    // ev_chatcontent_desc_red_pak_state carry, so search by the ID when tracing this view.
    this.chatcontentDescRedPakState = evChatcontentDescRedPakState;
    this.evRedPakState = evRedPakState;
    this.llItem = llItem;
    this.llRedPakBg = llRedPakBg;
    this.mvAppletTag = mvAppletTag;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.redPakLogBox = redPakLogBox;
    this.redPakPoolTv = redPakPoolTv;
    this.tvRegPakMoney = tvRegPakMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so callers such as a list adapter can use
    // it as the item view.
    return rootView;
  }

  @NonNull
  public static PrivateChattingListItemLeftRedPakBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so whoever adds this view later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateChattingListItemLeftRedPakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attach is always false here so the call
    // returns the item root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.private_chatting_list_item_left_red_pak, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so a parent
      // is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChattingListItemLeftRedPakBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, and completing the
    // block means every view was found.
    missingId: {
      id = R.id.ev_chatcontent_desc_red_pak_state;
      // Lookups run in this fixed order and stop at the first miss, so the error names only that
      // ID; if ll_item and tv_reg_pak_money were both absent, the message would name ll_item.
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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new PrivateChattingListItemLeftRedPakBinding((LinearLayout) rootView,
          evChatcontentDescRedPakState, evRedPakState, llItem, llRedPakBg, mvAppletTag,
          mvChatcontent, mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout,
          redPakLogBox, redPakPoolTv, tvRegPakMoney);
    }
    // Reached only through a break, so id names the missing view. For example, a missing ll_item
    // gives "Missing required view with ID: com.renvovan.rainbowchat:id/ll_item".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so a layout edit that removes or renames one
    // of these IDs fails when bind first runs, not at build time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
