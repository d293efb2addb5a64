/*
 * Holds typed references to a coupon-center tab item: the RelativeLayout root, which doubles as
 * container, an inner LinearLayout and two TextViews for the count and the title. inflate creates
 * the layout and calls bind, which finds each child by ID and throws NullPointerException naming
 * the first ID it cannot find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class ItemCouponsCenterTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout tabItemLayout;

  @NonNull
  public final TextView tabCountTv;

  @NonNull
  public final TextView tabTitleTv;

  public ItemCouponsCenterTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout tabItemLayout,
      @NonNull TextView tabCountTv, @NonNull TextView tabTitleTv) {
    this.rootView = rootView;
    this.container = container;
    this.tabItemLayout = tabItemLayout;
    this.tabCountTv = tabCountTv;
    this.tabTitleTv = tabTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsCenterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsCenterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_coupons_center_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsCenterTypeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order (tab item, count, title); the first miss leaves its ID in id and
    // jumps past the return.
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ll_tab_item;
      LinearLayout tabItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabItemLayout == null) {
        break missingId;
      }

      id = R.id.tv_tab_count;
      TextView tabCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tabCountTv == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTv == null) {
        break missingId;
      }

      // The return is reached only when all three children were found.
      return new ItemCouponsCenterTypeBinding((RelativeLayout) rootView, container, tabItemLayout,
          tabCountTv, tabTitleTv);
    }
    // The integer ID is turned into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
