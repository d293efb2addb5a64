/*
 * Declares the TextView and the RecordTypeTabModel slot for one filter tab of the record query
 * screen, plus static factories for R.layout.item_record_query_filter. Inflating or binding goes
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete
 * subclass that fills tvType and implements setM. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.RecordTypeTabModel;

public abstract class ItemRecordQueryFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvType;

  /**
   * The tab model last set through setM; getM returns it, and it is null until set.
   */
  @Bindable
  protected RecordTypeTabModel mM;

  /**
   * tvType is the only view handed over, and the final field keeps it for the binding's life.
   */
  public ItemRecordQueryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }

  public abstract void setM(@Nullable RecordTypeTabModel m);

  @Nullable
  public RecordTypeTabModel getM() {
    return mM;
  }

  @NonNull
  public static ItemRecordQueryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecordQueryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordQueryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent gives layout parameters, and attachToRoot chooses whether the view is added to it
    // immediately.
    return (ItemRecordQueryFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_record_query_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecordQueryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return (ItemRecordQueryFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_record_query_filter, null, false, component);
  }

  public static ItemRecordQueryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordQueryFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view inflated from this layout.
    return (ItemRecordQueryFilterBinding)ViewDataBinding.bind(component, view, R.layout.item_record_query_filter);
  }
}
