/*
 * Binds common_payment_web_view, exposing its RelativeLayout root, a WebView, a progress bar and
 * the layout that holds that bar as final fields. The inflate overloads create the views and pass
 * the root to bind. bind resolves the three children by id and either builds the binding or throws
 * an exception naming the first id it could not find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/** ViewBinding for R.layout.common_payment_web_view. */
public final class CommonPaymentWebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  /**
   * Plain assignment with no checks; instances made through bind are the ones known to have all
   * three children present.
   */
  public CommonPaymentWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView viewWebWebview, @NonNull ProgressBar webViewProgressBar,
      @NonNull LinearLayout webViewProgressBarLL) {
    this.root = rootView;
    this.webView = viewWebWebview;
    this.progressBar = webViewProgressBar;
    this.progressBarLayout = webViewProgressBarLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent, while
    // keeping the return value the inflated RelativeLayout itself; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.common_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPaymentWebViewBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run in the order webview, progress bar, progress bar layout, and id is overwritten
    // before each one, so after a break it names the view that was absent and later lookups are
    // skipped.
    missingId: {
      id = R.id.view_web_webview;

      WebView viewWebWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewWebWebview == null) {
        break missingId;
      }

      id = R.id.web_view_progressBar;

      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      id = R.id.web_view_progressBarLL;

      LinearLayout webViewProgressBarLL = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBarLL == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout.
      return new CommonPaymentWebViewBinding((RelativeLayout) rootView, viewWebWebview,
          webViewProgressBar, webViewProgressBarLL);
    }
    // getResourceName gives "package:type/entry", for example
    // "com.renvovan.rainbowchat:id/web_view_progressBar" when the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
