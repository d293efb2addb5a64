/*
 * Gives typed access to the search result screen: a count label, a nested skeleton binding, a
 * state layout and the result list. The static inflate and bind methods go through ViewDataBinding
 * with this layout and return the concrete instance it builds. The constructor only stores what
 * FragmentSearchResultBindingImpl passes in.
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
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.norvonor.sport.R;
import com.norvonor.sport.databinding.LayoutSearchResultSkeletonBinding;

/**
 * Binding for R.layout.fragment_search_result: the result count, the skeleton and the result list in its state layout.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  /**
   * Nested binding for the skeleton layout, built by the subclass from the view with this id, so
   * its fields reach the skeleton's own children.
   */
  @NonNull
  public final LayoutSearchResultSkeletonBinding layoutSkeleton;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final RecyclerView list;

  /**
   * Views arrive in the subclass's slot order, 1 to 4; the subclass passes 0 as the local field
   * count because nothing is observed.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count,
      LayoutSearchResultSkeletonBinding layoutSkeleton,
      StateLayout state,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.layoutSkeleton = layoutSkeleton;
    this.state = state;
    this.list = list;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil; with attachToRoot false the parent
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated; the type parameter casts the result to this class,
    // so the two must match.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment are fixed here, as in the single-argument overload.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is this one.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
