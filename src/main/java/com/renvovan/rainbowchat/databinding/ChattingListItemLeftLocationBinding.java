/*
 * Exposes the views of the chatting_list_item_left_location layout as typed final fields. Both
 * inflate overloads inflate the layout and finish in bind, which looks up nine children and builds
 * the object from them and the root. A lookup that returns null ends bind with an exception that
 * names that child's id. Several ids are shared with the other list-item bindings but are declared
 * here with different types, so a binding works only with its own layout. Apart from the stored
 * views there is no state, and no call order matters after construction.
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

public final class ChattingListItemLeftLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView evChatcontentDescForLocation;

  @NonNull
  public final ImageView evChatcontentPreviewimgForLocation;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Unlike the image binding, mv_chatcontent is a TextView here. The same id in a different layout
   * can carry a different view type.
   */
  @NonNull
  public final TextView mvChatcontent;

  /**
   * Here this container is a LinearLayout rather than the FrameLayout used under the same id in
   * the image binding.
   */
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

  /**
   * Copies each argument into its field; nothing here rejects null or checks that the views share
   * the root.
   */
  public ChattingListItemLeftLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evChatcontentDescForLocation,
      @NonNull ImageView evChatcontentPreviewimgForLocation, @NonNull LinearLayout llItem,
      @NonNull TextView mvChatcontent, @NonNull LinearLayout mvChatcontentMainLayout,
      @NonNull TextView mvSendtime2020, @NonNull ImageView mvUserhead,
      @NonNull FrameLayout mvUserheadLayout, @NonNull TextView mvUsername) {
    this.rootView = rootView;
    this.evChatcontentDescForLocation = evChatcontentDescForLocation;
    this.evChatcontentPreviewimgForLocation = evChatcontentPreviewimgForLocation;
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
  public static ChattingListItemLeftLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without layout params from any container; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can derive layout params for the root. Attaching it is
    // done by hand below, which keeps both paths running through bind.
    View root = inflater.inflate(R.layout.chatting_list_item_left_location, parent, false);
    // parent is @Nullable, but this branch calls addView on it, so a null parent together with
    // true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftLocationBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. An absent
      // ev_chatcontent_desc_forLocation is therefore reported before any later absent view.
      id = R.id.ev_chatcontent_desc_forLocation;
      TextView evChatcontentDescForLocation = ViewBindings.findChildViewById(rootView, id);
      if (evChatcontentDescForLocation == null) {
        break missingId;
      }

      id = R.id.ev_chatcontent_previewimg_forLocation;
      ImageView evChatcontentPreviewimgForLocation = ViewBindings.findChildViewById(rootView, id);
      if (evChatcontentPreviewimgForLocation == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent;
      // Declared as TextView, so if this layout ever had an ImageView under mv_chatcontent, the
      // assignment would throw ClassCastException rather than breaking out.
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

      // The root is cast to LinearLayout here, so the layout's top element must be one or
      // ClassCastException follows.
      return new ChattingListItemLeftLocationBinding((LinearLayout) rootView,
          evChatcontentDescForLocation, evChatcontentPreviewimgForLocation, llItem, mvChatcontent,
          mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout, mvUsername);
    }
    // id still holds the last id assigned before the break. If only mv_userhead_layout is missing,
    // the message ends in ":id/mv_userhead_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
