/*
 * Holds typed references to each view with an id in the trade time filter dialog layout, so
 * callers can reach them without their own lookups. Both inflate overloads build the view tree
 * from R.layout.dialog_trade_time_filter and pass its root to bind. bind finds each child by id
 * and then either builds the binding from the root and all nineteen children, or throws an
 * exception naming the first child that is absent. The root must be a LinearLayout, and getRoot
 * returns that same view.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.mt.jxf.R;

public final class DialogTradeTimeFilterBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the view given to bind; every other field is a view
   * found under it by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout close;

  /**
   * The six WheelView fields (year, month, day, hour, min and second) are stored as found. Nothing
   * here sets their ranges or reads their values.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final View endLine;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  /**
   * The four radio buttons and timeRg are stored separately; this class does not link them or
   * listen for checked changes.
   */
  @NonNull
  public final RadioButton rb30today;

  @NonNull
  public final RadioButton rb7day;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbYestoday;

  @NonNull
  public final WheelView second;

  @NonNull
  public final View startLine;

  @NonNull
  public final RadioGroup timeRg;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvEndingTime;

  @NonNull
  public final TextView tvStartingTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final WheelView year;

  /**
   * Only assigns the fields, with no lookups or checks, so they hold whatever views the caller
   * passes. bind is the path that ties them to the layout ids.
   */
  public DialogTradeTimeFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout close,
      @NonNull WheelView day, @NonNull View endLine, @NonNull WheelView hour,
      @NonNull ImageView ivClear, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull RadioButton rb30today, @NonNull RadioButton rb7day, @NonNull RadioButton rbToday,
      @NonNull RadioButton rbYestoday, @NonNull WheelView second, @NonNull View startLine,
      @NonNull RadioGroup timeRg, @NonNull LinearLayout timepicker, @NonNull TextView tvEndingTime,
      @NonNull TextView tvStartingTime, @NonNull TextView tvSubmit, @NonNull WheelView year) {
    this.rootView = rootView;
    this.close = close;
    this.day = day;
    this.endLine = endLine;
    this.hour = hour;
    this.ivClear = ivClear;
    this.min = min;
    this.month = month;
    this.rb30today = rb30today;
    this.rb7day = rb7day;
    this.rbToday = rbToday;
    this.rbYestoday = rbYestoday;
    this.second = second;
    this.startLine = startLine;
    this.timeRg = timeRg;
    this.timepicker = timepicker;
    this.tvEndingTime = tvEndingTime;
    this.tvStartingTime = tvStartingTime;
    this.tvSubmit = tvSubmit;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root to a window or
   * parent itself.
   */
  @NonNull
  public static DialogTradeTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static DialogTradeTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a non-null parent makes LayoutInflater use the parent only to build
    // layout params. It then returns the inflated root rather than the parent, and bind needs that
    // root as its argument.
    View root = inflater.inflate(R.layout.dialog_trade_time_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeTimeFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just searched. So only
    // the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.end_line;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.rb_30today;
      RadioButton rb30today = ViewBindings.findChildViewById(rootView, id);
      if (rb30today == null) {
        break missingId;
      }

      id = R.id.rb_7day;
      RadioButton rb7day = ViewBindings.findChildViewById(rootView, id);
      if (rb7day == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_yestoday;
      RadioButton rbYestoday = ViewBindings.findChildViewById(rootView, id);
      if (rbYestoday == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.start_line;
      View startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.time_rg;
      RadioGroup timeRg = ViewBindings.findChildViewById(rootView, id);
      if (timeRg == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_ending_time;
      TextView tvEndingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndingTime == null) {
        break missingId;
      }

      id = R.id.tv_starting_time;
      TextView tvStartingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingTime == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new DialogTradeTimeFilterBinding((LinearLayout) rootView, close, day, endLine, hour,
          ivClear, min, month, rb30today, rb7day, rbToday, rbYestoday, second, startLine, timeRg,
          timepicker, tvEndingTime, tvStartingTime, tvSubmit, year);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
