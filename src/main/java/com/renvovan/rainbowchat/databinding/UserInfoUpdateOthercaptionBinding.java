/*
 * Keeps references to the views of the user_info_update_othercaption layout: a label text view and
 * an EditText inside a LinearLayout root. inflate builds the tree from
 * R.layout.user_info_update_othercaption and bind finds the two children by id. The root is also
 * stored as userInfoUpdateOthercaptionLL, so both fields hold one object. When a child is absent,
 * bind throws a NullPointerException naming the first missing id.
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

public final class UserInfoUpdateOthercaptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout userInfoUpdateOthercaptionLL;

  @NonNull
  public final EditText userInfoUpdateOthercaptionView;

  public UserInfoUpdateOthercaptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView, @NonNull LinearLayout userInfoUpdateOthercaptionLL,
      @NonNull EditText userInfoUpdateOthercaptionView) {
    this.rootView = rootView;
    this.textView = textView;
    this.userInfoUpdateOthercaptionLL = userInfoUpdateOthercaptionLL;
    this.userInfoUpdateOthercaptionView = userInfoUpdateOthercaptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoUpdateOthercaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoUpdateOthercaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.user_info_update_othercaption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoUpdateOthercaptionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break out of this block leaves id on the missing
    // view; textView1 is checked first.
    missingId: {
      id = R.id.textView1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a LinearLayout fails before
      // the EditText id is checked.
      LinearLayout userInfoUpdateOthercaptionLL = (LinearLayout) rootView;

      id = R.id.user_info_update_othercaptionView;
      EditText userInfoUpdateOthercaptionView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateOthercaptionView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as
      // userInfoUpdateOthercaptionLL.
      return new UserInfoUpdateOthercaptionBinding((LinearLayout) rootView, textView,
          userInfoUpdateOthercaptionLL, userInfoUpdateOthercaptionView);
    }
    // Only reached through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
