/*
 * Holds typed references to the views of R.layout.fragment_deposit_example, whose root is a
 * NestedScrollView. The inflate overloads build that layout and pass its root to bind. bind looks
 * up seven children by ID and either builds the binding or throws, naming the first ID it could
 * not find.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.IndicatorView;

public final class FragmentDepositExampleBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final RecyclerView ryTips;

  @NonNull
  public final TextView textReceipt;

  @NonNull
  public final TextView textWater;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Only stores references; bind is the usual source of these arguments and ensures they come from
   * one tree.
   */
  public FragmentDepositExampleBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgRight,
      @NonNull IndicatorView indicator, @NonNull RecyclerView ryTips, @NonNull TextView textReceipt,
      @NonNull TextView textWater, @NonNull TextView tvTitle, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.indicator = indicator;
    this.ryTips = ryTips;
    this.textReceipt = textReceipt;
    this.textWater = textWater;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that the new root, not the parent, is returned. It
   * then adds the root itself, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentDepositExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositExampleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing child; for example, a
    // missing vp makes the message name vp.
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ry_tips;
      RecyclerView ryTips = ViewBindings.findChildViewById(rootView, id);
      if (ryTips == null) {
        break missingId;
      }

      id = R.id.text_receipt;
      TextView textReceipt = ViewBindings.findChildViewById(rootView, id);
      if (textReceipt == null) {
        break missingId;
      }

      id = R.id.text_water;
      TextView textWater = ViewBindings.findChildViewById(rootView, id);
      if (textWater == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a NestedScrollView throws
      // ClassCastException instead of the missing-ID error.
      return new FragmentDepositExampleBinding((NestedScrollView) rootView, imgRight,
          indicator, ryTips, textReceipt, textWater, tvTitle, vp);
    }
    // Reached only through a break; the ID is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
