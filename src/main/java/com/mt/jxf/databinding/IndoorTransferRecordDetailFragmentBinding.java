/*
 * Abstract data-binding base for the indoor transfer record detail fragment layout. It exposes
 * seventeen views as final fields, along with a bindable RecordDetailViewModel. The inflate and
 * bind overloads pass the default binding component and
 * R.layout.indoor_transfer_record_detail_fragment to ViewDataBinding's inflateInternal or bind.
 * The data-binding runtime builds the generated concrete subclass, which implements setViewModel
 * and decides what is observed and redrawn.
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

/**
 * Subclasses receive every view already found and pass them to this constructor, so the fields are
 * ready as soon as the binding exists.
 */
public abstract class IndoorTransferRecordDetailFragmentBinding extends ViewDataBinding {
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
  public final TextView tvIntPlatform;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOutPlatform;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPlatformIn;

  @NonNull
  public final TextView tvTransferNote;

  @NonNull
  public final TextView tvTransferNoteName;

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
   * Holds the model last given to the subclass's setViewModel; getViewModel returns it and can be
   * null before one is set.
   */
  @Bindable
  protected RecordDetailViewModel mViewModel;

  public IndoorTransferRecordDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView connectService, LinearLayout contentContainer,
      NestedScrollView scrollView, TextView tvCreateTime, TextView tvCreateTimeName,
      TextView tvIntPlatform, TextView tvOrderNumber, TextView tvOutPlatform, TextView tvPlatform,
      TextView tvPlatformIn, TextView tvTransferNote, TextView tvTransferNoteName,
      TextView tvWithdrawCopy, TextView tvWithdrawOrderNumber, TextView tvWithdrawStatus,
      TextView tvWithdrawalTitle, TextView tvWithdrawalType) {
    // _localFieldCount tells the base class how many observable slots the concrete subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectService = connectService;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeName = tvCreateTimeName;
    this.tvIntPlatform = tvIntPlatform;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOutPlatform = tvOutPlatform;
    this.tvPlatform = tvPlatform;
    this.tvPlatformIn = tvPlatformIn;
    this.tvTransferNote = tvTransferNote;
    this.tvTransferNoteName = tvTransferNoteName;
    this.tvWithdrawCopy = tvWithdrawCopy;
    this.tvWithdrawOrderNumber = tvWithdrawOrderNumber;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.tvWithdrawalType = tvWithdrawalType;
  }

  /**
   * The implementation stores the model and requests a rebind; write the model through this method
   * rather than through the field.
   */
  public abstract void setViewModel(@Nullable RecordDetailViewModel viewModel);

  @Nullable
  public RecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IndoorTransferRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the layout is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndoorTransferRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndoorTransferRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding is built; the generic argument only types the
    // result.
    return ViewDataBinding.<IndoorTransferRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.indoor_transfer_record_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IndoorTransferRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return ViewDataBinding.<IndoorTransferRecordDetailFragmentBinding>inflateInternal(inflater, R.layout.indoor_transfer_record_detail_fragment, null, false, component);
  }

  public static IndoorTransferRecordDetailFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndoorTransferRecordDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from indoor_transfer_record_detail_fragment, so that the
    // runtime maps it to this binding type.
    return (IndoorTransferRecordDetailFragmentBinding)bind(component, view, R.layout.indoor_transfer_record_detail_fragment);
  }
}
