/*
 * Declares the views and the BaseRecordModel slot for one record row in the record query list,
 * plus static factories for R.layout.item_record_query_list. The factories go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which produce the concrete subclass
 * that fills the six view fields and implements setM. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel;

public abstract class ItemRecordQueryListBinding extends ViewDataBinding {
  /**
   * The row's ConstraintLayout container, held alongside the four text views.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvRecordAmount;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Typed as ImageView, unlike the other view fields.
   */
  @NonNull
  public final ImageView tvType;

  /**
   * The record last set through setM; getM returns it as is, and it is null until set.
   */
  @Bindable
  protected BaseRecordModel mM;

  /**
   * The subclass passes the six views in this order: container, amount, date, status, title,
   * tvType. The final fields keep the same instances for the binding's life.
   */
  public ItemRecordQueryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item, TextView tvRecordAmount, TextView tvRecordDate,
      TextView tvRecordStatus, TextView tvRecordTitle, ImageView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvRecordAmount = tvRecordAmount;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordStatus = tvRecordStatus;
    this.tvRecordTitle = tvRecordTitle;
    this.tvType = tvType;
  }

  public abstract void setM(@Nullable BaseRecordModel m);

  @Nullable
  public BaseRecordModel getM() {
    return mM;
  }

  @NonNull
  public static ItemRecordQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecordQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent provides layout parameters, and attachToRoot decides whether the row is added to
    // it right away.
    return (ItemRecordQueryListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_record_query_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecordQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned row view is unattached.
    return (ItemRecordQueryListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_record_query_list, null, false, component);
  }

  public static ItemRecordQueryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordQueryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemRecordQueryListBinding)ViewDataBinding.bind(component, view, R.layout.item_record_query_list);
  }
}
