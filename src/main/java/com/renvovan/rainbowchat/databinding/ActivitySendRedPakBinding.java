/*
 * Binds the activity_send_red_pak layout to its root LinearLayout and two children: a plain View
 * and a WebView. The inflate methods create the view tree and pass the root to bind. bind finds
 * both children by id in order and throws an exception naming the first missing id if either is
 * absent.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

public final class ActivitySendRedPakBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.v_empty. It is typed only as View, so any kind of view under that id is
   * accepted.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final WebView webView;

  public ActivitySendRedPakBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRedPakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation, because bind needs the layout root rather than the parent. If
   * attachToParent is true, the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivitySendRedPakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_red_pak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRedPakBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.v_empty;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySendRedPakBinding((LinearLayout) rootView, emptyView, webView);
    }
    // If v_empty is found but webview is not, id still holds webview, so the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
