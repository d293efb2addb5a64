/*
 * Holds typed references to the views of the item_live_skeleton layout, whose root is a
 * ShimmerFrameLayout. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and then hand the root to bind. bind looks up each required child by id in
 * a fixed order and builds the binding only when all are found. If one is missing, it throws a
 * NullPointerException that names that id's resource. The root is exposed twice, as rootView and
 * as shimmerLayout, and both fields hold the same object.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mt.jxf.R;

public final class ItemLiveSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final View child2View;

  @NonNull
  public final View child3View;

  @NonNull
  public final View child4View;

  @NonNull
  public final View child5View;

  @NonNull
  public final LinearLayout child6Layout;

  @NonNull
  public final LinearLayout child7Layout;

  @NonNull
  public final LinearLayout child8Layout;

  @NonNull
  public final LinearLayout child9Layout;

  /**
   * Same instance as rootView: bind casts the inflated root itself rather than looking up a child.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View topLeftView;

  @NonNull
  public final View topMiddleView;

  @NonNull
  public final View topMiddle2View;

  @NonNull
  public final View topMiddle3View;

  @NonNull
  public final View topRightView;

  /**
   * Stores the references without checking them, so the non-null guarantee comes from going
   * through bind, which rejects any missing view first.
   */
  public ItemLiveSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout childLayout, @NonNull View child2View, @NonNull View child3View,
      @NonNull View child4View, @NonNull View child5View, @NonNull LinearLayout child6Layout,
      @NonNull LinearLayout child7Layout, @NonNull LinearLayout child8Layout,
      @NonNull LinearLayout child9Layout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull View topLeftView, @NonNull View topMiddleView, @NonNull View topMiddle2View,
      @NonNull View topMiddle3View, @NonNull View topRightView) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.child2View = child2View;
    this.child3View = child3View;
    this.child4View = child4View;
    this.child5View = child5View;
    this.child6Layout = child6Layout;
    this.child7Layout = child7Layout;
    this.child8Layout = child8Layout;
    this.child9Layout = child9Layout;
    this.shimmerLayout = shimmerLayout;
    this.topLeftView = topLeftView;
    this.topMiddleView = topMiddleView;
    this.topMiddle2View = topMiddle2View;
    this.topMiddle3View = topMiddle3View;
    this.topRightView = topRightView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; the parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_live_skeleton, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block can only be left early through break, so the code after it runs only when
    // a lookup failed.
    missingId: {
      id = R.id.child;
      // The lookup searches the views beneath rootView; a null result means this layout lacks the
      // id.
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.child2;
      View child2View = ViewBindings.findChildViewById(rootView, id);
      if (child2View == null) {
        break missingId;
      }

      id = R.id.child3;
      View child3View = ViewBindings.findChildViewById(rootView, id);
      if (child3View == null) {
        break missingId;
      }

      id = R.id.child4;
      View child4View = ViewBindings.findChildViewById(rootView, id);
      if (child4View == null) {
        break missingId;
      }

      id = R.id.child5;
      View child5View = ViewBindings.findChildViewById(rootView, id);
      if (child5View == null) {
        break missingId;
      }

      id = R.id.child6;
      LinearLayout child6Layout = ViewBindings.findChildViewById(rootView, id);
      if (child6Layout == null) {
        break missingId;
      }

      id = R.id.child7;
      LinearLayout child7Layout = ViewBindings.findChildViewById(rootView, id);
      if (child7Layout == null) {
        break missingId;
      }

      id = R.id.child8;
      LinearLayout child8Layout = ViewBindings.findChildViewById(rootView, id);
      if (child8Layout == null) {
        break missingId;
      }

      id = R.id.child9;
      LinearLayout child9Layout = ViewBindings.findChildViewById(rootView, id);
      if (child9Layout == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is not updated here; a root that is not a ShimmerFrameLayout
      // fails with ClassCastException instead of the missing-view error.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.top_left;
      View topLeftView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftView == null) {
        break missingId;
      }

      id = R.id.top_middle;
      View topMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (topMiddleView == null) {
        break missingId;
      }

      id = R.id.top_middle2;
      View topMiddle2View = ViewBindings.findChildViewById(rootView, id);
      if (topMiddle2View == null) {
        break missingId;
      }

      id = R.id.top_middle3;
      View topMiddle3View = ViewBindings.findChildViewById(rootView, id);
      if (topMiddle3View == null) {
        break missingId;
      }

      id = R.id.top_right;
      View topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      return new ItemLiveSkeletonBinding((ShimmerFrameLayout) rootView, childLayout, child2View,
          child3View, child4View, child5View, child6Layout, child7Layout, child8Layout,
          child9Layout, shimmerLayout, topLeftView, topMiddleView, topMiddle2View,
          topMiddle3View, topRightView);
    }
    // id still holds the last id assigned before the break. For example, if child and child2 are
    // found but child3 is not, id is R.id.child3 and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
