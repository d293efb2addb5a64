/*
 * Binds the main_navigation_msg_num layout: a count layout and the text view that shows a number,
 * under a LinearLayout root. Both inflate overloads lead to bind. bind finds the two children by
 * id and throws naming the first missing one. getRoot returns the root LinearLayout.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class MainNavigationMsgNumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView countView;

  /**
   * The parameter names differ from the field names: lyMainNavigationMsgCount is stored as
   * countLayout and tvMainNavigationMsgCount as countView.
   */
  public MainNavigationMsgNumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyMainNavigationMsgCount, @NonNull TextView tvMainNavigationMsgCount) {
    this.rootView = rootView;
    this.countLayout = lyMainNavigationMsgCount;
    this.countView = tvMainNavigationMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationMsgNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavigationMsgNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The manual addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_navigation_msg_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavigationMsgNumBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The layout is looked up before the text view, so if both are missing, the exception names
    // ly_main_navigation_msg_count.
    missingId: {
      id = R.id.ly_main_navigation_msg_count;
      LinearLayout lyMainNavigationMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (lyMainNavigationMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_main_navigation_msg_count;
      TextView tvMainNavigationMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNavigationMsgCount == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, which throws ClassCastException if the layout's
      // root is another type.
      return new MainNavigationMsgNumBinding((LinearLayout) rootView, lyMainNavigationMsgCount,
          tvMainNavigationMsgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
