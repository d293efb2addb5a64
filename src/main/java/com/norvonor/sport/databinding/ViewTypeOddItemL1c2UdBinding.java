/*
 * Declares the typed binding for the view_type_odd_item_l1c2_ud layout, whose root is an
 * OddItemViewL1C2UD and whose single variable is a Market.Odd. The static factories either inflate
 * the layout or attach to an existing view. They route through ViewDataBinding and fall back to
 * DataBindingUtil's default component. The abstract setM leaves dirty tracking and rebinding to
 * the subclass.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2UD;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c2UdBinding extends ViewDataBinding {
  /**
   * Non-null root view of the layout, set by the constructor and never reassigned.
   */
  @NonNull
  public final OddItemViewL1C2UD root;

  @Bindable
  protected Market.Odd mM;

  /**
   * The subclass passes the local field count and the root view it mapped.
   */
  public ViewTypeOddItemL1c2UdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemViewL1C2UD root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setM(@Nullable Market.Odd M);

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  @NonNull
  public static ViewTypeOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload taking a parent lets the caller choose whether to attach the inflated view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTypeOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the l1c2_ud layout and casts the binding that inflateInternal returns.
    return (ViewTypeOddItemL1c2UdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_ud, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTypeOddItemL1c2UdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, so layout parameters from a parent are not applied.
    return (ViewTypeOddItemL1c2UdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_ud, null, false, component);
  }

  public static ViewTypeOddItemL1c2UdBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTypeOddItemL1c2UdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding resolved for this view and layout id.
    return (ViewTypeOddItemL1c2UdBinding)bind(component, view, R.layout.view_type_odd_item_l1c2_ud);
  }
}
