/*
 * Binds the chatting_list_item_left_image layout to a set of typed fields, one per child view that
 * the code looks up. Both inflate overloads create the view tree and then go through bind. bind
 * looks up nine children, including a progress bar from com.renvovan.progress, and hands them with
 * the root to the constructor. Any missing child makes bind throw instead of returning a partly
 * filled object. After construction the fields never change, and nothing else is stored.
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

import com.renvovan.progress.CustomProgressBar;
import com.renvovan.rainbowchat.R;

public final class ChattingListItemLeftImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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
  public final CustomProgressBar pBar1;

  @NonNull
  public final TextView textTimeSmall2;

  @NonNull
  public final TextView tvProgress;

  /**
   * Assigns the ten references without validating them; only the instances returned by bind are
   * known to hold real views from one inflated tree.
   */
  public ChattingListItemLeftImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull ImageView mvChatcontent,
      @NonNull FrameLayout mvChatcontentMainLayout, @NonNull TextView mvSendtime2020,
      @NonNull ImageView mvUserhead, @NonNull FrameLayout mvUserheadLayout,
      @NonNull CustomProgressBar pBar1, @NonNull TextView textTimeSmall2, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.pBar1 = pBar1;
    this.textTimeSmall2 = textTimeSmall2;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container. A
    // caller that puts it into a list or group supplies those later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here even when the caller asks to attach, because adding to
    // parent happens separately just below. The parent argument only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.chatting_list_item_left_image, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftImageBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // ll_item is checked first, so it is the id named in the error whenever it is absent,
      // whatever else is missing.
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

      id = R.id.p_bar1;
      // The view under p_bar1 must be a CustomProgressBar or a subclass of it. A plain progress
      // bar or any other type throws ClassCastException at this assignment.
      CustomProgressBar pBar1 = ViewBindings.findChildViewById(rootView, id);
      if (pBar1 == null) {
        break missingId;
      }

      id = R.id.text_time_small_2;
      TextView textTimeSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSmall2 == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ChattingListItemLeftImageBinding((LinearLayout) rootView, llItem, mvChatcontent,
          mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout, pBar1,
          textTimeSmall2, tvProgress);
    }
    // Since tv_progress is looked up last, it is named here only when the other eight children
    // were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
