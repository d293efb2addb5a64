/*
 * Gives typed access to the views of the chatting_list_item_left_applet layout. It has a
 * LinearLayout root with ten children: five TextViews, two ImageViews, two LinearLayouts and one
 * FrameLayout. Both inflate overloads create the root and end in bind. bind finds the ten children
 * by id in a fixed order and builds the instance only when all are present. The constructor stores
 * each reference in a final field.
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

public final class ChattingListItemLeftAppletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView evChatcontentDescForContact;

  @NonNull
  public final ImageView evChatcontentHeadiconForApplet;

  @NonNull
  public final LinearLayout llItem;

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
  public final TextView textTimeSmall2;

  /**
   * Parameter order matches the lookup order in bind, which is where the shown code calls this
   * constructor.
   */
  public ChattingListItemLeftAppletBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evChatcontentDescForContact,
      @NonNull ImageView evChatcontentHeadiconForApplet, @NonNull LinearLayout llItem,
      @NonNull TextView mvAppletTag, @NonNull TextView mvChatcontent,
      @NonNull LinearLayout mvChatcontentMainLayout, @NonNull TextView mvSendtime2020,
      @NonNull ImageView mvUserhead, @NonNull FrameLayout mvUserheadLayout,
      @NonNull TextView textTimeSmall2) {
    this.rootView = rootView;
    this.evChatcontentDescForContact = evChatcontentDescForContact;
    this.evChatcontentHeadiconForApplet = evChatcontentHeadiconForApplet;
    this.llItem = llItem;
    this.mvAppletTag = mvAppletTag;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.textTimeSmall2 = textTimeSmall2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object bind received and cast to LinearLayout, which is the same root the
    // inflater produced.
    return rootView;
  }

  @NonNull
  public static ChattingListItemLeftAppletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is created detached with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params
    // here. The add happens below through addView.
    View root = inflater.inflate(R.layout.chatting_list_item_left_applet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftAppletBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed check breaks out with id still holding the id just tried. For example, a root
    // with every child except text_time_small_2 passes nine lookups and breaks on the tenth, and
    // the message names text_time_small_2.
    missingId: {
      id = R.id.ev_chatcontent_desc_forContact;
      // The generic result is cast to TextView here, so a child with this id of an incompatible
      // class throws ClassCastException.
      TextView evChatcontentDescForContact = ViewBindings.findChildViewById(rootView, id);
      if (evChatcontentDescForContact == null) {
        break missingId;
      }

      id = R.id.ev_chatcontent_headicon_forApplet;
      ImageView evChatcontentHeadiconForApplet = ViewBindings.findChildViewById(rootView, id);
      if (evChatcontentHeadiconForApplet == null) {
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
      // This child must be a FrameLayout even though the root and llItem are LinearLayouts. The
      // declared type is checked separately for each lookup.
      FrameLayout mvUserheadLayout = ViewBindings.findChildViewById(rootView, id);
      if (mvUserheadLayout == null) {
        break missingId;
      }

      id = R.id.text_time_small_2;
      TextView textTimeSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSmall2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException even
      // though all ten children were found.
      return new ChattingListItemLeftAppletBinding((LinearLayout) rootView,
          evChatcontentDescForContact, evChatcontentHeadiconForApplet, llItem, mvAppletTag,
          mvChatcontent, mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout,
          textTimeSmall2);
    }
    // Converts the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
