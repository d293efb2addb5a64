/*
 * Binds a fragment layout whose root is a MarsSwipeRefreshLayout holding one required TextView.
 * With a single lookup, bind checks it directly instead of using a labelled block, and throws a
 * NullPointerException naming the id when the view is absent. rootView and refreshLayout hold the
 * same object.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.mt.jxf.R;

public final class CommonDescriptionFragmentBinding implements ViewBinding {
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MarsSwipeRefreshLayout refreshLayout;

  public CommonDescriptionFragmentBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull TextView description, @NonNull MarsSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.description = description;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_description_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDescriptionFragmentBinding bind(@NonNull View rootView) {
    // The TextView is searched among the root's descendants only, so a root that itself carried
    // this id would not satisfy the lookup.
    int id = R.id.common_description_tv;
    TextView description = ViewBindings.findChildViewById(rootView, id);
    if (description == null) {
      // The id is turned into its resource name only on this failure path, giving a message such
      // as "Missing required view with ID: " followed by the package:id/name form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The refresh layout needs no lookup because it is the layout root; a root of another type
    // fails here with ClassCastException.
    MarsSwipeRefreshLayout refreshLayout = (MarsSwipeRefreshLayout) rootView;

    return new CommonDescriptionFragmentBinding((MarsSwipeRefreshLayout) rootView, description,
        refreshLayout);
  }
}
