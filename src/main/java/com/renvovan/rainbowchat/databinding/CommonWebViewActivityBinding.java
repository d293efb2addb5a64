/*
 * Holds typed references to the fourteen named child views of the common_web_view_activity layout
 * and to its LinearLayout root, so callers reach them as fields instead of repeating lookups. A
 * caller gets an instance in one of two ways: inflate builds the layout and hands the new root to
 * bind, or bind is called directly on a view tree that already exists. bind looks the children up
 * one by one and throws a NullPointerException naming the first ID it cannot find. A binding that
 * bind returns therefore has every field set, and each field is final and assigned once in the
 * constructor.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

public final class CommonWebViewActivityBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btWebviewBack;

  @NonNull
  public final ImageView btWebviewBackRight;

  @NonNull
  public final View btWebviewDivideLine;

  @NonNull
  public final LinearLayout btWebviewLayout;

  @NonNull
  public final ImageView btWebviewMore;

  @NonNull
  public final ImageView btWebviewRefresh;

  @NonNull
  public final WebView commonWebView2Webview;

  @NonNull
  public final TextView commonWebViewActivityContentView;

  @NonNull
  public final LinearLayout commonWebViewActivityErrorLL;

  @NonNull
  public final ProgressBar commonWebViewActivityProgressbar;

  @NonNull
  public final CustomeTitleBar commonWebViewActivityTitleBar;

  @NonNull
  public final TextView commonWebViewActivityTitleView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout webviewParent;

  public CommonWebViewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btWebviewBack, @NonNull ImageView btWebviewBackRight,
      @NonNull View btWebviewDivideLine, @NonNull LinearLayout btWebviewLayout,
      @NonNull ImageView btWebviewMore, @NonNull ImageView btWebviewRefresh,
      @NonNull WebView commonWebView2Webview, @NonNull TextView commonWebViewActivityContentView,
      @NonNull LinearLayout commonWebViewActivityErrorLL,
      @NonNull ProgressBar commonWebViewActivityProgressbar,
      @NonNull CustomeTitleBar commonWebViewActivityTitleBar,
      @NonNull TextView commonWebViewActivityTitleView, @NonNull ImageView imageView1,
      @NonNull LinearLayout webviewParent) {
    this.rootView = rootView;
    this.btWebviewBack = btWebviewBack;
    this.btWebviewBackRight = btWebviewBackRight;
    this.btWebviewDivideLine = btWebviewDivideLine;
    this.btWebviewLayout = btWebviewLayout;
    this.btWebviewMore = btWebviewMore;
    this.btWebviewRefresh = btWebviewRefresh;
    this.commonWebView2Webview = commonWebView2Webview;
    this.commonWebViewActivityContentView = commonWebViewActivityContentView;
    this.commonWebViewActivityErrorLL = commonWebViewActivityErrorLL;
    this.commonWebViewActivityProgressbar = commonWebViewActivityProgressbar;
    this.commonWebViewActivityTitleBar = commonWebViewActivityTitleBar;
    this.commonWebViewActivityTitleView = commonWebViewActivityTitleView;
    this.imageView1 = imageView1;
    this.webviewParent = webviewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the inflater has no container to take layout
    // parameters from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the call
    // returns the layout's own root rather than the parent. The parent still supplies layout
    // parameters for that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.common_web_view_activity, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebViewActivityBinding bind(@NonNull View rootView) {
    // Holds the most recent ID looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block gives all lookups one exit: each failed check breaks out, skips the
    // return, and falls through to the exception below.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if bt_webview_back
      // is found but bt_webview_back_right is not, id is left at R.id.bt_webview_back_right and
      // the remaining twelve views are never searched.
      id = R.id.bt_webview_back;
      ImageView btWebviewBack = ViewBindings.findChildViewById(rootView, id);
      if (btWebviewBack == null) {
        break missingId;
      }

      id = R.id.bt_webview_back_right;
      ImageView btWebviewBackRight = ViewBindings.findChildViewById(rootView, id);
      if (btWebviewBackRight == null) {
        break missingId;
      }

      id = R.id.bt_webview_divide_line;
      View btWebviewDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (btWebviewDivideLine == null) {
        break missingId;
      }

      id = R.id.bt_webview_layout;
      LinearLayout btWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (btWebviewLayout == null) {
        break missingId;
      }

      id = R.id.bt_webview_more;
      ImageView btWebviewMore = ViewBindings.findChildViewById(rootView, id);
      if (btWebviewMore == null) {
        break missingId;
      }

      id = R.id.bt_webview_refresh;
      ImageView btWebviewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btWebviewRefresh == null) {
        break missingId;
      }

      id = R.id.common_web_view2_webview;
      WebView commonWebView2Webview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebView2Webview == null) {
        break missingId;
      }

      id = R.id.common_web_view_activity_contentView;
      TextView commonWebViewActivityContentView = ViewBindings.findChildViewById(rootView, id);
      if (commonWebViewActivityContentView == null) {
        break missingId;
      }

      id = R.id.common_web_view_activity_errorLL;
      LinearLayout commonWebViewActivityErrorLL = ViewBindings.findChildViewById(rootView, id);
      if (commonWebViewActivityErrorLL == null) {
        break missingId;
      }

      id = R.id.common_web_view_activity_progressbar;
      ProgressBar commonWebViewActivityProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (commonWebViewActivityProgressbar == null) {
        break missingId;
      }

      id = R.id.common_web_view_activity_titleBar;
      CustomeTitleBar commonWebViewActivityTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonWebViewActivityTitleBar == null) {
        break missingId;
      }

      id = R.id.common_web_view_activity_titleView;
      TextView commonWebViewActivityTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonWebViewActivityTitleView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.webview_parent;
      LinearLayout webviewParent = ViewBindings.findChildViewById(rootView, id);
      if (webviewParent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast of rootView happens here, after
      // the searches.
      return new CommonWebViewActivityBinding((LinearLayout) rootView, btWebviewBack,
          btWebviewBackRight, btWebviewDivideLine, btWebviewLayout, btWebviewMore, btWebviewRefresh,
          commonWebView2Webview, commonWebViewActivityContentView, commonWebViewActivityErrorLL,
          commonWebViewActivityProgressbar, commonWebViewActivityTitleBar,
          commonWebViewActivityTitleView, imageView1, webviewParent);
    }
    // Turns the numeric ID into its resource name for the message, in the package:type/entry form
    // that getResourceName produces, for example
    // com.renvovan.rainbowchat:id/bt_webview_back_right.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
