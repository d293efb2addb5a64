/*
 * Wraps the common_web_view layout, whose LinearLayout root must contain a WebView with ID
 * view_web_webview. inflate builds the layout and passes its root to bind, which finds the WebView
 * and returns the binding, or throws NullPointerException naming the missing ID.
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

public final class CommonWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView viewWebWebview;

  public CommonWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView viewWebWebview) {
    this.rootView = rootView;
    this.viewWebWebview = viewWebWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. If attachment is requested
    // it is done below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id is always view_web_webview when the message is built; otherwise
      // the method has already returned.
      id = R.id.view_web_webview;
      WebView viewWebWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewWebWebview == null) {
        break missingId;
      }

      return new CommonWebViewBinding((LinearLayout) rootView, viewWebWebview);
    }
    // getResourceName turns the ID into a readable name such as
    // com.renvovan.rainbowchat:id/view_web_webview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
