/*
 * View binding for the vip_center_fragment layout, whose root is a RelativeLayout. inflate creates
 * the root unattached, optionally adds it to the parent, then calls bind. bind looks up five
 * required children in a fixed order and either constructs the binding from them or throws
 * NullPointerException naming the first id it could not find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.NoHorScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VipCenterFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final NoHorScrollViewPager viewPager;

  /**
   * The constructor stores the views unchecked; bind is the path that guarantees each one exists.
   */
  public VipCenterFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull MagicIndicator tabLayout,
      @NonNull LinearLayout topLl, @NonNull NoHorScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tabLayout = tabLayout;
    this.topLl = topLl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout attributes are not applied and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vip_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still set, skipping construction and
    // falling through to the throw.
    missingId: {
      // iv_back is checked first, so it is reported whenever it is missing, regardless of any
      // later gaps.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // The field viewPager comes from the resource id viewpager, so searching the layout for
      // viewPager will not find it.
      id = R.id.viewpager;
      NoHorScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found. A different
      // root type throws ClassCastException here.
      return new VipCenterFragmentBinding((RelativeLayout) rootView, ivBack, ivRight,
          tabLayout, topLl, viewPager);
    }
    // The failing numeric id is resolved to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
