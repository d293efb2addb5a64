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

public final class ItemMatchListSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View leftThree1View;

  @NonNull
  public final View leftThree2View;

  @NonNull
  public final View leftFour1View;

  @NonNull
  public final View leftFour2View;

  @NonNull
  public final View right1View;

  @NonNull
  public final View right1_2View;

  @NonNull
  public final View right1_3View;

  @NonNull
  public final View right2View;

  @NonNull
  public final View right3View;

  @NonNull
  public final View right3_1View;

  @NonNull
  public final View right3_2View;

  @NonNull
  public final View right4View;

  @NonNull
  public final View right4_1View;

  @NonNull
  public final View right4_2View;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root passed in.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View topLeftView;

  @NonNull
  public final View topLeft2View;

  /**
   * The arguments are assigned without any null check; only bind verifies them before calling
   * this.
   */
  public ItemMatchListSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View leftThree1View, @NonNull View leftThree2View, @NonNull View leftFour1View,
      @NonNull View leftFour2View, @NonNull View right1View, @NonNull View right1_2View,
      @NonNull View right1_3View, @NonNull View right2View, @NonNull View right3View,
      @NonNull View right3_1View, @NonNull View right3_2View, @NonNull View right4View,
      @NonNull View right4_1View, @NonNull View right4_2View,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View topLeftView,
      @NonNull View topLeft2View) {
    this.rootView = rootView;
    this.leftThree1View = leftThree1View;
    this.leftThree2View = leftThree2View;
    this.leftFour1View = leftFour1View;
    this.leftFour2View = leftFour2View;
    this.right1View = right1View;
    this.right1_2View = right1_2View;
    this.right1_3View = right1_3View;
    this.right2View = right2View;
    this.right3View = right3View;
    this.right3_1View = right3_1View;
    this.right3_2View = right3_2View;
    this.right4View = right4View;
    this.right4_1View = right4_1View;
    this.right4_2View = right4_2View;
    this.shimmerLayout = shimmerLayout;
    this.topLeftView = topLeftView;
    this.topLeft2View = topLeft2View;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is only created, not placed, and its root layout
    // params stay unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the skeleton's own root, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_match_list_skeleton, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchListSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Every failed lookup jumps past the return, to the exception code after the block.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: the first
      // one in this sequence wins.
      id = R.id.left_3_1;
      View leftThree1View = ViewBindings.findChildViewById(rootView, id);
      if (leftThree1View == null) {
        break missingId;
      }

      id = R.id.left_3_2;
      View leftThree2View = ViewBindings.findChildViewById(rootView, id);
      if (leftThree2View == null) {
        break missingId;
      }

      id = R.id.left_4_1;
      View leftFour1View = ViewBindings.findChildViewById(rootView, id);
      if (leftFour1View == null) {
        break missingId;
      }

      id = R.id.left_4_2;
      View leftFour2View = ViewBindings.findChildViewById(rootView, id);
      if (leftFour2View == null) {
        break missingId;
      }

      id = R.id.right_1;
      View right1View = ViewBindings.findChildViewById(rootView, id);
      if (right1View == null) {
        break missingId;
      }

      id = R.id.right_1_2;
      View right1_2View = ViewBindings.findChildViewById(rootView, id);
      if (right1_2View == null) {
        break missingId;
      }

      id = R.id.right_1_3;
      View right1_3View = ViewBindings.findChildViewById(rootView, id);
      if (right1_3View == null) {
        break missingId;
      }

      id = R.id.right_2;
      View right2View = ViewBindings.findChildViewById(rootView, id);
      if (right2View == null) {
        break missingId;
      }

      id = R.id.right_3;
      View right3View = ViewBindings.findChildViewById(rootView, id);
      if (right3View == null) {
        break missingId;
      }

      id = R.id.right_3_1;
      View right3_1View = ViewBindings.findChildViewById(rootView, id);
      if (right3_1View == null) {
        break missingId;
      }

      id = R.id.right_3_2;
      View right3_2View = ViewBindings.findChildViewById(rootView, id);
      if (right3_2View == null) {
        break missingId;
      }

      id = R.id.right_4;
      View right4View = ViewBindings.findChildViewById(rootView, id);
      if (right4View == null) {
        break missingId;
      }

      id = R.id.right_4_1;
      View right4_1View = ViewBindings.findChildViewById(rootView, id);
      if (right4_1View == null) {
        break missingId;
      }

      id = R.id.right_4_2;
      View right4_2View = ViewBindings.findChildViewById(rootView, id);
      if (right4_2View == null) {
        break missingId;
      }

      // Not a lookup: casting a root of another type throws ClassCastException, and id keeps
      // R.id.right_4_2.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.top_left;
      View topLeftView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftView == null) {
        break missingId;
      }

      id = R.id.top_left2;
      View topLeft2View = ViewBindings.findChildViewById(rootView, id);
      if (topLeft2View == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups returned non-null views.
      return new ItemMatchListSkeletonBinding((ShimmerFrameLayout) rootView, leftThree1View,
          leftThree2View, leftFour1View, leftFour2View, right1View, right1_2View, right1_3View,
          right2View, right3View, right3_1View, right3_2View, right4View, right4_1View,
          right4_2View, shimmerLayout, topLeftView, topLeft2View);
    }
    // id is the value from the last assignment before the break. For example, if left_3_1 and
    // left_3_2 resolve but left_4_1 does not, the message ends with the resource name of
    // R.id.left_4_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
