/*
 * Binds the friend request processing form: a LinearLayout root with a title bar, an inner
 * LinearLayout, an ImageView, three TextViews and two Buttons, all exposed as final fields.
 * inflate creates the tree from the layout resource and passes it to bind. bind finds each of the
 * eight children by ID in order and constructs the binding only if none is missing. Callers either
 * use inflate or call bind on a tree they already have; the binding holds only references and
 * keeps no other state.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class SnsFriendRequestProcessFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike rootView, this is a separate child that bind finds by ID under the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout personInfoLayout;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final TextView bzView;

  @NonNull
  public final ImageView faceView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final CustomeTitleBar titleBar;

  @NonNull
  public final TextView uidAndMailView;

  /**
   * Three TextView parameters and two Button parameters share a type, so swapping them in a call
   * still compiles but binds the wrong view to a field; bind passes them in declaration order.
   */
  public SnsFriendRequestProcessFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout snsFriendRequestPersonInfoLL,
      @NonNull Button snsFriendRequestProcessFormAgreeBtn,
      @NonNull TextView snsFriendRequestProcessFormBzView,
      @NonNull ImageView snsFriendRequestProcessFormFaceView,
      @NonNull TextView snsFriendRequestProcessFormNicknameView,
      @NonNull Button snsFriendRequestProcessFormRejectBtn,
      @NonNull CustomeTitleBar snsFriendRequestProcessFormTitleBar,
      @NonNull TextView snsFriendRequestProcessFormUidAndMailView) {
    this.rootView = rootView;
    this.personInfoLayout = snsFriendRequestPersonInfoLL;
    this.agreeButton = snsFriendRequestProcessFormAgreeBtn;
    this.bzView = snsFriendRequestProcessFormBzView;
    this.faceView = snsFriendRequestProcessFormFaceView;
    this.nicknameView = snsFriendRequestProcessFormNicknameView;
    this.rejectButton = snsFriendRequestProcessFormRejectBtn;
    this.titleBar = snsFriendRequestProcessFormTitleBar;
    this.uidAndMailView = snsFriendRequestProcessFormUidAndMailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsFriendRequestProcessFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsFriendRequestProcessFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root here; attaching is done separately
    // below, so the view is added at most once.
    View root = inflater.inflate(R.layout.sns_friend_request_process_form, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsFriendRequestProcessFormBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID still held in id.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and the first missing ID breaks
      // out of the block. If the reject button and the title bar are both absent, only the reject
      // button's ID is reported.
      id = R.id.sns_friend_request_person_info_LL;
      LinearLayout snsFriendRequestPersonInfoLL = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRequestPersonInfoLL == null) {
        break missingId;
      }

      id = R.id.sns_friend_request_process_form_agreeBtn;
      Button snsFriendRequestProcessFormAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRequestProcessFormAgreeBtn == null) {
        break missingId;
      }

      id = R.id.sns_friend_request_process_form_bzView;
      TextView snsFriendRequestProcessFormBzView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRequestProcessFormBzView == null) {
        break missingId;
      }

      id = R.id.sns_friend_request_process_form_faceView;
      ImageView snsFriendRequestProcessFormFaceView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRequestProcessFormFaceView == null) {
        break missingId;
      }

      id = R.id.sns_friend_request_process_form_nicknameView;
      TextView snsFriendRequestProcessFormNicknameView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRequestProcessFormNicknameView == null) {
        break missingId;
      }

      id = R.id.sns_friend_request_process_form_rejectBtn;
      Button snsFriendRequestProcessFormRejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRequestProcessFormRejectBtn == null) {
        break missingId;
      }

      id = R.id.sns_friend_request_process_form_titleBar;
      CustomeTitleBar snsFriendRequestProcessFormTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRequestProcessFormTitleBar == null) {
        break missingId;
      }

      id = R.id.sns_friend_request_process_form_uidAndMailView;
      TextView snsFriendRequestProcessFormUidAndMailView = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRequestProcessFormUidAndMailView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all
      // eight children were found.
      return new SnsFriendRequestProcessFormBinding((LinearLayout) rootView,
          snsFriendRequestPersonInfoLL, snsFriendRequestProcessFormAgreeBtn,
          snsFriendRequestProcessFormBzView, snsFriendRequestProcessFormFaceView,
          snsFriendRequestProcessFormNicknameView, snsFriendRequestProcessFormRejectBtn,
          snsFriendRequestProcessFormTitleBar, snsFriendRequestProcessFormUidAndMailView);
    }
    // For a missing agree button, the message is the prefix followed by a resource name ending in
    // ":id/sns_friend_request_process_form_agreeBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
