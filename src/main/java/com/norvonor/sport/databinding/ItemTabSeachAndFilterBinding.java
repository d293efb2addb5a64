/*
 * Binds the item_tab_seach_and_filter layout: a ConstraintLayout root with a count text view and a
 * title text view. inflate creates the tree detached, adds it to the parent on request, and passes
 * it to bind. bind finds tv_count and then tv_title, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonor.sport.R;

public final class ItemTabSeachAndFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  public ItemTabSeachAndFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabSeachAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabSeachAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root view itself is returned; the optional addView that follows needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_seach_and_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSeachAndFilterBinding bind(@NonNull View rootView) {
    int id;
    // If tv_count is missing, id stays R.id.tv_count and tv_title is never searched.
    missingId: {
      id = R.id.tv_count;
      // A view with this id that is not a TextView fails with ClassCastException instead.
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only once both children are found.
      return new ItemTabSeachAndFilterBinding((ConstraintLayout) rootView, countText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
