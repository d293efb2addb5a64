/*
 * Binds the remark edit form: a LinearLayout root with a title bar, three EditTexts and three
 * TextViews, all held as final fields. Either inflate overload produces the view tree and passes
 * it to bind. bind resolves every required child by ID in a fixed order and builds the binding
 * only when all seven are found. After that the instance does no work of its own; it only keeps
 * references that the caller reads from its fields.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class SnsFriendRemarkEditFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mobileNumLengthCountView;

  @NonNull
  public final EditText mobileNumView;

  @NonNull
  public final TextView moreDescLengthCountView;

  @NonNull
  public final EditText moreDescView;

  @NonNull
  public final TextView remarkLengthCountView;

  @NonNull
  public final EditText remarkView;

  @NonNull
  public final CustomeTitleBar titleBar;

  /**
   * Stores the given views without checking them; bind is the path that confirms each one is
   * non-null before calling this constructor.
   */
  public SnsFriendRemarkEditFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView snsFriendRemarkEditFormMobileNumLengthCountView,
      @NonNull EditText snsFriendRemarkEditFormMobileNumView,
      @NonNull TextView snsFriendRemarkEditFormMoreDescLengthCountView,
      @NonNull EditText snsFriendRemarkEditFormMoreDescView,
      @NonNull TextView snsFriendRemarkEditFormRemarkLengthCountView,
      @NonNull EditText snsFriendRemarkEditFormRemarkView,
      @NonNull CustomeTitleBar snsFriendRemarkEditFormTitleBar) {
    this.rootView = rootView;
    this.mobileNumLengthCountView = snsFriendRemarkEditFormMobileNumLengthCountView;
    this.mobileNumView = snsFriendRemarkEditFormMobileNumView;
    this.moreDescLengthCountView = snsFriendRemarkEditFormMoreDescLengthCountView;
    this.moreDescView = snsFriendRemarkEditFormMoreDescView;
    this.remarkLengthCountView = snsFriendRemarkEditFormRemarkLengthCountView;
    this.remarkView = snsFriendRemarkEditFormRemarkView;
    this.titleBar = snsFriendRemarkEditFormTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsFriendRemarkEditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsFriendRemarkEditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, because attachToRoot is false; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.sns_friend_remark_edit_form, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsFriendRemarkEditFormBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID still held in id.
    int id;
    missingId: {
      // Each lookup searches only under rootView and yields null when the ID is absent, and the
      // first null ends the search. So only one missing view is reported even when several are
      // gone: if the mobile number EditText and the title bar are both missing, the error names
      // the mobile number view's ID.
      id = R.id.sns_friend_remark_edit_form_mobileNumLengthCountView;
      TextView snsFriendRemarkEditFormMobileNumLengthCountView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRemarkEditFormMobileNumLengthCountView == null) {
        break missingId;
      }

      id = R.id.sns_friend_remark_edit_form_mobileNumView;
      EditText snsFriendRemarkEditFormMobileNumView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRemarkEditFormMobileNumView == null) {
        break missingId;
      }

      id = R.id.sns_friend_remark_edit_form_moreDescLengthCountView;
      TextView snsFriendRemarkEditFormMoreDescLengthCountView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRemarkEditFormMoreDescLengthCountView == null) {
        break missingId;
      }

      id = R.id.sns_friend_remark_edit_form_moreDescView;
      EditText snsFriendRemarkEditFormMoreDescView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRemarkEditFormMoreDescView == null) {
        break missingId;
      }

      id = R.id.sns_friend_remark_edit_form_remarkLengthCountView;
      TextView snsFriendRemarkEditFormRemarkLengthCountView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRemarkEditFormRemarkLengthCountView == null) {
        break missingId;
      }

      id = R.id.sns_friend_remark_edit_form_remarkView;
      EditText snsFriendRemarkEditFormRemarkView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRemarkEditFormRemarkView == null) {
        break missingId;
      }

      id = R.id.sns_friend_remark_edit_form_titleBar;
      CustomeTitleBar snsFriendRemarkEditFormTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRemarkEditFormTitleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a view tree with another root type throws
      // ClassCastException, and only after all seven lookups have succeeded.
      return new SnsFriendRemarkEditFormBinding((LinearLayout) rootView,
          snsFriendRemarkEditFormMobileNumLengthCountView, snsFriendRemarkEditFormMobileNumView,
          snsFriendRemarkEditFormMoreDescLengthCountView, snsFriendRemarkEditFormMoreDescView,
          snsFriendRemarkEditFormRemarkLengthCountView, snsFriendRemarkEditFormRemarkView,
          snsFriendRemarkEditFormTitleBar);
    }
    // getResourceName returns the full package:type/entry form, so for a missing title bar the
    // message ends in ":id/sns_friend_remark_edit_form_titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
