/*
 * Wraps one inflated chat-list item layout in a holder whose public final fields point straight at
 * its LinearLayout root and thirteen required child views. Both inflate overloads build the tree
 * from R.layout.chatting_list_item_right_video_card and pass it to bind. bind finds every child by
 * id and hands all of them to the constructor. Callers may also call bind on a tree they inflated
 * themselves. The fields are final, so a holder stays tied to the one tree it was built from.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvovan.rainbowchat.R;

public final class ChattingListItemRightVideoCardBinding implements ViewBinding {
  /**
   * Root of the item tree; bind casts the passed view to LinearLayout, so a layout with any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * The view at iv_video_small must be the makeramen RoundedImageView class; otherwise the generic
   * lookup result fails its cast when bind assigns it.
   */
  @NonNull
  public final RoundedImageView ivVideoSmall;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView mvAppletTag;

  @NonNull
  public final ImageView mvChatSendFaild;

  @NonNull
  public final ImageView mvChatSendIsRead;

  @NonNull
  public final TextView mvChatSendIsReadState;

  @NonNull
  public final LinearLayout mvChatcontentMainLayout;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final ImageView mvUserhead;

  @NonNull
  public final FrameLayout mvUserheadLayout;

  @NonNull
  public final TextView textTimeSmall2;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Stores the views as given and checks none of them; only bind makes sure each one was found, so
   * building the holder directly leaves that to the caller.
   */
  public ChattingListItemRightVideoCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull RoundedImageView ivVideoSmall,
      @NonNull LinearLayout llItem, @NonNull TextView mvAppletTag,
      @NonNull ImageView mvChatSendFaild, @NonNull ImageView mvChatSendIsRead,
      @NonNull TextView mvChatSendIsReadState, @NonNull LinearLayout mvChatcontentMainLayout,
      @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
      @NonNull FrameLayout mvUserheadLayout, @NonNull TextView textTimeSmall2,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoSmall = ivVideoSmall;
    this.llItem = llItem;
    this.mvAppletTag = mvAppletTag;
    this.mvChatSendFaild = mvChatSendFaild;
    this.mvChatSendIsRead = mvChatSendIsRead;
    this.mvChatSendIsReadState = mvChatSendIsReadState;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.textTimeSmall2 = textTimeSmall2;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's XML layout parameters are not applied and the view
   * is attached nowhere.
   */
  @NonNull
  public static ChattingListItemRightVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater make layout params for the root from the parent while
   * attaching stays off; addView then attaches on request, so parent must be non-null whenever
   * attachToParent is true or addView throws NullPointerException.
   */
  @NonNull
  public static ChattingListItemRightVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatting_list_item_right_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemRightVideoCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends in a NullPointerException.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code while id still
    // holds the id that failed; e.g. if iv_video_cover and iv_video_small are found but ll_item is
    // not, the break runs with id equal to R.id.ll_item.
    missingId: {
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_small;
      RoundedImageView ivVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSmall == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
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

      id = R.id.text_time_small_2;
      TextView textTimeSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSmall2 == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new ChattingListItemRightVideoCardBinding((LinearLayout) rootView, ivVideoCover,
          ivVideoSmall, llItem, mvAppletTag, mvChatSendFaild, mvChatSendIsRead,
          mvChatSendIsReadState, mvChatcontentMainLayout, mvSendtime2020, mvUserhead,
          mvUserheadLayout, textTimeSmall2, tvVideoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
