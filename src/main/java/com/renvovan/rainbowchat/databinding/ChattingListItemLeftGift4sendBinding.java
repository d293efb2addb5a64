/*
 * Gives typed access to the views of the chatting_list_item_left_gift4send layout, so callers read
 * each child through a final field instead of looking up ids themselves. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds nine children by id, casts the root to
 * LinearLayout and passes everything to the constructor. When a lookup fails, bind throws and no
 * instance is made, so an object from bind holds a view in every field. Besides these references
 * the class keeps no state, and its fields can be read in any order.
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

public final class ChattingListItemLeftGift4sendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView evChatcontentGiftRotateEfectView;

  @NonNull
  public final TextView evChatcontentPrice4sendgift;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView mvChatcontent;

  @NonNull
  public final FrameLayout mvChatcontentMainLayout;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final ImageView mvUserhead;

  @NonNull
  public final FrameLayout mvUserheadLayout;

  @NonNull
  public final TextView mvUsername;

  public ChattingListItemLeftGift4sendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView evChatcontentGiftRotateEfectView,
      @NonNull TextView evChatcontentPrice4sendgift, @NonNull LinearLayout llItem,
      @NonNull ImageView mvChatcontent, @NonNull FrameLayout mvChatcontentMainLayout,
      @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
      @NonNull FrameLayout mvUserheadLayout, @NonNull TextView mvUsername) {
    this.rootView = rootView;
    this.evChatcontentGiftRotateEfectView = evChatcontentGiftRotateEfectView;
    this.evChatcontentPrice4sendgift = evChatcontentPrice4sendgift;
    this.llItem = llItem;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.mvUsername = mvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemLeftGift4sendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftGift4sendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating with attachToParent false lets the inflater build
    // layout params for the root from parent. Adding the root to parent is left to the next step.
    // With a null parent, as from the one-argument overload, the root gets no such params.
    View root = inflater.inflate(R.layout.chatting_list_item_left_gift4send, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftGift4sendBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several views are absent.
      // For example, if both this view and mv_username are missing, only this first one is
      // reported.
      id = R.id.ev_chatcontent_gift_rotate_efectView;
      // The generic result takes the type of the local it is assigned to. If the view with this id
      // in the layout is not an ImageView, the assignment throws ClassCastException instead of
      // breaking out.
      ImageView evChatcontentGiftRotateEfectView = ViewBindings.findChildViewById(rootView, id);
      if (evChatcontentGiftRotateEfectView == null) {
        break missingId;
      }

      id = R.id.ev_chatcontent_price_4sendgift;
      TextView evChatcontentPrice4sendgift = ViewBindings.findChildViewById(rootView, id);
      if (evChatcontentPrice4sendgift == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent;
      ImageView mvChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (mvChatcontent == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent_main_layout;
      FrameLayout mvChatcontentMainLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here, after all nine lookups have succeeded.
      return new ChattingListItemLeftGift4sendBinding((LinearLayout) rootView,
          evChatcontentGiftRotateEfectView, evChatcontentPrice4sendgift, llItem, mvChatcontent,
          mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout, mvUsername);
    }
    // Reached only through a break, so id still holds the lookup that failed. A missing
    // mv_username, for example, gives a message ending in ":id/mv_username", with the resource
    // package in front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
