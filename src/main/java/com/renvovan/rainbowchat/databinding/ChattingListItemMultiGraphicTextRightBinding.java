/*
 * Binds the views of the chatting_list_item_multi_graphic_text_right layout to typed final fields.
 * Both inflate overloads create the view tree and hand its root to bind. bind looks up ten
 * required children by id, one after another, and passes them together with the cast root to the
 * constructor. If any child is absent, no object is built and the name of the first missing id is
 * thrown instead. Fields are assigned once and stay fixed.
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

public final class ChattingListItemMultiGraphicTextRightBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Besides the children shared with the left-side layout, this binding requires the two status
   * images mv_chat_send_faild and mv_chat_send_is_read. A layout that lacks either of them fails
   * in bind.
   */
  @NonNull
  public final ImageView mvChatSendFaild;

  @NonNull
  public final ImageView mvChatSendIsRead;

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
   * Assigns the eleven views without checks. Views passed here directly, rather than through bind,
   * are not tested for null or for belonging to one tree.
   */
  public ChattingListItemMultiGraphicTextRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull ImageView mvChatSendFaild,
      @NonNull ImageView mvChatSendIsRead, @NonNull TextView mvChatcontent,
      @NonNull FlexboxLayout mvChatcontentMainLayout, @NonNull TextView mvSendtime2020,
      @NonNull ImageView mvUserhead, @NonNull FrameLayout mvUserheadLayout,
      @NonNull TextView textTimeSmall2, @NonNull TextView textTimeSmall4) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.mvChatSendFaild = mvChatSendFaild;
    this.mvChatSendIsRead = mvChatSendIsRead;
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
  public static ChattingListItemMultiGraphicTextRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params. The caller must add it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemMultiGraphicTextRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself, so it returns the layout's root and never the parent.
    // The parent only shapes the layout params. When attachToParent is true, addView then attaches
    // the root explicitly before binding.
    View root = inflater.inflate(R.layout.chatting_list_item_multi_graphic_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemMultiGraphicTextRightBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the exit below it holds the id whose lookup returned
    // null.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. For example, if
    // mv_chat_send_is_read is missing, the remaining eight lookups are never tried.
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

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is some other view type.
      return new ChattingListItemMultiGraphicTextRightBinding((LinearLayout) rootView, llItem,
          mvChatSendFaild, mvChatSendIsRead, mvChatcontent, mvChatcontentMainLayout,
          mvSendtime2020, mvUserhead, mvUserheadLayout, textTimeSmall2, textTimeSmall4);
    }
    // Converts the failed id into its full resource name for the message. Ids that were never
    // tried are not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
