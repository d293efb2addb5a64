/*
 * Binds the views of the webview_fragment layout into typed final fields, so callers can reach the
 * web view, background frame and full-screen exit controls without looking them up again. Both
 * inflate methods end in bind, and bind can also be given a root that is already inflated. bind
 * finds each required child by id and builds the binding only when all four are present. Otherwise
 * it throws, naming the first missing id.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.utils.expandablelayout.ExpandableLayout;
import com.mt.jxf.ui.widget.CommonWebView;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonWebView commonWebView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ExpandableLayout webviewExitFullScreenEl;

  @NonNull
  public final ImageButton webviewExitFullScreenIb;

  public WebviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonWebView commonWebView, @NonNull FrameLayout flBackground,
      @NonNull ExpandableLayout webviewExitFullScreenEl,
      @NonNull ImageButton webviewExitFullScreenIb) {
    this.rootView = rootView;
    this.commonWebView = commonWebView;
    this.flBackground = flBackground;
    this.webviewExitFullScreenEl = webviewExitFullScreenEl;
    this.webviewExitFullScreenIb = webviewExitFullScreenIb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left false and done by hand below, so that bind always gets the layout's own root and not
    // the parent; this means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the failing view. For
    // example, if fl_background is absent, id is R.id.fl_background and the two later views are
    // never searched.
    missingId: {
      id = R.id.common_webview;
      CommonWebView commonWebView = ViewBindings.findChildViewById(rootView, id);
      if (commonWebView == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.webview_exit_full_screen_el;
      ExpandableLayout webviewExitFullScreenEl = ViewBindings.findChildViewById(rootView, id);
      if (webviewExitFullScreenEl == null) {
        break missingId;
      }

      id = R.id.webview_exit_full_screen_ib;
      ImageButton webviewExitFullScreenIb = ViewBindings.findChildViewById(rootView, id);
      if (webviewExitFullScreenIb == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new WebviewFragmentBinding((ConstraintLayout) rootView, commonWebView, flBackground,
          webviewExitFullScreenEl, webviewExitFullScreenIb);
    }
    // Turns the numeric id into its resource name, so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
