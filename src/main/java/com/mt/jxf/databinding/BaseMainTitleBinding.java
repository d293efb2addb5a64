/*
 * Binds the base_main_title layout: a FrameLayout root with a centre title TextView, a left
 * ImageButton and two right-hand TextViews, exposed as final public fields. Callers either use
 * inflate, which inflates the layout and passes its root to bind, or call bind on a root they
 * already have. bind resolves the four children in a fixed order and stops at the first one that
 * is absent.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class BaseMainTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView mainTitleCenterTitleTv;

  @NonNull
  public final ImageButton mainTitleLeftBackIb;

  @NonNull
  public final TextView mainTitleRightFunction2Tv;

  @NonNull
  public final TextView mainTitleRightFunctionTv;

  /**
   * The constructor runs no checks; bind is the path that ensures every field refers to a found
   * view.
   */
  public BaseMainTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mainTitleCenterTitleTv, @NonNull ImageButton mainTitleLeftBackIb,
      @NonNull TextView mainTitleRightFunction2Tv, @NonNull TextView mainTitleRightFunctionTv) {
    this.rootView = rootView;
    this.mainTitleCenterTitleTv = mainTitleCenterTitleTv;
    this.mainTitleLeftBackIb = mainTitleLeftBackIb;
    this.mainTitleRightFunction2Tv = mainTitleRightFunction2Tv;
    this.mainTitleRightFunctionTv = mainTitleRightFunctionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and its layout_* attributes have no parent
    // to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the view is not attached here; parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.base_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMainTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run centre title, back button, function2, function; if the back button is absent, id
    // remains main_title_left_back_ib, the later two views are never searched, and the message
    // names that id.
    missingId: {
      id = R.id.main_title_center_title_tv;
      TextView mainTitleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleCenterTitleTv == null) {
        break missingId;
      }

      id = R.id.main_title_left_back_ib;
      ImageButton mainTitleLeftBackIb = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLeftBackIb == null) {
        break missingId;
      }

      id = R.id.main_title_right_function2_tv;
      TextView mainTitleRightFunction2Tv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleRightFunction2Tv == null) {
        break missingId;
      }

      id = R.id.main_title_right_function_tv;
      TextView mainTitleRightFunctionTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleRightFunctionTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BaseMainTitleBinding((FrameLayout) rootView, mainTitleCenterTitleTv,
          mainTitleLeftBackIb, mainTitleRightFunction2Tv, mainTitleRightFunctionTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
