/*
 * Binds the standard toast layout, a LinearLayout root holding an icon ImageView and a TextView,
 * to typed fields. inflate and bind share one path: inflate builds the view tree and hands it to
 * bind, which finds the icon, then the text, and throws NullPointerException naming the first id
 * that is absent. The root is also kept as layoutRoot, so the two fields always refer to the same
 * view.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class CommonToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView commonToastIcon;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView commonToastText;

  /**
   * The parameter commonToastLayoutRoot ends up in the layoutRoot field.
   */
  public CommonToastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonToastIcon, @NonNull LinearLayout commonToastLayoutRoot,
      @NonNull TextView commonToastText) {
    this.rootView = rootView;
    this.commonToastIcon = commonToastIcon;
    this.layoutRoot = commonToastLayoutRoot;
    this.commonToastText = commonToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the toast root itself, not
    // the parent.
    View root = inflater.inflate(R.layout.common_toast, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_toast_icon;
      ImageView commonToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonToastIcon == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so a non-LinearLayout root fails with
      // ClassCastException at this point.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The text is checked after the icon, so a layout missing both reports only the icon id.
      id = R.id.common_toast_text;
      TextView commonToastText = ViewBindings.findChildViewById(rootView, id);
      if (commonToastText == null) {
        break missingId;
      }

      return new CommonToastBinding((LinearLayout) rootView, commonToastIcon, layoutRoot,
          commonToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
