/*
 * View binding for the search result popup. bind finds the result RecyclerView and a StateLayout
 * inside a FrameLayout root, and inflate loads the layout and then binds it. A missing child makes
 * bind throw a NullPointerException naming that child instead of returning a partial binding.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.mt.jxf.R;

public final class PopupSearchResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final StateLayout stateLayout;

  public PopupSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView searchResultList, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.searchResultList = searchResultList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the view is added to the parent
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchResultBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // The list is looked up before the state layout, so if both are missing the message names
    // rv_search_result.
    missingId: {
      id = R.id.rv_search_result;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reached only when both children exist; the root cast requires a FrameLayout.
      return new PopupSearchResultBinding((FrameLayout) rootView, searchResultList, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
