/*
 * Binds the views of the chatting_list_item_multi_graphic_text_left layout to typed final fields,
 * so callers reach each child without looking it up again. Both inflate overloads build the view
 * tree and pass its root to bind. bind can also wrap a tree that was inflated elsewhere. bind
 * finds each required child by id, in a fixed order, and then calls the constructor. Every field
 * is set once there and never changes afterwards.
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

import com.google.android.flexbox.FlexboxLayout;
import com.renvovan.rainbowchat.R;

public final class ChattingListItemMultiGraphicTextLeftBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind fills it by casting the view it
   * was given, so it is the same object the caller passed in.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView mvChatcontent;

  @NonNull
  public final FlexboxLayout mvChatcontentMainLayout;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final ImageView mvUserhead;

  @NonNull
  public final FrameLayout mvUserheadLayout;

  @NonNull
  public final TextView textTimeSmall2;

  @NonNull
  public final TextView textTimeSmall4;

  /**
   * Stores the given views as they are and checks nothing about them. Callers that skip bind must
   * make sure the views come from one tree.
   */
  public ChattingListItemMultiGraphicTextLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView mvChatcontent,
      @NonNull FlexboxLayout mvChatcontentMainLayout, @NonNull TextView mvSendtime2020,
      @NonNull ImageView mvUserhead, @NonNull FrameLayout mvUserheadLayout,
      @NonNull TextView textTimeSmall2, @NonNull TextView textTimeSmall4) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.textTimeSmall2 = textTimeSmall2;
    this.textTimeSmall4 = textTimeSmall4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemMultiGraphicTextLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the new root gets no layout params from any
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemMultiGraphicTextLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attachment
    // is always false here and is done by addView below when asked. Because of that, the inflater
    // returns the layout's own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.chatting_list_item_multi_graphic_text_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemMultiGraphicTextLeftBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the child that was
    // not found.
    int id;
    // Lookups run top to bottom, and the first null result leaves the block. The later ones are
    // skipped, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent;
      TextView mvChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (mvChatcontent == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent_main_layout;
      FlexboxLayout mvChatcontentMainLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.text_time_small_4;
      TextView textTimeSmall4 = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSmall4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. That check happens
      // only after all eight children have been found.
      return new ChattingListItemMultiGraphicTextLeftBinding((LinearLayout) rootView, llItem,
          mvChatcontent, mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout,
          textTimeSmall2, textTimeSmall4);
    }
    // getResourceName turns the numeric id into its full resource name. If mv_userhead was
    // missing, for example, the message ends with id/mv_userhead and points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
