/*
 * View binding for the item_match_data_analysis_categories layout, holding its root, content
 * container, title and background view. inflate inflates the layout detached, optionally adds it
 * to the parent, then calls bind. bind finds ll_content, tv_title and v_bg beneath the root, in
 * that order. The first absent child stops the search and is reported in a NullPointerException.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

public final class ItemMatchDataAnalysisCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because the root of the layout is the ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  public ItemMatchDataAnalysisCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchDataAnalysisCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchDataAnalysisCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the inflated root; asking to attach with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_match_data_analysis_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchDataAnalysisCategoriesBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here, before any child
    // lookup.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    int id;
    // Each lookup records its id first, so a break reports the exact child that is absent; if v_bg
    // is missing after the other two are found, the message names v_bg.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all three required children were found.
      return new ItemMatchDataAnalysisCategoriesBinding((ConstraintLayout) rootView,
          constraintLayout, llContent, tvTitle, vBg);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
