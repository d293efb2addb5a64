/*
 * Wraps the market type layout's LinearLayout root and its tab layout, which is found by id, so
 * callers use binding.tabs without a lookup. inflate inflates view_market_type unattached and
 * passes the root to bind. bind either builds the binding or throws when the tabs child is absent.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvonor.runtime.widget.DisableClicksTabLayout;
import com.norvonor.sport.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for R.layout.view_market_type: the market type tab strip.
 */
public final class ViewMarketTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DisableClicksTabLayout tabs;

  private ViewMarketTypeBinding(@NonNull LinearLayout rootView, @NonNull DisableClicksTabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind sees the layout's own root, then adds it to parent
    // when asked. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_market_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tabs;
      // Searches rootView's descendants for the id and returns null when none matches, which leads
      // to the exception below.
      DisableClicksTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, as the layout declares; any other root throws
      // ClassCastException.
      return new ViewMarketTypeBinding((LinearLayout) rootView, tabs);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
