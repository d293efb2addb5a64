/*
 * Wraps the nickname-editing layout, a LinearLayout holding one EditText, in a typed holder so
 * callers reach the field without looking up ids themselves. Both inflate overloads build the view
 * tree and pass it to bind, which checks for the required child and then builds the holder. bind
 * can also take a tree that was inflated elsewhere. The root is stored twice, as rootView and as
 * the LinearLayout container field, and both refer to the same object.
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

public final class UserInfoUpdateUserNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout userInfoUpdateUserNicknameLL;

  @NonNull
  public final EditText userInfoUpdateUserNicknameView;

  public UserInfoUpdateUserNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userInfoUpdateUserNicknameLL,
      @NonNull EditText userInfoUpdateUserNicknameView) {
    this.rootView = rootView;
    this.userInfoUpdateUserNicknameLL = userInfoUpdateUserNicknameLL;
    this.userInfoUpdateUserNicknameView = userInfoUpdateUserNicknameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoUpdateUserNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must place
    // getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoUpdateUserNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. The view is added only when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_info_update_user_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout's root must itself be a LinearLayout, because bind casts it and stores it as both
   * rootView and the container field. A root of another type fails with ClassCastException before
   * any child lookup.
   */
  @NonNull
  public static UserInfoUpdateUserNicknameBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    LinearLayout userInfoUpdateUserNicknameLL = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.user_info_update_user_nicknameView;
      // Searches below the root for the id; null means no view in the tree carries it.
      EditText userInfoUpdateUserNicknameView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateUserNicknameView == null) {
        break missingId;
      }

      return new UserInfoUpdateUserNicknameBinding((LinearLayout) rootView,
          userInfoUpdateUserNicknameLL, userInfoUpdateUserNicknameView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
