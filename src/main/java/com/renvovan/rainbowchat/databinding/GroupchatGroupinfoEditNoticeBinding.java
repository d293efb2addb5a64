/*
 * Gives typed access to the views of the group-notice edit layout. Those views are a hint frame,
 * the last editor's avatar, name and time, the panel holding them, the notice edit field and one
 * more text view. Both inflate overloads funnel into bind, which resolves six child ids in a fixed
 * order. It then either builds the binding or throws a NullPointerException naming the first id it
 * could not find. noticeLayout and rootView refer to the same root view, and each bind call
 * repeats every lookup, since nothing is kept between calls.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class GroupchatGroupinfoEditNoticeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; noticeLayout holds this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout hintFrame;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final ImageView lastEditAvatar;

  @NonNull
  public final TextView lastEditName;

  @NonNull
  public final TextView lastEditTime;

  @NonNull
  public final LinearLayout updateUserInfoLayout;

  @NonNull
  public final EditText noticeEdit;

  @NonNull
  public final TextView defaultTextView;

  public GroupchatGroupinfoEditNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout hintFrame, @NonNull LinearLayout noticeLayout,
      @NonNull ImageView lastEditAvatar, @NonNull TextView lastEditName,
      @NonNull TextView lastEditTime, @NonNull LinearLayout updateUserInfoLayout,
      @NonNull EditText noticeEdit, @NonNull TextView defaultTextView) {
    this.rootView = rootView;
    this.hintFrame = hintFrame;
    this.noticeLayout = noticeLayout;
    this.lastEditAvatar = lastEditAvatar;
    this.lastEditName = lastEditName;
    this.lastEditTime = lastEditTime;
    this.updateUserInfoLayout = updateUserInfoLayout;
    this.noticeEdit = noticeEdit;
    this.defaultTextView = defaultTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupinfoEditNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root keeps no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupinfoEditNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; because attachToRoot is false, the
    // inflater returns the layout root itself, and the addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.groupchat_groupinfo_edit_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupinfoEditNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id in id before searching and breaks out on null, so after the block
    // id names the first missing view. For example, if the hint frame is found but the avatar is
    // not, id holds the lastEditAvatarView id and the later lookups never run.
    missingId: {
      id = R.id.groupchat_groupinfo_edit_hintView;
      FrameLayout hintFrame = ViewBindings.findChildViewById(rootView, id);
      if (hintFrame == null) {
        break missingId;
      }

      // This is not a lookup: the root itself serves as noticeLayout, and this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout noticeLayoutView = (LinearLayout) rootView;

      id = R.id.groupchat_groupinfo_edit_notice_lastEditAvatarView;
      ImageView lastEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lastEditAvatar == null) {
        break missingId;
      }

      id = R.id.groupchat_groupinfo_edit_notice_lastEditNameView;
      TextView lastEditName = ViewBindings.findChildViewById(rootView, id);
      if (lastEditName == null) {
        break missingId;
      }

      id = R.id.groupchat_groupinfo_edit_notice_lastEditTimeView;
      TextView lastEditTime = ViewBindings.findChildViewById(rootView, id);
      if (lastEditTime == null) {
        break missingId;
      }

      id = R.id.groupchat_groupinfo_edit_notice_updateUserInfo_LL;
      LinearLayout updateUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.groupchat_groupinfo_edit_noticeView;
      EditText noticeEdit = ViewBindings.findChildViewById(rootView, id);
      if (noticeEdit == null) {
        break missingId;
      }

      // This id is required like the others, so a layout without it fails the whole bind even
      // though every earlier view was found.
      id = R.id.textView1;
      TextView defaultTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextView == null) {
        break missingId;
      }

      return new GroupchatGroupinfoEditNoticeBinding((LinearLayout) rootView, hintFrame,
          noticeLayoutView, lastEditAvatar, lastEditName, lastEditTime, updateUserInfoLayout,
          noticeEdit, defaultTextView);
    }
    // Only a break reaches this point; the failing id's full resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
