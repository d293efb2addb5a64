/*
 * Abstract data-binding type for fragment_game_record. It exposes a tab indicator and a
 * ViewPager2, both fixed at construction. Static inflate and bind calls without a component
 * forward to the deprecated overloads with DataBindingUtil's default component. Those overloads
 * hand the layout ID to the library's inflateInternal or bind, and the library supplies the
 * concrete instance.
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
import com.mt.jxf.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_game_record. The view fields are assigned once in the constructor and never
 * reassigned.
 */
public abstract class FragmentGameRecordBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Called by the concrete binding with views already resolved. _localFieldCount goes to
   * ViewDataBinding for its tracking of observed fields.
   */
  public FragmentGameRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabLayout, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static FragmentGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so callers of this overload need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's root and attach flag and returns the binding the library creates
    // for this layout ID.
    return ViewDataBinding.<FragmentGameRecordBinding>inflateInternal(inflater, R.layout.fragment_game_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the tree is inflated unattached and without container layout
    // params.
    return ViewDataBinding.<FragmentGameRecordBinding>inflateInternal(inflater, R.layout.fragment_game_record, null, false, component);
  }

  @Deprecated
  public static FragmentGameRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of fragment_game_record, because the library
    // picks the binding type from that layout ID.
    return (FragmentGameRecordBinding)bind(component, view, R.layout.fragment_game_record);
  }
}
