/*
 * Binds the record empty-state layout: a LinearLayout root and three TextViews found by the IDs
 * tv_hint, tv_select_time and tv_time. Both inflate overloads end in bind, which looks the three
 * up in that order. It builds the binding only when all are found; otherwise it throws with the
 * resource name of the first missing ID.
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

public final class LayoutRecordEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references as given, with no checks; only bind ties them to a looked-up view tree.
   */
  public LayoutRecordEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHint,
      @NonNull TextView tvSelectTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvHint = tvHint;
    this.tvSelectTime = tvSelectTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false means bind receives the record-empty root, not parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordEmptyBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      // If tv_hint is present but tv_select_time is missing, id holds tv_select_time when the
      // block is left, so that name appears in the message.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutRecordEmptyBinding((LinearLayout) rootView, tvHint, tvSelectTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
