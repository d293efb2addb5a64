/*
 * Declares the views and the bean slot for one recommended-app row and offers static factories
 * that inflate or bind R.layout.item_recharge_recommend_app. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the concrete subclass that
 * fills these fields and implements setM. The overloads without a component argument just pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RecommendExchangeBean;

public abstract class ItemRechargeRecommendAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView depositNameTv;

  @NonNull
  public final LinearLayout depositRechargeTypeLayout;

  @NonNull
  public final SimpleDraweeView depositSdv;

  /**
   * Holds the last bean passed to setM; getM returns it unchanged, and it is null until a bean is
   * set.
   */
  @Bindable
  protected RecommendExchangeBean mM;

  /**
   * The subclass constructor hands over the views in this order: name text, root layout, image.
   * The fields are final, so one binding keeps the same view instances for its whole life.
   */
  public ItemRechargeRecommendAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView depositNameTv, LinearLayout depositRechargeTypeLayout,
      SimpleDraweeView depositSdv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositNameTv = depositNameTv;
    this.depositRechargeTypeLayout = depositRechargeTypeLayout;
    this.depositSdv = depositSdv;
  }

  public abstract void setM(@Nullable RecommendExchangeBean m);

  @Nullable
  public RecommendExchangeBean getM() {
    return mM;
  }

  @NonNull
  public static ItemRechargeRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, LayoutInflater takes layout parameters from it; attachToRoot decides whether
    // the row is added to that parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRechargeRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRechargeRecommendAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_recommend_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRechargeRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is not attached anywhere.
    return (ItemRechargeRecommendAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_recommend_app, null, false, component);
  }

  public static ItemRechargeRecommendAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeRecommendAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemRechargeRecommendAppBinding)ViewDataBinding.bind(component, view, R.layout.item_recharge_recommend_app);
  }
}
