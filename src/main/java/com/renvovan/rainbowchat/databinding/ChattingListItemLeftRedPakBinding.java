/*
 * Wraps the chatting_list_item_left_red_pak layout so callers get its thirteen child views as
 * typed final fields. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each child by id, including a CustomFlowLayout from the app's widgt package, and then
 * calls the constructor with the root cast to LinearLayout. Construction through bind succeeds
 * only when every child is present and of the declared type. Otherwise a NullPointerException
 * naming the first missing id, or a ClassCastException, ends the call. The instance stores nothing
 * but these references.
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

public final class ChattingListItemLeftRedPakBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView evChatcontentDescRedPakState;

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

  /**
   * Declared as CustomFlowLayout, so the layout must use that class, or a subclass, under
   * red_pak_log_box.
   */
  @NonNull
  public final CustomFlowLayout redPakLogBox;

  @NonNull
  public final TextView redPakPoolTv;

  @NonNull
  public final TextView tvRegPakMoney;

  /**
   * Takes the root plus thirteen children in the order bind passes them and stores them unchecked.
   * Callers other than bind must keep the argument order right, since many neighbouring parameters
   * share a type.
   */
  public ChattingListItemLeftRedPakBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evChatcontentDescRedPakState,
      @NonNull ImageView evRedPakState, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llRedPakBg, @NonNull TextView mvAppletTag,
      @NonNull TextView mvChatcontent, @NonNull LinearLayout mvChatcontentMainLayout,
      @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
      @NonNull FrameLayout mvUserheadLayout, @NonNull CustomFlowLayout redPakLogBox,
      @NonNull TextView redPakPoolTv, @NonNull TextView tvRegPakMoney) {
    this.rootView = rootView;
    this.evChatcontentDescRedPakState = evChatcontentDescRedPakState;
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
    return rootView;
  }

  @NonNull
  public static ChattingListItemLeftRedPakBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached and has no layout params from a parent; adding it
    // anywhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftRedPakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root is always what inflate returns and can be passed
    // straight to bind. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.chatting_list_item_left_red_pak, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftRedPakBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This is the first of thirteen lookups. When several children are absent, this fixed order
      // decides which single id the error reports.
      id = R.id.ev_chatcontent_desc_red_pak_state;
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
      // If the view under red_pak_log_box is some other ViewGroup, this assignment throws
      // ClassCastException, not the missing-view error below.
      CustomFlowLayout redPakLogBox = ViewBindings.findChildViewById(rootView, id);
      if (redPakLogBox == null) {
        break missingId;
      }

      id = R.id.red_pak_pool_tv;
      TextView redPakPoolTv = ViewBindings.findChildViewById(rootView, id);
      if (redPakPoolTv == null) {
        break missingId;
      }

      // tv_reg_pak_money is checked last, so it can appear in the error only when the twelve
      // earlier lookups all succeeded.
      id = R.id.tv_reg_pak_money;
      TextView tvRegPakMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRegPakMoney == null) {
        break missingId;
      }

      // The thirteen children are found before this cast is tried, so a root that is not a
      // LinearLayout still fails here with ClassCastException.
      return new ChattingListItemLeftRedPakBinding((LinearLayout) rootView,
          evChatcontentDescRedPakState, evRedPakState, llItem,
          llRedPakBg, mvAppletTag, mvChatcontent, mvChatcontentMainLayout, mvSendtime2020,
          mvUserhead, mvUserheadLayout, redPakLogBox, redPakPoolTv, tvRegPakMoney);
    }
    // id keeps the value from the lookup that broke out. A missing red_pak_pool_tv, for example,
    // yields a message ending in ":id/red_pak_pool_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
