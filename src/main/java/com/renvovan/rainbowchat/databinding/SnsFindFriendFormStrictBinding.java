/*
 * Gives typed access to the three views of the sns_find_friend_form_strict layout: a submit
 * button, a title bar and a text field. inflate builds the layout and passes the root to bind,
 * which looks up the three ids in order and throws NullPointerException naming the first one it
 * cannot find. Only a fully resolved set of views is passed to the constructor.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class SnsFindFriendFormStrictBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button snsAddFriendFormStrictSubmitBtn;

  @NonNull
  public final CustomeTitleBar snsAddFriendFormStrictTitleBar;

  /**
   * Resolved only inside this binding's root, even though the all-form binding uses the same id.
   */
  @NonNull
  public final EditText snsAddFriendFormStrictUidEdit;

  public SnsFindFriendFormStrictBinding(@NonNull LinearLayout rootView,
      @NonNull Button snsAddFriendFormStrictSubmitBtn,
      @NonNull CustomeTitleBar snsAddFriendFormStrictTitleBar,
      @NonNull EditText snsAddFriendFormStrictUidEdit) {
    this.rootView = rootView;
    this.snsAddFriendFormStrictSubmitBtn = snsAddFriendFormStrictSubmitBtn;
    this.snsAddFriendFormStrictTitleBar = snsAddFriendFormStrictTitleBar;
    this.snsAddFriendFormStrictUidEdit = snsAddFriendFormStrictUidEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsFindFriendFormStrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsFindFriendFormStrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false; a parent is added
    // afterwards only when attachToParent is true, and that parent must then be non-null.
    View root = inflater.inflate(R.layout.sns_find_friend_form_strict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants include all three ids.
   */
  @NonNull
  public static SnsFindFriendFormStrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so that at a break it names the view that was not found.
      id = R.id.sns_add_friend_form_strict_submitBtn;
      Button snsAddFriendFormStrictSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormStrictSubmitBtn == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_strict_titleBar;
      CustomeTitleBar snsAddFriendFormStrictTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormStrictTitleBar == null) {
        break missingId;
      }

      id = R.id.sns_add_friend_form_strict_uidEdit;
      EditText snsAddFriendFormStrictUidEdit = ViewBindings.findChildViewById(rootView, id);
      if (snsAddFriendFormStrictUidEdit == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new SnsFindFriendFormStrictBinding((LinearLayout) rootView,
          snsAddFriendFormStrictSubmitBtn, snsAddFriendFormStrictTitleBar,
          snsAddFriendFormStrictUidEdit);
    }
    // getResourceName turns the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
