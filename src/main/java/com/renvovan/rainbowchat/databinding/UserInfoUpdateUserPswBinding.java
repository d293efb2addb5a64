/*
 * Binds the password-change layout, a LinearLayout with three EditText fields, to a typed holder.
 * The fields are keyed by the old, new and repeated new password ids. Inflation always ends in
 * bind, which looks up the three fields and either returns the holder or throws, naming the first
 * id it could not find. The container field and rootView hold the same LinearLayout.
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

public final class UserInfoUpdateUserPswBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout userInfoUpdateUserPswLL;

  @NonNull
  public final EditText userInfoUpdateUserPswNewPsw;

  @NonNull
  public final EditText userInfoUpdateUserPswOldPsw;

  @NonNull
  public final EditText userInfoUpdateUserPswRepeatNewPsw;

  public UserInfoUpdateUserPswBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userInfoUpdateUserPswLL, @NonNull EditText userInfoUpdateUserPswNewPsw,
      @NonNull EditText userInfoUpdateUserPswOldPsw,
      @NonNull EditText userInfoUpdateUserPswRepeatNewPsw) {
    this.rootView = rootView;
    this.userInfoUpdateUserPswLL = userInfoUpdateUserPswLL;
    this.userInfoUpdateUserPswNewPsw = userInfoUpdateUserPswNewPsw;
    this.userInfoUpdateUserPswOldPsw = userInfoUpdateUserPswOldPsw;
    this.userInfoUpdateUserPswRepeatNewPsw = userInfoUpdateUserPswRepeatNewPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoUpdateUserPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoUpdateUserPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.user_info_update_user_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than a missing-id error.
   */
  @NonNull
  public static UserInfoUpdateUserPswBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    LinearLayout userInfoUpdateUserPswLL = (LinearLayout) rootView;

    int id;
    missingId: {
      // Lookups run new, old, then repeat. If several ids are missing, the new-password id is the
      // one reported, and reordering these blocks changes only which id the error names.
      id = R.id.user_info_update_user_psw_new_psw;
      EditText userInfoUpdateUserPswNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateUserPswNewPsw == null) {
        break missingId;
      }

      id = R.id.user_info_update_user_psw_old_psw;
      EditText userInfoUpdateUserPswOldPsw = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateUserPswOldPsw == null) {
        break missingId;
      }

      id = R.id.user_info_update_user_psw_repeat_new_psw;
      EditText userInfoUpdateUserPswRepeatNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateUserPswRepeatNewPsw == null) {
        break missingId;
      }

      // The arguments go new, old, repeat, following the constructor's parameters. Because all
      // three are EditText, swapping two would compile and silently give a field the wrong view.
      return new UserInfoUpdateUserPswBinding((LinearLayout) rootView, userInfoUpdateUserPswLL,
          userInfoUpdateUserPswNewPsw, userInfoUpdateUserPswOldPsw,
          userInfoUpdateUserPswRepeatNewPsw);
    }
    // The id is the one left by the failed lookup, and it is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
