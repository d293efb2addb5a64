/*
 * Binds the status-message layout, a LinearLayout with a caption TextView and an EditText, to a
 * typed holder. bind finds both children before building the holder, and the constructor renames
 * them. The view with id textView1 becomes label, and the view with id
 * user_info_update_whatsupView becomes whatsupInput. The container field is the root itself, not a
 * looked-up child.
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

public final class UserInfoUpdateWhatsupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout userInfoUpdateWhatsupLL;

  @NonNull
  public final EditText whatsupInput;

  /**
   * The parameters keep their layout-derived names while the fields use shorter ones. Callers pass
   * the root, the caption, the container and then the input, and the two LinearLayout arguments
   * would be accepted in either order.
   */
  public UserInfoUpdateWhatsupBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull LinearLayout userInfoUpdateWhatSUpLL, @NonNull EditText userInfoUpdateWhatsupView) {
    this.rootView = rootView;
    this.label = textView1;
    this.userInfoUpdateWhatsupLL = userInfoUpdateWhatSUpLL;
    this.whatsupInput = userInfoUpdateWhatsupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoUpdateWhatsupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoUpdateWhatsupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached even when a parent is given, and the view is added only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_info_update_whatsup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoUpdateWhatsupBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // textView1 is checked first, so when both children are missing the error names textView1.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast comes after the caption lookup, so a missing caption is reported even when the
      // root is not a LinearLayout. Once the caption is found, a root of another type fails here
      // with ClassCastException.
      LinearLayout userInfoUpdateWhatsupLL = (LinearLayout) rootView;

      id = R.id.user_info_update_whatsupView;
      EditText userInfoUpdateWhatsupView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUpdateWhatsupView == null) {
        break missingId;
      }

      return new UserInfoUpdateWhatsupBinding((LinearLayout) rootView, textView1,
          userInfoUpdateWhatsupLL, userInfoUpdateWhatsupView);
    }
    // The message uses the resource name of whichever id failed last, textView1 or the input's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
