/*
 * View binding for the game detail record filter popup. bind looks up the shadow frame, the radio
 * group and three radio buttons under a LinearLayout root, and inflate loads the layout and then
 * binds it. bind throws a NullPointerException naming the first required child it cannot find, so
 * any binding it returns holds every view.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mt.jxf.R;

public final class PopupGameDetailRecordFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout shadowLayout;

  @NonNull
  public final RadioButton allRadio;

  @NonNull
  public final RadioButton settledRadio;

  @NonNull
  public final RadioButton unsettledRadio;

  @NonNull
  public final RadioGroup timeGroup;

  public PopupGameDetailRecordFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout shadowLayout, @NonNull RadioButton allRadio,
      @NonNull RadioButton settledRadio, @NonNull RadioButton unsettledRadio,
      @NonNull RadioGroup timeGroup) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.allRadio = allRadio;
    this.settledRadio = settledRadio;
    this.unsettledRadio = unsettledRadio;
    this.timeGroup = timeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGameDetailRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGameDetailRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_game_detail_record_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGameDetailRecordFilterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Each step stores the id before its lookup, so breaking out of the block leaves id pointing
    // at the missing view; checks run in the order shown and stop at the first miss.
    missingId: {
      id = R.id.fl_shadow;
      FrameLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton allRadio = ViewBindings.findChildViewById(rootView, id);
      if (allRadio == null) {
        break missingId;
      }

      id = R.id.rb_settled;
      RadioButton settledRadio = ViewBindings.findChildViewById(rootView, id);
      if (settledRadio == null) {
        break missingId;
      }

      id = R.id.rb_unsettled;
      RadioButton unsettledRadio = ViewBindings.findChildViewById(rootView, id);
      if (unsettledRadio == null) {
        break missingId;
      }

      id = R.id.rg_time;
      RadioGroup timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root itself must be a LinearLayout.
      return new PopupGameDetailRecordFilterBinding((LinearLayout) rootView, shadowLayout,
          allRadio, settledRadio, unsettledRadio, timeGroup);
    }
    // getResourceName gives the full package:type/entry name, so a missing rb_settled gives a
    // message ending in id/rb_settled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
