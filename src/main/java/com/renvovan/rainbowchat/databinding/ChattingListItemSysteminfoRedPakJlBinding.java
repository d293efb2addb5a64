/*
 * Holds direct references to the root and twelve child views of the
 * chatting_list_item_systeminfo_red_pak_jl layout, so a chat row can be filled without repeated
 * lookups. Either inflate method builds the view tree and passes its root to bind. bind resolves
 * every child by id in a fixed order and passes them all to the constructor. bind can also be
 * called on a row view inflated elsewhere. Every field is final, so an instance never changes
 * after construction, and getRoot returns the outer LinearLayout.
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

public final class ChattingListItemSysteminfoRedPakJlBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the given root to LinearLayout, so a layout whose top
   * view is another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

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
  public final TextView textTimeSmall1;

  @NonNull
  public final TextView textTimeSmall2;

  /**
   * Stores the given views as they are and checks nothing itself; only bind guarantees that each
   * view was found in the same tree.
   */
  public ChattingListItemSysteminfoRedPakJlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull ImageView mvChatSendFaild,
      @NonNull ImageView mvChatSendIsRead, @NonNull TextView mvChatSendIsReadState,
      @NonNull TextView mvChatcontent, @NonNull LinearLayout mvChatcontentMainLayout,
      @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
      @NonNull FrameLayout mvUserheadLayout, @NonNull TextView mvUsername,
      @NonNull TextView textTimeSmall1, @NonNull TextView textTimeSmall2) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.mvChatSendFaild = mvChatSendFaild;
    this.mvChatSendIsRead = mvChatSendIsRead;
    this.mvChatSendIsReadState = mvChatSendIsReadState;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.mvUsername = mvUsername;
    this.textTimeSmall1 = textTimeSmall1;
    this.textTimeSmall2 = textTimeSmall2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemSysteminfoRedPakJlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemSysteminfoRedPakJlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is always left to the check below, so bind sees the same detached tree either way.
    View root = inflater.inflate(R.layout.chatting_list_item_systeminfo_red_pak_jl, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemSysteminfoRedPakJlBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Any break leaves the block with id still holding the id that was being looked up, and skips
    // the return. For example, if ll_item is found but mv_chat_send_faild is not, control jumps to
    // the throw with id = R.id.mv_chat_send_faild, and none of the ten later lookups run.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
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
      TextView mvUsername = ViewBindings.findChildViewById(rootView, id);
      if (mvUsername == null) {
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

      // Reached only when all twelve lookups returned non-null views. The root cast happens last,
      // after every child was found.
      return new ChattingListItemSysteminfoRedPakJlBinding((LinearLayout) rootView, llItem,
          mvChatSendFaild, mvChatSendIsRead, mvChatSendIsReadState, mvChatcontent,
          mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout, mvUsername,
          textTimeSmall1, textTimeSmall2);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, which keeps the @NonNull promise on
    // every field: no binding is ever built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
