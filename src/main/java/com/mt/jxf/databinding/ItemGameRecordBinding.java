/*
 * Abstract data binding for item_game_record, holding four TextViews, a ConstraintLayout and an
 * ImageView plus one bindable ListBean stored in mM. The inflate and bind helpers go through
 * ViewDataBinding with the layout id, which gives the concrete binding. That subclass implements
 * setM and decides how the ListBean reaches the views. Callers inflate or bind first, then call
 * setM.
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
import com.mt.jxf.data.model.accountcenter.account.entity.response.ListBean;

public abstract class ItemGameRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemBetAmountTv;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView itemOperateBalanceTv;

  @NonNull
  public final TextView itemOrderCountTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the ListBean given to setM; getM returns it and is null until one is set.
   */
  @Bindable
  protected ListBean mM;

  /**
   * Stores the views the subclass pulled from its mapped bindings array, in the same order as the
   * fields above.
   */
  public ItemGameRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemBetAmountTv, ConstraintLayout itemContainer, TextView itemOperateBalanceTv,
      TextView itemOrderCountTv, TextView itemTitleTv, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBetAmountTv = itemBetAmountTv;
    this.itemContainer = itemContainer;
    this.itemOperateBalanceTv = itemOperateBalanceTv;
    this.itemOrderCountTv = itemOrderCountTv;
    this.itemTitleTv = itemTitleTv;
    this.ivIcon = ivIcon;
  }

  /**
   * Left to the subclass, which decides whether setting the bean triggers a rebind.
   */
  public abstract void setM(@Nullable ListBean m);

  @Nullable
  public ListBean getM() {
    return mM;
  }

  @NonNull
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_game_record and returns the binding created for it.
    return ViewDataBinding.<ItemGameRecordBinding>inflateInternal(inflater, R.layout.item_game_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameRecordBinding>inflateInternal(inflater, R.layout.item_game_record, null, false, component);
  }

  public static ItemGameRecordBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_game_record, since the lookup is keyed by that
    // layout id.
    return (ItemGameRecordBinding)bind(component, view, R.layout.item_game_record);
  }
}
