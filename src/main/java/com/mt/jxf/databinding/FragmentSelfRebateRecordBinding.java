/*
 * Holds references to the rebate record layout: a RelativeLayout root containing a
 * MarsSwipeRefreshLayout and a RecyclerView, found by the ids common_swipe and rv_record. inflate
 * creates the view tree and bind checks the two ids in order. It then returns a binding with both
 * views, or throws naming the first one that is missing.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.mt.jxf.R;

/**
 * A view binding class for the layout file `fragment_self_rebate_record.xml`.
 */
public final class FragmentSelfRebateRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MarsSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recordList;

  public FragmentSelfRebateRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull MarsSwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfRebateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfRebateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_self_rebate_record, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfRebateRecordBinding bind(@NonNull View rootView) {
    int id;
    // common_swipe is looked up first, so when both views are missing the exception names it
    // rather than rv_record.
    missingId: {
      id = R.id.common_swipe;
      MarsSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentSelfRebateRecordBinding((RelativeLayout) rootView, swipeRefresh,
          recordList);
    }
    // Failure is reported as a NullPointerException carrying the resource name instead of
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
