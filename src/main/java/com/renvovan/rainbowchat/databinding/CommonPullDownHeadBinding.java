/*
 * Binds common_pull_down_head, exposing its LinearLayout root and five children: an arrow image, a
 * content RelativeLayout, two text views and a progress bar. The inflate overloads build the views
 * and pass the root to bind, which looks up every child in a fixed order. Only when all five are
 * found does it construct the binding; otherwise it throws and names the first id it could not
 * find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/** ViewBinding for R.layout.common_pull_down_head. */
public final class CommonPullDownHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView lastUpdatedTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tipsTextView;

  /**
   * Stores the six references as given; lastUpdatedTextView and tipsTextView share a type, so
   * swapping those two arguments still compiles but binds the wrong views.
   */
  public CommonPullDownHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headArrowImageView, @NonNull RelativeLayout headContentLayout,
      @NonNull TextView headLastUpdatedTextView, @NonNull ProgressBar headProgressBar,
      @NonNull TextView headTipsTextView) {
    this.root = rootView;
    this.arrowImageView = headArrowImageView;
    this.contentLayout = headContentLayout;
    this.lastUpdatedTextView = headLastUpdatedTextView;
    this.progressBar = headProgressBar;
    this.tipsTextView = headTipsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonPullDownHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPullDownHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while addView does the attaching, so the
    // returned root is always the inflated header; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_pull_down_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPullDownHeadBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run arrow, content layout, last-updated text, progress bar, tips text. If both the
    // arrow and the progress bar are missing, the arrow is checked first, so head_arrowImageView
    // is the id reported and the remaining lookups never run.
    missingId: {
      id = R.id.head_arrowImageView;

      ImageView headArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (headArrowImageView == null) {
        break missingId;
      }

      id = R.id.head_contentLayout;

      RelativeLayout headContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headContentLayout == null) {
        break missingId;
      }

      id = R.id.head_lastUpdatedTextView;

      TextView headLastUpdatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (headLastUpdatedTextView == null) {
        break missingId;
      }

      id = R.id.head_progressBar;

      ProgressBar headProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (headProgressBar == null) {
        break missingId;
      }

      id = R.id.head_tipsTextView;

      TextView headTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (headTipsTextView == null) {
        break missingId;
      }

      // The cast expects the header layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new CommonPullDownHeadBinding((LinearLayout) rootView, headArrowImageView,
          headContentLayout, headLastUpdatedTextView, headProgressBar, headTipsTextView);
    }
    // The full resource name, for example "com.renvovan.rainbowchat:id/head_progressBar", ends up in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
