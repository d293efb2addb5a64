/*
 * Declares the binding for layout view_type_odd_item_l1c3_ud: a typed handle to its
 * OddItemViewL1C3UD root plus the bindable odd mM. Static factories either inflate the layout or
 * wrap a view that is already inflated. Each one ends in ViewDataBinding.inflateInternal or bind
 * with this layout id, which yields the concrete subclass whose setM fills mM.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C3UD;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c3UdBinding extends ViewDataBinding {
  @NonNull
  public final OddItemViewL1C3UD root;

  /**
   * Filled by the subclass's setM and read back through getM; it stays null until an odd is set.
   */
  @Bindable
  protected Market.Odd mM;

  public ViewTypeOddItemL1c3UdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OddItemViewL1C3UD root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  public abstract void setM(@Nullable Market.Odd mainModel);

  @NonNull
  public static ViewTypeOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the app-wide default DataBindingComponent, so any binding adapters registered
    // there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, which leaves adding the view to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root immediately; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c3_ud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTypeOddItemL1c3UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTypeOddItemL1c3UdBinding>inflateInternal(inflater, R.layout.view_type_odd_item_l1c3_ud, null, false, component);
  }

  public static ViewTypeOddItemL1c3UdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTypeOddItemL1c3UdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_type_odd_item_l1c3_ud layout.
    return (ViewTypeOddItemL1c3UdBinding)bind(component, view, R.layout.view_type_odd_item_l1c3_ud);
  }
}
