/*
 * Holds typed references to the views of the deposit skeleton layout, whose root is a
 * ShimmerFrameLayout. Callers either use one of the two inflate methods, which both end in bind,
 * or pass an already inflated root straight to bind. bind looks up each child ID in a fixed order
 * and hands every result to the constructor, so a binding object exists only once every listed
 * view has been found. The root view is held twice, in rootView and root, and getRoot returns it.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mt.jxf.R;

public final class LayoutDepositSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View child10;

  @NonNull
  public final View child11;

  @NonNull
  public final View child12;

  @NonNull
  public final ConstraintLayout child2;

  @NonNull
  public final LinearLayout child3;

  @NonNull
  public final ConstraintLayout child4;

  @NonNull
  public final ConstraintLayout child5;

  @NonNull
  public final View child6;

  @NonNull
  public final View child7;

  @NonNull
  public final View child8;

  @NonNull
  public final View child9;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * This is the same object as rootView. bind casts the root it was given instead of looking up a
   * child ID, so both fields point at the one ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout root;

  /**
   * view1 and view01 are separate views: bind fills view1 from the ID view1 and view01 from the ID
   * view_1.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view01;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  /**
   * view33 is filled from the ID view3, while the field view3 comes from view_3. The same pairing
   * holds for view44/view4, view55/view5 and view66/view6: the field with a doubled digit maps to
   * the ID without an underscore.
   */
  @NonNull
  public final View view33;

  @NonNull
  public final View view3;

  @NonNull
  public final View view44;

  @NonNull
  public final View view4;

  @NonNull
  public final View view55;

  @NonNull
  public final View view5;

  @NonNull
  public final View view66;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * The constructor only stores references and does no lookup or checking. Its argument order
   * matches the final call in bind, so the two must change together when a field is added.
   */
  public LayoutDepositSkeletonBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View child10,
      @NonNull View child11, @NonNull View child12, @NonNull ConstraintLayout child2,
      @NonNull LinearLayout child3, @NonNull ConstraintLayout child4,
      @NonNull ConstraintLayout child5, @NonNull View child6, @NonNull View child7,
      @NonNull View child8, @NonNull View child9, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull ShimmerFrameLayout root, @NonNull View view1,
      @NonNull View view10, @NonNull View view01, @NonNull View view11, @NonNull View view2,
      @NonNull View view33, @NonNull View view3, @NonNull View view44, @NonNull View view4,
      @NonNull View view55, @NonNull View view5, @NonNull View view66, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.child10 = child10;
    this.child11 = child11;
    this.child12 = child12;
    this.child2 = child2;
    this.child3 = child3;
    this.child4 = child4;
    this.child5 = child5;
    this.child6 = child6;
    this.child7 = child7;
    this.child8 = child8;
    this.child9 = child9;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.root = root;
    this.view1 = view1;
    this.view10 = view10;
    this.view01 = view01;
    this.view11 = view11;
    this.view2 = view2;
    this.view33 = view33;
    this.view3 = view3;
    this.view44 = view44;
    this.view4 = view4;
    this.view55 = view55;
    this.view5 = view5;
    this.view66 = view66;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDepositSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDepositSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so inflate returns the layout's
    // own root rather than parent, and that root is what bind receives. A parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_deposit_skeleton, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDepositSkeletonBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // The order of these blocks therefore decides which name is reported when several views are
      // absent.
      id = R.id.child10;
      // findChildViewById is generic, so each result is cast to the declared variable type. A view
      // with this ID but an unexpected class fails with ClassCastException instead of the
      // missing-ID message.
      View child10 = ViewBindings.findChildViewById(rootView, id);
      if (child10 == null) {
        break missingId;
      }

      id = R.id.child11;
      View child11 = ViewBindings.findChildViewById(rootView, id);
      if (child11 == null) {
        break missingId;
      }

      id = R.id.child12;
      View child12 = ViewBindings.findChildViewById(rootView, id);
      if (child12 == null) {
        break missingId;
      }

      id = R.id.child2;
      ConstraintLayout child2 = ViewBindings.findChildViewById(rootView, id);
      if (child2 == null) {
        break missingId;
      }

      id = R.id.child3;
      LinearLayout child3 = ViewBindings.findChildViewById(rootView, id);
      if (child3 == null) {
        break missingId;
      }

      id = R.id.child4;
      ConstraintLayout child4 = ViewBindings.findChildViewById(rootView, id);
      if (child4 == null) {
        break missingId;
      }

      id = R.id.child5;
      ConstraintLayout child5 = ViewBindings.findChildViewById(rootView, id);
      if (child5 == null) {
        break missingId;
      }

      id = R.id.child6;
      View child6 = ViewBindings.findChildViewById(rootView, id);
      if (child6 == null) {
        break missingId;
      }

      id = R.id.child7;
      View child7 = ViewBindings.findChildViewById(rootView, id);
      if (child7 == null) {
        break missingId;
      }

      id = R.id.child8;
      View child8 = ViewBindings.findChildViewById(rootView, id);
      if (child8 == null) {
        break missingId;
      }

      id = R.id.child9;
      View child9 = ViewBindings.findChildViewById(rootView, id);
      if (child9 == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ShimmerFrameLayout. It sits
      // between lookups, so it runs only after ll_right has been found.
      ShimmerFrameLayout root = (ShimmerFrameLayout) rootView;

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view_11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view44 = ViewBindings.findChildViewById(rootView, id);
      if (view44 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view55 = ViewBindings.findChildViewById(rootView, id);
      if (view55 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view66 = ViewBindings.findChildViewById(rootView, id);
      if (view66 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView field; both casts yield the same object that
      // is also passed as root.
      return new LayoutDepositSkeletonBinding((ShimmerFrameLayout) rootView, child10, child11,
          child12, child2, child3, child4, child5, child6, child7, child8, child9, llLeft, llRight,
          root, view1, view10, view01, view11, view2, view33, view3, view44, view4, view55, view5,
          view66, view6, view7, view8, view9);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
