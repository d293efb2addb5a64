/*
 * Binds the jxf_item_market_type layout: a ConstraintLayout root with a count label and a text
 * label. The root is cast first and stored as containerLayout, so that field and rootView are one
 * object. inflate creates the tree detached, optionally adds it to the parent, and calls bind,
 * which finds tv_count then tv_label and throws a NullPointerException naming the first missing
 * id.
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

public final class JxfItemMarketTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  public JxfItemMarketTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView countText,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.countText = countText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JxfItemMarketTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JxfItemMarketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is added by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jxf_item_market_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JxfItemMarketTypeBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a wrong root type fails with ClassCastException before
    // missing children are checked.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    int id;
    // id is set before each search; if tv_count is absent, id stays R.id.tv_count and tv_label is
    // not searched.
    missingId: {
      id = R.id.tv_count;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new JxfItemMarketTypeBinding((ConstraintLayout) rootView, containerLayout, countText,
          labelText);
    }
    // Converts the stored id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
