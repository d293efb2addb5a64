/*
 * Exposes the views of activity_record_query and carries one bindable RecordQueryViewModel. The
 * views are a LinearLayout, a PageRefreshLayout, two RecyclerViews, a TextView, the status bar and
 * the included header binding. A subclass implements setViewModel, and getViewModel returns
 * whatever is held in mViewModel. The inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with
 * R.layout.activity_record_query. bind resolves a binding for an inflated view of that layout.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class ActivityRecordQueryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llFilter;

  @NonNull
  public final com.drake.brv.PageRefreshLayout page;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.view.View statusBar;

  /**
   * This is the binding of the included header; its views are reached through it.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final android.widget.TextView tvFilterTime;

  @Bindable
  protected com.mt.jxf.ui.mine.recordquery.RecordQueryViewModel mViewModel;

  protected ActivityRecordQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llFilter,
      com.drake.brv.PageRefreshLayout page,
      androidx.recyclerview.widget.RecyclerView rvFilter,
      androidx.recyclerview.widget.RecyclerView rvList,
      android.view.View statusBar,
      CommentHeaderToolbarBinding title,
      android.widget.TextView tvFilterTime) {
    // The superclass is initialised first, then the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilter = llFilter;
    this.page = page;
    this.rvFilter = rvFilter;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.title = title;
    this.tvFilterTime = tvFilterTime;
  }

  /**
   * Declared abstract, so the concrete binding decides how the model is stored; the parameter may
   * be null.
   */
  public abstract void setViewModel(@Nullable com.mt.jxf.ui.mine.recordquery.RecordQueryViewModel viewModel);

  @Nullable
  public com.mt.jxf.ui.mine.recordquery.RecordQueryViewModel getViewModel() {
    // Returns the model last stored in mViewModel, or null if none was stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the result to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityRecordQueryBinding>inflateInternal(inflater, R.layout.activity_record_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and left unattached, so the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityRecordQueryBinding>inflateInternal(inflater, R.layout.activity_record_query, null, false, component);
  }

  public static ActivityRecordQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_record_query.
    return (ActivityRecordQueryBinding)bind(component, view, R.layout.activity_record_query);
  }
}
