/*
 * Exposes a TabLayout and a ViewPager2 from fragment_chess as fields of an abstract
 * ViewDataBinding. The short inflate and bind methods add DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those hand R.layout.fragment_chess to ViewDataBinding's
 * inflateInternal or bind. A concrete subclass passes the located views up through the
 * constructor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.mt.jxf.R;

/**
 * Binding for R.layout.fragment_chess. The view fields are assigned once in the constructor and never
 * reassigned.
 */
public abstract class FragmentChessBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabChess;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Receives views already located by mapBindings, tab strip first and then pager;
   * _localFieldCount is the number of observed fields, and the subclass passes zero.
   */
  public FragmentChessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabChess, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabChess = tabChess;
    this.vp = vp;
  }

  @NonNull
  public static FragmentChessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChessBinding>inflateInternal(inflater, R.layout.fragment_chess, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChessBinding>inflateInternal(inflater, R.layout.fragment_chess, null, false, component);
  }

  @Deprecated
  public static FragmentChessBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated view, letting the library's mapper pick the concrete binding
    // for this layout id.
    return (FragmentChessBinding)bind(component, view, R.layout.fragment_chess);
  }
}
