/*
 * Holds typed references to a single optional-coupon item: the FrameLayout root, which doubles as
 * container, and one TextView. inflate creates the layout and calls bind, which finds the TextView
 * by ID or throws NullPointerException naming it.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemCouponsOptionalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView, kept under a second name.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView optionalTv;

  public ItemCouponsOptionalBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView optionalTv) {
    this.rootView = rootView;
    this.container = container;
    this.optionalTv = optionalTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_coupons_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsOptionalBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID that can appear in the error message is tv_optional.
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_optional;
      TextView optionalTv = ViewBindings.findChildViewById(rootView, id);
      if (optionalTv == null) {
        break missingId;
      }

      return new ItemCouponsOptionalBinding((FrameLayout) rootView, container, optionalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
