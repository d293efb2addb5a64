/*
 * Binds the sns_invite_friend_withmail_form layout to typed fields: a LinearLayout root holding a
 * Button, an EditText, a CustomeTitleBar and a TextView. inflate builds the tree and hands it to
 * bind, which finds the four children by id, in the order written, before calling the constructor.
 * A missing one stops the process with a NullPointerException naming its id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class SnsInviteFriendWithmailFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button inviteFriendFormSendBtn;

  @NonNull
  public final EditText inviteFriendFormSendToMailEdit;

  @NonNull
  public final CustomeTitleBar snsInviteFriendFormTitleBar;

  @NonNull
  public final TextView textView1;

  public SnsInviteFriendWithmailFormBinding(@NonNull LinearLayout rootView,
      @NonNull Button inviteFriendFormSendBtn, @NonNull EditText inviteFriendFormSendToMailEdit,
      @NonNull CustomeTitleBar snsInviteFriendFormTitleBar, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.inviteFriendFormSendBtn = inviteFriendFormSendBtn;
    this.inviteFriendFormSendToMailEdit = inviteFriendFormSendToMailEdit;
    this.snsInviteFriendFormTitleBar = snsInviteFriendFormTitleBar;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsInviteFriendWithmailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsInviteFriendWithmailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout's root; a true attachToParent then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sns_invite_friend_withmail_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsInviteFriendWithmailFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Breaking out with id set sends control to the name lookup below; the constructor is reached
    // only when all four views exist.
    missingId: {
      id = R.id.invite_friend_form_sendBtn;
      Button inviteFriendFormSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendFormSendBtn == null) {
        break missingId;
      }

      id = R.id.invite_friend_form_sendToMailEdit;
      EditText inviteFriendFormSendToMailEdit = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendFormSendToMailEdit == null) {
        break missingId;
      }

      id = R.id.sns_invite_friend_form_titleBar;
      CustomeTitleBar snsInviteFriendFormTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (snsInviteFriendFormTitleBar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
      return new SnsInviteFriendWithmailFormBinding((LinearLayout) rootView, inviteFriendFormSendBtn,
          inviteFriendFormSendToMailEdit, snsInviteFriendFormTitleBar, textView1);
    }
    // The message ends with the full resource name, e.g. com.renvovan.rainbowchat:id/textView1
    // when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
