/*
 * Gives typed access to the binding for the item_data_analysis_technical_title layout, which
 * exposes no child views and no variables beyond its root. Every static bind and inflate overload
 * ends in the ViewDataBinding machinery with this layout's id and casts the result to this type.
 * The overloads without a component argument fill in DataBindingUtil's default component first.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemDataAnalysisTechnicalTitleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  public ItemDataAnalysisTechnicalTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemDataAnalysisTechnicalTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataAnalysisTechnicalTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; a binding of another class would
    // fail here with ClassCastException.
    return (ItemDataAnalysisTechnicalTitleBinding)bind(component, view, R.layout.item_data_analysis_technical_title);
  }

  @NonNull
  public static ItemDataAnalysisTechnicalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDataAnalysisTechnicalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisTechnicalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDataAnalysisTechnicalTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_technical_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisTechnicalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (ItemDataAnalysisTechnicalTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_data_analysis_technical_title, null, false, component);
  }
}
