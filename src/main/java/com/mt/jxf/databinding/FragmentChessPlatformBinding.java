/*
 * Exposes a ShimmerFrameLayout and a RecyclerView from fragment_chess_platform as fields of an
 * abstract ViewDataBinding. The shorter inflate and bind methods add DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass R.layout.fragment_chess_platform
 * to inflateInternal or ViewDataBinding.bind. The concrete subclass supplies both views through
 * the constructor after mapBindings finds them.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mt.jxf.R;

/**
 * Binding for R.layout.fragment_chess_platform. The view fields are assigned once in the constructor and never
 * reassigned.
 */
public abstract class FragmentChessPlatformBinding extends ViewDataBinding {
  /**
   * A child of the layout, not its root; the root is a separate FrameLayout kept privately by the
   * subclass.
   */
  @NonNull
  public final ShimmerFrameLayout rootShimmer;

  @NonNull
  public final RecyclerView rv;

  /**
   * Parameter order is shimmer, then list; the two have different types, so a swap fails to
   * compile rather than misbinding.
   */
  public FragmentChessPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout rootShimmer, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootShimmer = rootShimmer;
    this.rv = rv;
  }

  @NonNull
  public static FragmentChessPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChessPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChessPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChessPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChessPlatformBinding>inflateInternal(inflater, R.layout.fragment_chess_platform, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChessPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to its
    // container.
    return ViewDataBinding.<FragmentChessPlatformBinding>inflateInternal(inflater, R.layout.fragment_chess_platform, null, false, component);
  }

  @Deprecated
  public static FragmentChessPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChessPlatformBinding)bind(component, view, R.layout.fragment_chess_platform);
  }
}
