/*
 * Abstract data-binding type for fragment_game_record_sub. It exposes the filter-date and two
 * total labels, a shadow frame, a paging refresh layout and the record list, all set once in the
 * constructor. The component-free inflate and bind calls add DataBindingUtil's default component
 * and forward to the deprecated overloads. Those overloads hand the layout ID to the library, and
 * the library returns the concrete binding.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.mt.jxf.R;

/**
 * Binding for R.layout.fragment_game_record_sub. The view fields are assigned once in the constructor and never
 * reassigned.
 */
public abstract class FragmentGameRecordSubBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvFilterDate;

  @NonNull
  public final TextView tvTotal1;

  @NonNull
  public final TextView tvTotal2;

  /**
   * Parameters come in field order: flShadow, page, rvRecord, then the three labels. A subclass
   * must pass its views in this order.
   */
  public FragmentGameRecordSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flShadow, PageRefreshLayout page, RecyclerView rvRecord, TextView tvFilterDate, TextView tvTotal1, TextView tvTotal2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flShadow = flShadow;
    this.page = page;
    this.rvRecord = rvRecord;
    this.tvFilterDate = tvFilterDate;
    this.tvTotal1 = tvTotal1;
    this.tvTotal2 = tvTotal2;
  }

  @NonNull
  public static FragmentGameRecordSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameRecordSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is unattached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameRecordSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameRecordSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given root and attach flag and returns its
    // binding.
    return ViewDataBinding.<FragmentGameRecordSubBinding>inflateInternal(inflater, R.layout.fragment_game_record_sub, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGameRecordSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameRecordSubBinding>inflateInternal(inflater, R.layout.fragment_game_record_sub, null, false, component);
  }

  @Deprecated
  public static FragmentGameRecordSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding type from this layout ID, so the cast holds only for a root
    // of fragment_game_record_sub.
    return (FragmentGameRecordSubBinding)bind(component, view, R.layout.fragment_game_record_sub);
  }
}
