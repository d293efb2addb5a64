/*
 * Holds direct references to the LinearLayout root and the eight text views of the
 * count_timer_view layout: day, hour and second views plus two dividers. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up every child by id and builds the binding
 * only when all eight are present; otherwise it throws.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

/**
 * A view binding class for the view {@code count_timer_view.xml}.
 */
public final class CountTimerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView day1Text;

  @NonNull
  public final TextView day2Text;

  @NonNull
  public final TextView divide1Text;

  @NonNull
  public final TextView divide2Text;

  @NonNull
  public final TextView hour1Text;

  @NonNull
  public final TextView hour2Text;

  @NonNull
  public final TextView second1Text;

  @NonNull
  public final TextView second2Text;

  /**
   * Stores the views exactly as given. bind is the path that checks them against the layout.
   */
  public CountTimerViewBinding(@NonNull LinearLayout root, @NonNull TextView day1Text,
      @NonNull TextView day2Text, @NonNull TextView divide1Text, @NonNull TextView divide2Text,
      @NonNull TextView hour1Text, @NonNull TextView hour2Text, @NonNull TextView second1Text,
      @NonNull TextView second2Text) {
    this.root = root;
    this.day1Text = day1Text;
    this.day2Text = day2Text;
    this.divide1Text = divide1Text;
    this.divide2Text = divide2Text;
    this.hour1Text = hour1Text;
    this.hour2Text = hour2Text;
    this.second1Text = second1Text;
    this.second2Text = second2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CountTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params but does not attach there. Attaching is
    // done explicitly below and only when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.count_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountTimerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a break leaves the block, id therefore still names
    // the first view that was not found, and no later lookups run.
    missingId: {
      id = R.id.day_1;
      TextView day1Text = ViewBindings.findChildViewById(rootView, id);
      if (day1Text == null) {
        break missingId;
      }

      id = R.id.day_2;
      TextView day2Text = ViewBindings.findChildViewById(rootView, id);
      if (day2Text == null) {
        break missingId;
      }

      id = R.id.divide_1;
      TextView divide1Text = ViewBindings.findChildViewById(rootView, id);
      if (divide1Text == null) {
        break missingId;
      }

      id = R.id.divide_2;
      TextView divide2Text = ViewBindings.findChildViewById(rootView, id);
      if (divide2Text == null) {
        break missingId;
      }

      id = R.id.hour_1;
      TextView hour1Text = ViewBindings.findChildViewById(rootView, id);
      if (hour1Text == null) {
        break missingId;
      }

      id = R.id.hour_2;
      TextView hour2Text = ViewBindings.findChildViewById(rootView, id);
      if (hour2Text == null) {
        break missingId;
      }

      id = R.id.second_1;
      TextView second1Text = ViewBindings.findChildViewById(rootView, id);
      if (second1Text == null) {
        break missingId;
      }

      id = R.id.second_2;
      TextView second2Text = ViewBindings.findChildViewById(rootView, id);
      if (second2Text == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check, so bind only fits the root of this
      // layout.
      return new CountTimerViewBinding((LinearLayout) rootView, day1Text, day2Text, divide1Text,
          divide2Text, hour1Text, hour2Text, second1Text, second2Text);
    }
    // Converts the missing id into its resource name and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
