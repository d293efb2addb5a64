/*
 * Declares the typed view fields of the FragmentSoltMachinePlatform layout and the static entry
 * points that produce a binding for it. The convenience inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call into ViewDataBinding to inflate the layout by ID or to attach to an existing view. A
 * concrete subclass fills the final fields through the constructor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mt.jxf.R;

/**
 * Binding for R.layout.fragment_solt_machine_platform. The view fields are assigned once in the constructor and never
 * reassigned.
 */
public abstract class FragmentSoltMachinePlatformBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ShimmerFrameLayout rootShimmer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWinningLines;

  public FragmentSoltMachinePlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibSearch, ShimmerFrameLayout rootShimmer, RecyclerView rv, TextView tvFeature, TextView tvType, TextView tvWinningLines) {
    // The superclass is set up before the fields are assigned; _localFieldCount is the number of
    // observable fields to track, and the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibSearch = ibSearch;
    this.rootShimmer = rootShimmer;
    this.rv = rv;
    this.tvFeature = tvFeature;
    this.tvType = tvType;
    this.tvWinningLines = tvWinningLines;
  }

  @NonNull
  public static FragmentSoltMachinePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root supplies layout parameters, and attachToRoot
    // decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSoltMachinePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSoltMachinePlatformBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoltMachinePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID and returns the binding built for it, typed as
    // this class.
    return ViewDataBinding.<FragmentSoltMachinePlatformBinding>inflateInternal(inflater, R.layout.fragment_solt_machine_platform, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSoltMachinePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSoltMachinePlatformBinding>inflateInternal(inflater, R.layout.fragment_solt_machine_platform, null, false, component);
  }

  @Deprecated
  public static FragmentSoltMachinePlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which layout the view is expected to hold; the result is
    // cast to this type.
    return (FragmentSoltMachinePlatformBinding)bind(component, view, R.layout.fragment_solt_machine_platform);
  }
}
