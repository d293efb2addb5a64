/*
 * Binds base_title_fragment: a LinearLayout root containing a status-bar View, a title-area
 * LinearLayout and a FrameLayout container. inflate builds the hierarchy and calls bind. bind
 * fetches the three children by id and pairs them with the root, or throws naming the first child
 * it could not find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class BaseTitleFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerRl;

  /**
   * Declared as a plain View, so any view class placed under status_bar_view binds here without a
   * cast failure.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout titleAreaLayout;

  public BaseTitleFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerRl,
      @NonNull View statusBarView, @NonNull LinearLayout titleAreaLayout) {
    this.rootView = rootView;
    this.containerRl = containerRl;
    this.statusBarView = statusBarView;
    this.titleAreaLayout = titleAreaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only through the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_title_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, status bar, then title area; if status_bar_view is missing, id still
    // equals R.id.status_bar_view when the block exits, and title_area_layout is never searched.
    missingId: {
      id = R.id.container_rl;
      FrameLayout containerRl = ViewBindings.findChildViewById(rootView, id);
      if (containerRl == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_area_layout;
      LinearLayout titleAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleAreaLayout == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root element is a LinearLayout.
      return new BaseTitleFragmentBinding((LinearLayout) rootView, containerRl, statusBarView,
          titleAreaLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
