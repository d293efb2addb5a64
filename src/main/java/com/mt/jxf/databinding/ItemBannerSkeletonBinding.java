/*
 * Binds a shimmer skeleton placeholder for a banner: the root is a ShimmerFrameLayout and nine
 * plain View children are looked up by id, each one required. inflate creates the tree detached,
 * adds it to the parent only on request and hands it to bind. bind returns the binding only when
 * all nine lookups succeed; otherwise it throws, naming the first missing id. The root is stored
 * twice, as root and as rootShimmer.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mt.jxf.R;

public final class ItemBannerSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout root;

  /**
   * The children are typed as plain View, so the lookup accepts any view class the layout puts
   * under these ids.
   */
  @NonNull
  public final View bottomLeft;

  @NonNull
  public final View bottomRight;

  @NonNull
  public final View middle1;

  @NonNull
  public final View middle11;

  @NonNull
  public final View middle2;

  @NonNull
  public final View middle22;

  @NonNull
  public final View middle3;

  @NonNull
  public final View middle33;

  @NonNull
  public final ShimmerFrameLayout rootShimmer;

  @NonNull
  public final View topLeft;

  public ItemBannerSkeletonBinding(@NonNull ShimmerFrameLayout root, @NonNull View bottomLeft,
      @NonNull View bottomRight, @NonNull View middle1, @NonNull View middle11,
      @NonNull View middle2, @NonNull View middle22, @NonNull View middle3, @NonNull View middle33,
      @NonNull ShimmerFrameLayout rootShimmer, @NonNull View topLeft) {
    this.root = root;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.middle1 = middle1;
    this.middle11 = middle11;
    this.middle2 = middle2;
    this.middle22 = middle22;
    this.middle3 = middle3;
    this.middle33 = middle33;
    this.rootShimmer = rootShimmer;
    this.topLeft = topLeft;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBannerSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the skeleton's own root as the result; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_banner_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSkeletonBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // The checks run in this fixed order, with top_left last, so if both top_left and bottom_left
    // are missing the error names bottom_left.
    missingId: {
      id = R.id.bottom_left;
      View bottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeft == null) {
        break missingId;
      }

      id = R.id.bottom_right;
      View bottomRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomRight == null) {
        break missingId;
      }

      id = R.id.middle_1;
      View middle1 = ViewBindings.findChildViewById(rootView, id);
      if (middle1 == null) {
        break missingId;
      }

      id = R.id.middle_11;
      View middle11 = ViewBindings.findChildViewById(rootView, id);
      if (middle11 == null) {
        break missingId;
      }

      id = R.id.middle_2;
      View middle2 = ViewBindings.findChildViewById(rootView, id);
      if (middle2 == null) {
        break missingId;
      }

      id = R.id.middle_22;
      View middle22 = ViewBindings.findChildViewById(rootView, id);
      if (middle22 == null) {
        break missingId;
      }

      id = R.id.middle_3;
      View middle3 = ViewBindings.findChildViewById(rootView, id);
      if (middle3 == null) {
        break missingId;
      }

      id = R.id.middle_33;
      View middle33 = ViewBindings.findChildViewById(rootView, id);
      if (middle33 == null) {
        break missingId;
      }

      // rootShimmer is the root view itself, needs no id, and throws ClassCastException if the
      // layout's root is not a ShimmerFrameLayout.
      ShimmerFrameLayout rootShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.top_left;
      View topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      // The constructor arguments must follow the field order above; several of them share the
      // View type, so a swap would still compile.
      return new ItemBannerSkeletonBinding((ShimmerFrameLayout) rootView, bottomLeft, bottomRight,
          middle1, middle11, middle2, middle22, middle3, middle33, rootShimmer, topLeft);
    }
    // The id kept from the failed lookup is turned into its resource name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
