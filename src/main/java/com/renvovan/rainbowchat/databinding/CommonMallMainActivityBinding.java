/*
 * Wraps the common_mall_main_activity view tree and exposes its LinearLayout root, a
 * CustomeTitleBar and a FrameLayout as final fields. Both inflate overloads build the tree and
 * pass it to bind. bind looks up each child by id and constructs the binding only when every
 * lookup succeeds; otherwise it throws.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * View binding for the common_mall_main_activity layout.
 */
public final class CommonMallMainActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomeTitleBar titleBar;

  @NonNull
  public final FrameLayout contentLayout;

  public CommonMallMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomeTitleBar commonMallMainActivityTitleBar,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    // The field name differs from the id it came from: titleBar holds the child with id
    // common_mall_main_activity_titleBar.
    this.titleBar = commonMallMainActivityTitleBar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMallMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_mall_main_activity_titleBar;
      CustomeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new CommonMallMainActivityBinding((LinearLayout) rootView, titleBar, contentLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing content view reports a
    // name ending in id/contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonMallMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMallMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view, so the view is added once, just below, and only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_mall_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
