/*
 * Inflates and binds the say-hi layout, a LinearLayout root that holds one EditText, and exposes
 * both as final fields. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the EditText by ID and throws if it is absent. Callers may also call bind directly on a
 * view tree they already hold.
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

public final class SnsFriendInfoSayHiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText sayHiGreet;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout sayHiLayout;

  public SnsFriendInfoSayHiBinding(@NonNull LinearLayout rootView,
      @NonNull EditText snsFriendInfoFormInfoSayHiGreet,
      @NonNull LinearLayout snsFriendInfoFormInfoSayHiLL) {
    this.rootView = rootView;
    this.sayHiGreet = snsFriendInfoFormInfoSayHiGreet;
    this.sayHiLayout = snsFriendInfoFormInfoSayHiLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsFriendInfoSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsFriendInfoSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attachment
    // is left to the step below, so it is never done twice.
    View root = inflater.inflate(R.layout.sns_friend_info_say_hi, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsFriendInfoSayHiBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID still held in id.
    int id;
    missingId: {
      id = R.id.sns_friend_info_form_info_say_hi_greet;
      EditText snsFriendInfoFormInfoSayHiGreet = ViewBindings.findChildViewById(rootView, id);
      if (snsFriendInfoFormInfoSayHiGreet == null) {
        break missingId;
      }

      LinearLayout snsFriendInfoFormInfoSayHiLL = (LinearLayout) rootView;

      return new SnsFriendInfoSayHiBinding((LinearLayout) rootView,
          snsFriendInfoFormInfoSayHiGreet, snsFriendInfoFormInfoSayHiLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
