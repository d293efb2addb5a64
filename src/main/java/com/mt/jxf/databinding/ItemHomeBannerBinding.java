/*
 * Declares the abstract data binding for a home banner item: a container and a SimpleDraweeView,
 * with a banner item model held in m. A concrete subclass implements setM and the actual binding.
 * The static inflate and bind methods build an instance for the item_home_banner layout, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;

public abstract class ItemHomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SimpleDraweeView myDraweeView;

  /**
   * Set by the subclass's setM and returned by getM, so it is null until a model has been given.
   */
  @Bindable
  protected HomePageUiModel.BannerUiModel.Item mM;

  /**
   * Subclasses must pass the container first and the drawee view second to match these fields.
   */
  public ItemHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, SimpleDraweeView myDraweeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.myDraweeView = myDraweeView;
  }

  /**
   * The implementation stores the item and schedules a rebind.
   */
  public abstract void setM(@Nullable HomePageUiModel.BannerUiModel.Item M);

  @Nullable
  public HomePageUiModel.BannerUiModel.Item getM() {
    return mM;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater, R.layout.item_home_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater, R.layout.item_home_banner, null, false, component);
  }

  public static ItemHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_home_banner for the cast to succeed.
    return (ItemHomeBannerBinding)bind(component, view, R.layout.item_home_banner);
  }
}
