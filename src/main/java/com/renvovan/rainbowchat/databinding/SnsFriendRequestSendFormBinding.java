/*
 * Binds the friend request send form: a LinearLayout root with an EditText and a TextView, with
 * the root exposed a second time as layout. inflate builds the tree and passes it to bind. bind
 * checks the two required children in order and throws naming the first one that is missing.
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

import com.renvovan.rainbowchat.R;

public final class SnsFriendRequestSendFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editSaySomething;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by ID.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textView;

  public SnsFriendRequestSendFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditText snsFriendRequestSendFormEditSaySomthing,
      @NonNull LinearLayout snsFriendRequestSendFormLL, @NonNull TextView textView) {
    this.rootView = rootView;
    this.editSaySomething = snsFriendRequestSendFormEditSaySomthing;
    this.layout = snsFriendRequestSendFormLL;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsFriendRequestSendFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsFriendRequestSendFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; any attaching is done below.
    View root = inflater.inflate(R.layout.sns_friend_request_send_form, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsFriendRequestSendFormBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID still held in id.
    int id;
    missingId: {
      id = R.id.sns_friend_request_send_form_editSaySomthing;
      EditText snsFriendRequestSendFormEditSaySomthing = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendRequestSendFormEditSaySomthing == null) {
        break missingId;
      }

      LinearLayout snsFriendRequestSendFormLL = (LinearLayout) rootView;

      // The generic textView1 ID may also appear in other layouts, but the lookup is limited to
      // views under this root, so only this form's view can match.
      id = R.id.textView1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException here.
      return new SnsFriendRequestSendFormBinding((LinearLayout) rootView,
          snsFriendRequestSendFormEditSaySomthing, snsFriendRequestSendFormLL, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
