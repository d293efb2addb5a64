/*
 * Wraps a layout whose only referenced view is its NestedScrollView root; no child views are
 * looked up. inflate builds the view tree, and bind checks for null and casts the root into the
 * binding that getRoot returns.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mt.jxf.R;

/**
 * A view binding class for the layout file `fragment_self_rebate_record_detail.xml`.
 */
public final class FragmentSelfRebateRecordDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentSelfRebateRecordDetailBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfRebateRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfRebateRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the root itself; attaching it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_self_rebate_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfRebateRecordDetailBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so this check is the only guard that turns a null root into an
    // exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a NestedScrollView throws ClassCastException.
    return new FragmentSelfRebateRecordDetailBinding((NestedScrollView) rootView);
  }
}
