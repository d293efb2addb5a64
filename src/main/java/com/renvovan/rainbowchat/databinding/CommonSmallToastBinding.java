/*
 * Binds a small toast layout whose LinearLayout root holds an icon ImageView and a TextView. bind
 * looks up the icon and the text by id and exposes the root under a second field, layoutRoot, so
 * callers can reach the container through either name. If the icon or the text is missing, binding
 * stops with a NullPointerException naming that id.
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

public final class CommonSmallToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView commonSmallToastIcon;

  /**
   * This is the same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView commonSmallToastText;

  /**
   * The third argument is stored as layoutRoot, despite its parameter name.
   */
  public CommonSmallToastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonSmallToastIcon, @NonNull LinearLayout commonSmallToastLayoutRoot,
      @NonNull TextView commonSmallToastText) {
    this.rootView = rootView;
    this.commonSmallToastIcon = commonSmallToastIcon;
    this.layoutRoot = commonSmallToastLayoutRoot;
    this.commonSmallToastText = commonSmallToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSmallToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSmallToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false the inflated LinearLayout is returned as is, and it is
    // attached below only on request.
    View root = inflater.inflate(R.layout.common_small_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; otherwise the cast below throws ClassCastException before the
   * text lookup.
   */
  @NonNull
  public static CommonSmallToastBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_small_toast_icon;
      ImageView commonSmallToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonSmallToastIcon == null) {
        break missingId;
      }

      // This step needs no null check because the root itself serves as layoutRoot; id keeps the
      // icon id, which a failure cannot follow.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.common_small_toast_text;
      TextView commonSmallToastText = ViewBindings.findChildViewById(rootView, id);
      if (commonSmallToastText == null) {
        break missingId;
      }

      return new CommonSmallToastBinding((LinearLayout) rootView, commonSmallToastIcon, layoutRoot,
          commonSmallToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
