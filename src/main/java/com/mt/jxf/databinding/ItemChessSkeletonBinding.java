/*
 * Wraps a chess skeleton placeholder whose whole layout is a single ShimmerFrameLayout root.
 * inflate builds it detached, adds it to the parent when asked, and bind only casts the root,
 * because there are no children to look up. The root is stored twice, as root and as rootShimmer.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mt.jxf.R;

public final class ItemChessSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout root;

  @NonNull
  public final ShimmerFrameLayout rootShimmer;

  public ItemChessSkeletonBinding(@NonNull ShimmerFrameLayout root,
      @NonNull ShimmerFrameLayout rootShimmer) {
    this.root = root;
    this.rootShimmer = rootShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChessSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChessSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the shimmer root as the result; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_chess_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChessSkeletonBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootShimmer is the root itself; a root that is not a ShimmerFrameLayout throws
    // ClassCastException.
    ShimmerFrameLayout rootShimmer = (ShimmerFrameLayout) rootView;

    return new ItemChessSkeletonBinding((ShimmerFrameLayout) rootView, rootShimmer);
  }
}
