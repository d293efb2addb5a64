/*
 * Declares the abstract binding for the game-record detail row: it exposes thirteen views and
 * holds a record bean in m. The concrete subclass supplies setM and the binding logic. The static
 * inflate and bind methods create or attach an instance for the item_game_record_detail layout,
 * and the overloads without a component fall back to DataBindingUtil's default component.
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
import com.mt.jxf.data.model.accountcenter.account.entity.request.RecordListBean;

public abstract class ItemGameRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView betBalanceTitleTv;

  @NonNull
  public final TextView itemBalanceTv;

  @NonNull
  public final TextView itemBetBalanceTv;

  @NonNull
  public final TextView itemBetStatusTv;

  @NonNull
  public final View itemCopyClickView;

  @NonNull
  public final TextView itemCopyTv;

  @NonNull
  public final TextView itemOrderNumberTv;

  @NonNull
  public final TextView itemTimeValueTv;

  @NonNull
  public final TextView itemValuedBetTv;

  @NonNull
  public final TextView orderNumberTitleTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView valuedBetTitleTv;

  /**
   * Holds the last bean given to setM. getM returns it, so it is null until a value has been set.
   */
  @Bindable
  protected RecordListBean mM;

  /**
   * The subclass passes views in this exact parameter order. A swapped argument would assign a
   * view to the wrong field with no error unless the types differ.
   */
  public ItemGameRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView betBalanceTitleTv, TextView itemBalanceTv, TextView itemBetBalanceTv,
      TextView itemBetStatusTv, View itemCopyClickView, TextView itemCopyTv,
      TextView itemOrderNumberTv, TextView itemTimeValueTv, TextView itemValuedBetTv,
      TextView orderNumberTitleTv, TextView timeTitleTv, TextView tvGameName,
      TextView valuedBetTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betBalanceTitleTv = betBalanceTitleTv;
    this.itemBalanceTv = itemBalanceTv;
    this.itemBetBalanceTv = itemBetBalanceTv;
    this.itemBetStatusTv = itemBetStatusTv;
    this.itemCopyClickView = itemCopyClickView;
    this.itemCopyTv = itemCopyTv;
    this.itemOrderNumberTv = itemOrderNumberTv;
    this.itemTimeValueTv = itemTimeValueTv;
    this.itemValuedBetTv = itemValuedBetTv;
    this.orderNumberTitleTv = orderNumberTitleTv;
    this.timeTitleTv = timeTitleTv;
    this.tvGameName = tvGameName;
    this.valuedBetTitleTv = valuedBetTitleTv;
  }

  /**
   * The subclass must store the bean in mM and schedule a rebind.
   */
  public abstract void setM(@Nullable RecordListBean M);

  @Nullable
  public RecordListBean getM() {
    return mM;
  }

  @NonNull
  public static ItemGameRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. Root and attachToRoot have the
    // usual LayoutInflater meaning.
    return ViewDataBinding.<ItemGameRecordDetailBinding>inflateInternal(inflater, R.layout.item_game_record_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ItemGameRecordDetailBinding>inflateInternal(inflater, R.layout.item_game_record_detail, null, false, component);
  }

  public static ItemGameRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the returned binding cannot be of this type and
    // the cast fails.
    return (ItemGameRecordDetailBinding)bind(component, view, R.layout.item_game_record_detail);
  }
}
