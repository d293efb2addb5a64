/*
 * Binds common_pull_down_footer, giving callers its RelativeLayout root plus a loading progress
 * bar and a text view. inflate builds the views and delegates to bind, which looks up both
 * children and throws if either one is missing.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/** ViewBinding for R.layout.common_pull_down_footer. */
public final class CommonPullDownFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView text;

  public CommonPullDownFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pulldownFooterLoading, @NonNull TextView pulldownFooterText) {
    this.root = rootView;
    this.loading = pulldownFooterLoading;
    this.text = pulldownFooterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonPullDownFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPullDownFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root the
    // footer itself rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_pull_down_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPullDownFooterBinding bind(@NonNull View rootView) {

    int id;
    // If the loading bar is missing, id still holds pulldown_footer_loading when the block breaks,
    // so the text view is never looked up and the error names the loading bar.
    missingId: {
      id = R.id.pulldown_footer_loading;

      ProgressBar pulldownFooterLoading = ViewBindings.findChildViewById(rootView, id);
      if (pulldownFooterLoading == null) {
        break missingId;
      }

      id = R.id.pulldown_footer_text;

      TextView pulldownFooterText = ViewBindings.findChildViewById(rootView, id);
      if (pulldownFooterText == null) {
        break missingId;
      }

      // The cast expects the footer layout's root to be a RelativeLayout.
      return new CommonPullDownFooterBinding((RelativeLayout) rootView, pulldownFooterLoading,
          pulldownFooterText);
    }
    // A missing text view alone produces "Missing required view with ID:
    // com.renvovan.rainbowchat:id/pulldown_footer_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
