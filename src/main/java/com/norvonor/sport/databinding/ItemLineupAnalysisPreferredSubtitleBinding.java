/*
 * Typed handle for the subtitle row layout, exposing three text views and no bindable variable.
 * Static factories inflate the layout resource or attach to an existing view, and the overloads
 * without a component use DataBindingUtil's default component. Every path ends in
 * ViewDataBinding's inflate or bind, keyed on this layout resource, and there is no model here to
 * fill the views from.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemLineupAnalysisPreferredSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPosition;

  /**
   * Stores the views the subclass found by id; the field count goes to the parent.
   */
  public ItemLineupAnalysisPreferredSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvNumber, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPosition = tvPosition;
  }

  /**
   * attachToRoot controls whether the inflated row is added to root; otherwise root only lends
   * layout parameters.
   */
  @NonNull
  public static ItemLineupAnalysisPreferredSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineupAnalysisPreferredSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineupAnalysisPreferredSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLineupAnalysisPreferredSubtitleBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_subtitle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLineupAnalysisPreferredSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLineupAnalysisPreferredSubtitleBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_subtitle, null, false, component);
  }

  /**
   * The view must be this layout's root, because the lookup is keyed on the subtitle layout
   * resource.
   */
  public static ItemLineupAnalysisPreferredSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLineupAnalysisPreferredSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLineupAnalysisPreferredSubtitleBinding)bind(component, view, R.layout.item_lineup_analysis_preferred_subtitle);
  }
}
