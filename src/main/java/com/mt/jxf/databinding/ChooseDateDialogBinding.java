/*
 * Binds choose_date_dialog: a LinearLayout root with a title row, cancel, clear and finish
 * TextViews, and a timepicker LinearLayout holding six WheelViews for year, month, day, hour,
 * minute and second. inflate inflates the layout and passes its root to bind. bind performs eleven
 * lookups and returns a binding only when all succeed. Otherwise it throws with the resource name
 * of the first id it failed to find.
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

import com.contrarywind.view.WheelView;
import com.mt.jxf.R;

public final class ChooseDateDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Required like the others, so bind fails if the layout lacks choose_date_birthday_title_ll,
   * even for a caller that never touches this row.
   */
  @NonNull
  public final LinearLayout chooseDateBirthdayTitleLl;

  @NonNull
  public final TextView chooseDateCancelTv;

  @NonNull
  public final TextView chooseDateClearTv;

  @NonNull
  public final TextView chooseDateFinishTv;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  /**
   * Eleven child views follow the root positionally; six are WheelViews, so swapping day and
   * month, for instance, compiles silently and misroutes them.
   */
  public ChooseDateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseDateBirthdayTitleLl, @NonNull TextView chooseDateCancelTv,
      @NonNull TextView chooseDateClearTv, @NonNull TextView chooseDateFinishTv,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.chooseDateBirthdayTitleLl = chooseDateBirthdayTitleLl;
    this.chooseDateCancelTv = chooseDateCancelTv;
    this.chooseDateClearTv = chooseDateClearTv;
    this.chooseDateFinishTv = chooseDateFinishTv;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and its layout_* attributes are dropped, because
    // no parent exists to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root proper layout params without attaching it; the addView below then
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choose_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in id-name order, so day is checked before month and year comes last; if only
    // year is missing, the ten earlier lookups succeed, id ends as R.id.year, and that name
    // appears in the message.
    missingId: {
      id = R.id.choose_date_birthday_title_ll;
      LinearLayout chooseDateBirthdayTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateBirthdayTitleLl == null) {
        break missingId;
      }

      id = R.id.choose_date_cancel_tv;
      TextView chooseDateCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateCancelTv == null) {
        break missingId;
      }

      id = R.id.choose_date_clear_tv;
      TextView chooseDateClearTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateClearTv == null) {
        break missingId;
      }

      id = R.id.choose_date_finish_tv;
      TextView chooseDateFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateFinishTv == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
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

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and the cast requires a LinearLayout root.
      return new ChooseDateDialogBinding((LinearLayout) rootView, chooseDateBirthdayTitleLl,
          chooseDateCancelTv, chooseDateClearTv, chooseDateFinishTv, day, hour, min, month, second,
          timepicker, year);
    }
    // The message prefix is joined to the full resource name of whichever id was being looked up
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
