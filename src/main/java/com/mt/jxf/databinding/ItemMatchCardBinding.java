/*
 * Abstract data-binding base for the item_match_card layout, whose single bound view is a
 * MatchCardView. It declares two bindable variables, an EventUiModel m and a HomeContentModel
 * viewModel, whose setters the generated subclass implements. The factory methods add
 * DataBindingUtil's default component and delegate to ViewDataBinding using this layout's id.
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

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.R;
import com.mt.jxf.ui.sport.HomeContentModel;
import com.mt.jxf.ui.sport.widget.MatchCardView;

public abstract class ItemMatchCardBinding extends ViewDataBinding {
  /**
   * In the implementation this is bindings[0], the layout's root view.
   */
  @NonNull
  public final MatchCardView itemMatchContainer;

  @Bindable
  protected EventUiModel mM;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected HomeContentModel mViewModel;

  public ItemMatchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MatchCardView itemMatchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMatchContainer = itemMatchContainer;
  }

  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  public abstract void setViewModel(@Nullable HomeContentModel viewModel);

  @Nullable
  public HomeContentModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMatchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the view is attached to root only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<ItemMatchCardBinding>inflateInternal(inflater, R.layout.item_match_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchCardBinding>inflateInternal(inflater, R.layout.item_match_card, root, attachToRoot, component);
  }

  public static ItemMatchCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper produces an ItemMatchCardBinding for R.layout.item_match_card.
    return (ItemMatchCardBinding)bind(component, view, R.layout.item_match_card);
  }
}
