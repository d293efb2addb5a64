/*
 * Binds the chatting_list_item_left_video_card layout to typed fields: the LinearLayout root and
 * ten views looked up by id under it. One of those views is a RoundedImageView from the
 * roundedimageview library, while the others are standard widgets. The inflate methods always end
 * in bind. bind checks the ids in a fixed order and either returns an instance with every field
 * set or throws an exception naming the first missing id. All fields are final and set once in the
 * constructor.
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

public final class ChattingListItemLeftVideoCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * bind assigns the lookup result to this library type, so the view with this id in the layout
   * must be a RoundedImageView or a subclass; any other widget makes the assignment throw
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivVideoSmall;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView mvAppletTag;

  /**
   * A LinearLayout here, unlike the FrameLayout used under the same id by some other item
   * bindings; bind's typed assignment depends on this layout declaring a LinearLayout for it.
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
  public final TextView textTimeSmall2;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Copies each reference into its final field without validating it; callers that skip bind take
   * on the non-null guarantee themselves.
   */
  public ChattingListItemLeftVideoCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull RoundedImageView ivVideoSmall,
      @NonNull LinearLayout llItem, @NonNull TextView mvAppletTag,
      @NonNull LinearLayout mvChatcontentMainLayout, @NonNull TextView mvSendtime2020,
      @NonNull ImageView mvUserhead, @NonNull FrameLayout mvUserheadLayout,
      @NonNull TextView textTimeSmall2, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoSmall = ivVideoSmall;
    this.llItem = llItem;
    this.mvAppletTag = mvAppletTag;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
    this.textTimeSmall2 = textTimeSmall2;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * Returns the constructor's root, which is the view a caller attaches or hands to a list row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemLeftVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, giving a detached root with no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater create parent-appropriate
    // LayoutParams; the separate addView below does the attaching.
    View root = inflater.inflate(R.layout.chatting_list_item_left_video_card, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftVideoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Each step sets id first, then searches; a null result breaks out with id still naming that
      // view, so if iv_video_cover is found but iv_video_small is not, the message names
      // iv_video_small.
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

      // Only reachable after all ten lookups succeed; casting the root requires the layout's top
      // element to be a LinearLayout.
      return new ChattingListItemLeftVideoCardBinding((LinearLayout) rootView, ivVideoCover,
          ivVideoSmall, llItem, mvAppletTag, mvChatcontentMainLayout, mvSendtime2020, mvUserhead,
          mvUserheadLayout, textTimeSmall2, tvVideoTitle);
    }
    // Resolves the numeric id into its readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no instance with a null field is ever returned from bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
