/*
 * Wraps a match list made of a RecyclerView and a StateLayout. Its layout is inflated directly
 * into a caller-supplied parent, so the parent itself becomes the binding's root. bind requires
 * both children and throws an exception naming whichever id is missing first.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.mt.jxf.R;

public final class ViewMatchListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView matchRecycler;

  @NonNull
  public final StateLayout stateLayout;

  public ViewMatchListBinding(@NonNull View rootView, @NonNull RecyclerView matchRecycler,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.matchRecycler = matchRecycler;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime for callers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent, so bind then searches
    // parent for the children.
    inflater.inflate(R.layout.view_match_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The field is named matchRecycler, but the id it is looked up by is recyclerMatchList.
      id = R.id.recyclerMatchList;
      RecyclerView matchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (matchRecycler == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new ViewMatchListBinding(rootView, matchRecycler, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
