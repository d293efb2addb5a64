/*
 * Binds the chatting_list_item_left_voice layout to typed fields: the LinearLayout root and ten
 * views under it, including an ImageView, a ProgressBar and several text views. Both inflate
 * methods create the tree and pass its root to bind. bind looks up each required id in a fixed
 * order and either returns a complete instance or throws an exception naming the first missing id.
 * Because the fields are final and public, callers reach the views directly after a single
 * successful bind.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ChattingListItemLeftVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView evChatcontentPlayStatusForVoice;

  /**
   * bind assigns the lookup result to ProgressBar, so the layout must declare a ProgressBar or
   * subclass under ev_chatcontent_Progress, or a ClassCastException is thrown.
   */
  @NonNull
  public final ProgressBar evChatcontentProgress;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView mvChatcontent;

  /**
   * A FrameLayout in this layout; the typed assignment in bind fails with ClassCastException if
   * the layout declares another view class for this id.
   */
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

  @NonNull
  public final TextView textTimeSmall2;

  /**
   * Assigns every reference unchecked; non-null values are only guaranteed when the instance comes
   * from bind.
   */
  public ChattingListItemLeftVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView evChatcontentPlayStatusForVoice,
      @NonNull ProgressBar evChatcontentProgress, @NonNull LinearLayout llItem,
      @NonNull TextView mvChatcontent, @NonNull FrameLayout mvChatcontentMainLayout,
      @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
      @NonNull FrameLayout mvUserheadLayout, @NonNull TextView mvUsername,
      @NonNull TextView textTimeSmall2) {
    this.rootView = rootView;
    this.evChatcontentPlayStatusForVoice = evChatcontentPlayStatusForVoice;
    this.evChatcontentProgress = evChatcontentProgress;
    this.llItem = llItem;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.mvUsername = mvUsername;
    this.textTimeSmall2 = textTimeSmall2;
  }

  /**
   * Returns the root given to the constructor; this is the view to attach to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemLeftVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is created detached with no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater builds LayoutParams suited to it, while false keeps the
    // root detached until addView.
    View root = inflater.inflate(R.layout.chatting_list_item_left_voice, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is invoked on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup, so whichever search first returns null leaves its id in
      // place when the block exits; if mv_username is the first missing view, the exception names
      // mv_username even if later ids are missing too.
      id = R.id.ev_chatcontent_playStatus_for_voice;
      ImageView evChatcontentPlayStatusForVoice = ViewBindings.findChildViewById(rootView, id);
      if (evChatcontentPlayStatusForVoice == null) {
        break missingId;
      }

      id = R.id.ev_chatcontent_Progress;
      ProgressBar evChatcontentProgress = ViewBindings.findChildViewById(rootView, id);
      if (evChatcontentProgress == null) {
        break missingId;
      }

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

      id = R.id.text_time_small_2;
      TextView textTimeSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSmall2 == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the cast requires the layout's root element to
      // be a LinearLayout.
      return new ChattingListItemLeftVoiceBinding((LinearLayout) rootView,
          evChatcontentPlayStatusForVoice, evChatcontentProgress, llItem, mvChatcontent,
          mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout, mvUsername,
          textTimeSmall2);
    }
    // getResourceName maps the numeric id back to its package:type/entry string so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is thrown at bind time, no binding with a null field is ever returned
    // to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
