/*
 * Typed wrapper for fragment_coupon_center_area_sub that exposes its refresh container and list.
 * inflate creates the view tree and passes it to bind. bind resolves the two children in order,
 * refresh layout first and list second, and throws naming whichever is missing first. The
 * constructor is private, so the static methods are the only way to get an instance.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class FragmentCouponCenterAreaSubBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout commonSwipe;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commonPagingRv;

  private FragmentCouponCenterAreaSubBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout commonSwipe,
      @NonNull androidx.recyclerview.widget.RecyclerView commonPagingRv) {
    this.rootView = rootView;
    this.commonSwipe = commonSwipe;
    this.commonPagingRv = commonPagingRv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponCenterAreaSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponCenterAreaSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, with parent supplying only layout params. Attaching is done
    // below, so bind always sees the layout root. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_coupon_center_area_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponCenterAreaSubBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still holding that child's ID. The code after the
    // block turns it into the exception message.
    missingId: {
      id = R.id.common_swipe;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }
      id = R.id.common_paging_rv;
      androidx.recyclerview.widget.RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentCouponCenterAreaSubBinding((android.widget.LinearLayout) rootView, commonSwipe, commonPagingRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
