/*
 * Holds typed references to the views of the group-nickname edit layout, so callers avoid repeated
 * id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up the
 * one required child and returns the binding, or throws naming the missing id. bind can also be
 * called on a tree inflated elsewhere. The root view is stored twice, as rootView and as
 * nicknameLayout.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class GroupchatGroupinfoEditNicknameInGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final EditText nicknameEdit;

  public GroupchatGroupinfoEditNicknameInGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nicknameLayout, @NonNull EditText nicknameEdit) {
    this.rootView = rootView;
    this.nicknameLayout = nicknameLayout;
    this.nicknameEdit = nicknameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatGroupinfoEditNicknameInGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupchatGroupinfoEditNicknameInGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters and the inflater returns the layout root itself rather than the parent; attaching
    // is done by hand below only when asked.
    View root = inflater.inflate(R.layout.groupchat_groupinfo_edit_nickname_in_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatGroupinfoEditNicknameInGroupBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException instead of the missing-view message.
    LinearLayout nicknameLayoutView = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.groupchat_groupinfo_edit_nickname_in_groupView;
      EditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      return new GroupchatGroupinfoEditNicknameInGroupBinding((LinearLayout) rootView,
          nicknameLayoutView, nicknameEdit);
    }
    // Reached only through the break, so id still holds the edit field's id, and getResourceName
    // turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
