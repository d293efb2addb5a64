/*
 * Gives typed access to the views of the chatting_list_item_left_bak layout. It has a LinearLayout
 * root with thirteen children: seven TextViews, three ImageViews, two LinearLayouts and one
 * FrameLayout. Callers either call inflate, which creates the root and passes it to bind, or call
 * bind on a root they already have. bind checks each child id in turn and returns a fully
 * populated instance or throws. When built through bind, every field is final and non-null.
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

public final class ChattingListItemLeftBakBinding implements ViewBinding {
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

  @NonNull
  public final TextView textTimeSmall3;

  /**
   * Arguments are stored as given. Their order follows the ids looked up in bind, from ll_item to
   * text_time_small_3.
   */
  public ChattingListItemLeftBakBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull ImageView mvChatSendFaild, @NonNull ImageView mvChatSendIsRead,
      @NonNull TextView mvChatSendIsReadState, @NonNull TextView mvChatcontent,
      @NonNull LinearLayout mvChatcontentMainLayout, @NonNull TextView mvSendtime2020,
      @NonNull ImageView mvUserhead, @NonNull FrameLayout mvUserheadLayout,
      @NonNull TextView mvUsername, @NonNull TextView textTimeSmall1,
      @NonNull TextView textTimeSmall2, @NonNull TextView textTimeSmall3) {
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
    this.textTimeSmall3 = textTimeSmall3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ChattingListItemLeftBakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView below, so
    // attachToParent alone decides it.
    View root = inflater.inflate(R.layout.chatting_list_item_left_bak, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches addView on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftBakBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id unchanged, so the message names exactly
    // that view. For example, if mv_chat_send_is_read is missing, ll_item and mv_chat_send_faild
    // are found, the third check breaks, and later ids are never checked.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mv_chat_send_faild;
      // findChildViewById returns a generic type, so the cast to ImageView happens on assignment.
      // A view with the same id but another class throws ClassCastException.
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

      id = R.id.text_time_small_3;
      TextView textTimeSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSmall3 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. Casting the root requires a LinearLayout,
      // or ClassCastException is thrown.
      return new ChattingListItemLeftBakBinding((LinearLayout) rootView, llItem, mvChatSendFaild,
          mvChatSendIsRead, mvChatSendIsReadState, mvChatcontent, mvChatcontentMainLayout,
          mvSendtime2020, mvUserhead, mvUserheadLayout, mvUsername, textTimeSmall1,
          textTimeSmall2, textTimeSmall3);
    }
    // The name in package:type/entry form makes the message readable. For a missing
    // text_time_small_3 it ends with id/text_time_small_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding when a child is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
