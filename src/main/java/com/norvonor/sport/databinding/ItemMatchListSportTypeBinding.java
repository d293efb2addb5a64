/*
 * Wraps one inflated sport-type list row, holding typed references to its root ConstraintLayout,
 * icon, badge container, count text and marquee name text. Callers either inflate the row layout
 * through inflate, which then hands the new view to bind, or pass an already inflated view
 * straight to bind. Both paths end in the constructor, which only stores the views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.runtime.widget.MarqueeTextView;
import com.norvonor.sport.R;

public final class ItemMatchListSportTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivSportIcon;

  @NonNull
  public final LinearLayout llBadgeContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MarqueeTextView tvSportName;

  public ItemMatchListSportTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivSportIcon,
      @NonNull LinearLayout llBadgeContainer, @NonNull TextView tvCount,
      @NonNull MarqueeTextView tvSportName) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivSportIcon = ivSportIcon;
    this.llBadgeContainer = llBadgeContainer;
    this.tvCount = tvCount;
    this.tvSportName = tvSportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchListSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchListSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens explicitly below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_match_list_sport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchListSportTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // first required child that was not found, and the code after the block reports it.
    missingId: {
      // The root itself fills both the rootView and layout fields; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_sport_icon;
      ImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIcon == null) {
        break missingId;
      }

      id = R.id.ll_badge_container;
      LinearLayout llBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeContainer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      MarqueeTextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      return new ItemMatchListSportTypeBinding((ConstraintLayout) rootView, layout, ivSportIcon,
          llBadgeContainer, tvCount, tvSportName);
    }
    // Turns the ID into its full resource name for the message, so a row missing tv_count reports
    // a name ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
