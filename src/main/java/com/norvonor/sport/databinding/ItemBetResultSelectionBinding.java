/*
 * Abstract data binding for the item_bet_result_selection layout. It exposes no view fields, only
 * a bindable IBet.BetSelection stored in mM, which starts as null. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_bet_result_selection, and each bind overload
 * ends in the base bind with that id. A subclass implements setM and the rebinding.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

@SuppressWarnings("unchecked")
public abstract class ItemBetResultSelectionBinding extends ViewDataBinding {
  /**
   * Returned by getM and written by the subclass's setM. It is null until set.
   */
  @Bindable
  protected IBet.BetSelection mM;

  /**
   * Only the base state is set up here, because there are no view references to store.
   */
  public ItemBetResultSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation is responsible for assigning mM.
   */
  public abstract void setM(@Nullable IBet.BetSelection m);

  @Nullable
  public IBet.BetSelection getM() {
    return mM;
  }

  @NonNull
  public static ItemBetResultSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBetResultSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBetResultSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.item_bet_result_selection, attaching to the parent only when
    // attachToParent is true.
    return ViewDataBinding.<ItemBetResultSelectionBinding>inflateInternal(inflater, R.layout.item_bet_result_selection, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemBetResultSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBetResultSelectionBinding>inflateInternal(inflater, R.layout.item_bet_result_selection, null, false, component);
  }

  public static ItemBetResultSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBetResultSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; the view must be the root of item_bet_result_selection.
    return (ItemBetResultSelectionBinding)bind(component, view, R.layout.item_bet_result_selection);
  }
}
