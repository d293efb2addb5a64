/*
 * Abstract data-binding class for the points record detail layout. It exposes the layout's views
 * as final fields, holds the RecordDetailViewModel variable, and offers static factories that
 * inflate or bind R.layout.points_record_detail_fragment through ViewDataBinding. The concrete
 * subclass passes the views to the constructor, implements setViewModel and does the binding work,
 * so callers get an instance from inflate or bind and then set the view model.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel;

public abstract class PointsRecordDetailFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the views the subclass pulled out of
   * the inflated layout, and is never reassigned.
   */
  @NonNull
  public final TextView connectService;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPointsNote;

  @NonNull
  public final TextView tvPointsNoteName;

  @NonNull
  public final TextView tvWithdrawCopy;

  @NonNull
  public final TextView tvWithdrawOrderNumber;

  @NonNull
  public final TextView tvWithdrawStatus;

  @NonNull
  public final TextView tvWithdrawalTitle;

  @NonNull
  public final TextView tvWithdrawalType;

  /**
   * Only the subclass's setViewModel writes this field; it stays null until a view model is set,
   * and getViewModel returns it unchanged.
   */
  @Bindable
  protected RecordDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass tracks; every other
   * argument is stored unchanged in the field of the same name.
   */
  public PointsRecordDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView connectService, LinearLayout contentContainer,
      NestedScrollView scrollView, TextView tvCreateTime, TextView tvCreateTimeName,
      TextView tvOrderNumber, TextView tvPointsNote, TextView tvPointsNoteName,
      TextView tvWithdrawCopy, TextView tvWithdrawOrderNumber, TextView tvWithdrawStatus,
      TextView tvWithdrawalTitle, TextView tvWithdrawalType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectService = connectService;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeName = tvCreateTimeName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPointsNote = tvPointsNote;
    this.tvPointsNoteName = tvPointsNoteName;
    this.tvWithdrawCopy = tvWithdrawCopy;
    this.tvWithdrawOrderNumber = tvWithdrawOrderNumber;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.tvWithdrawalType = tvWithdrawalType;
  }

  /**
   * Implementations store the value in mViewModel and schedule a rebind; null is accepted, after
   * which the next binding pass reads no values from it.
   */
  public abstract void setViewModel(@Nullable RecordDetailViewModel viewModel);

  @Nullable
  public RecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the view is not attached and no parent layout params apply; the
   * default binding component is used.
   */
  @NonNull
  public static PointsRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PointsRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointsRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the generated subclass instance for
    // it, cast to this type.
    return ViewDataBinding.<PointsRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.points_record_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PointsRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointsRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.points_record_detail_fragment, null, false, component);
  }

  /**
   * The view must be the root of an already-inflated instance of this layout, because binding
   * looks it up by the same layout id.
   */
  public static PointsRecordDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointsRecordDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PointsRecordDetailFragmentBinding)bind(component, view, R.layout.points_record_detail_fragment);
  }
}
