/*
 * View binding for a magic-indicator tab item: it holds the root FrameLayout and four required
 * children. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, and then hands the root to bind. bind looks up each child by id in a fixed order and
 * stops at the first one that is missing, reporting that view's resource name in a
 * NullPointerException.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.runtime.widget.RedCircleNumberView;
import com.mt.jxf.R;

public final class HomeMagicIndicatorItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivIndicatorIcon;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final RedCircleNumberView redNumberView;

  @NonNull
  public final TextView tvIndicator;

  public HomeMagicIndicatorItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIndicatorIcon, @NonNull ImageView redDot,
      @NonNull RedCircleNumberView redNumberView, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.ivIndicatorIcon = ivIndicatorIcon;
    this.redDot = redDot;
    this.redNumberView = redNumberView;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMagicIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMagicIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root pointing at the layout's own root
    // view; if attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_magic_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMagicIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing view's
    // id, so the check order decides which name is reported when several are absent.
    missingId: {
      id = R.id.iv_indicator_icon;
      ImageView ivIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.red_number_view;
      RedCircleNumberView redNumberView = ViewBindings.findChildViewById(rootView, id);
      if (redNumberView == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new HomeMagicIndicatorItemBinding((FrameLayout) rootView, ivIndicatorIcon, redDot,
          redNumberView, tvIndicator);
    }
    // getResourceName returns the full package:type/name form of the id, which is placed in the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
