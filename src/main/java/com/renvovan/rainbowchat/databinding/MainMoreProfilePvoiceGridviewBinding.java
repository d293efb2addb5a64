/*
 * Wraps the main_more_profile_pvoice_gridview layout, whose root view is a GridView, exposing it
 * as a typed field. Both inflate overloads finish in bind, which casts the root and stores it in
 * both fields.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.rainbowchat.R;

public final class MainMoreProfilePvoiceGridviewBinding implements ViewBinding {
  @NonNull
  public final GridView rootView;

  @NonNull
  public final GridView photoGridView;

  public MainMoreProfilePvoiceGridviewBinding(@NonNull GridView rootView,
      @NonNull GridView photoGridView) {
    this.rootView = rootView;
    this.photoGridView = photoGridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMoreProfilePvoiceGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMoreProfilePvoiceGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView attaches the root afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_more_profile_pvoice_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMoreProfilePvoiceGridviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the grid itself.
    GridView photoGridView = (GridView) rootView;

    // rootView and photoGridView end up as the same GridView; any other root type fails the cast
    // above with a ClassCastException.
    return new MainMoreProfilePvoiceGridviewBinding(photoGridView, photoGridView);
  }
}
