/*
 * Wraps a layout whose only referenced view is its NestedScrollView root, so no child ids are
 * looked up. inflate builds the view and bind casts the root straight into the binding, leaving
 * getRoot as the single way to reach the layout.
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
 * A view binding class for the layout file
 * `fragment_self_deposit_discount_record_detail.xml`.
 */
public final class FragmentSelfDepositDiscountRecordDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentSelfDepositDiscountRecordDetailBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfDepositDiscountRecordDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfDepositDiscountRecordDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the root itself; attaching, when asked, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_deposit_discount_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfDepositDiscountRecordDetailBinding bind(@NonNull View rootView) {
    // With no id lookups to fail first, this check is what turns a null root into an exception
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than NestedScrollView throws ClassCastException.
    return new FragmentSelfDepositDiscountRecordDetailBinding((NestedScrollView) rootView);
  }
}
