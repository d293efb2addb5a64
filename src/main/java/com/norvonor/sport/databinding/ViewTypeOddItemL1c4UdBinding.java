/*
 * Declares the binding for layout view_type_odd_item_l1c4_ud, exposing its OddItemViewL1C4UD root
 * and the bindable odd mM. The static factories inflate the layout or attach to an already
 * inflated view. All of them route through ViewDataBinding.inflateInternal or bind with this
 * layout id, which creates the concrete subclass whose setM writes mM.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C4UD;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c4UdBinding extends ViewDataBinding {
  @NonNull
  public final OddItemViewL1C4UD root;

  /**
   * Written by the subclass's setM and returned by getM; it is null until an odd is assigned.
   */
  @Bindable
  protected Market.Odd mM;

  public ViewTypeOddItemL1c4UdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OddItemViewL1C4UD root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  public abstract void setM(@Nullable Market.Odd mainModel);

  @NonNull
  public static ViewTypeOddItemL1c4UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c4UdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c4UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view joins root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c4_ud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c4UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTypeOddItemL1c4UdBinding>inflateInternal(inflater, R.layout.view_type_odd_item_l1c4_ud, null, false, component);
  }

  public static ViewTypeOddItemL1c4UdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTypeOddItemL1c4UdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a view_type_odd_item_l1c4_ud layout.
    return (ViewTypeOddItemL1c4UdBinding)bind(component, view, R.layout.view_type_odd_item_l1c4_ud);
  }
}
