/*
 * Binds a layout with a LinearLayout root and one required CommonWebView child. inflate creates it
 * detached, optionally adds it to the parent, and passes it to bind. bind looks up the web view by
 * id and throws naming that id if it is absent; otherwise it returns a binding holding the root
 * and the web view.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.CommonWebView;

public final class CommonHtmlDescriptionFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonWebView webView;

  public CommonHtmlDescriptionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHtmlDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHtmlDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_html_description_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHtmlDescriptionFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.common_html_description_cwv;
    // The generic lookup casts whatever view carries this id to CommonWebView, so a view of
    // another type with the same id would fail with ClassCastException.
    CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast assumes the layout's top element is a LinearLayout; unlike some roots, it is
    // not exposed as a second field.
    return new CommonHtmlDescriptionFragmentBinding((LinearLayout) rootView, webView);
  }
}
