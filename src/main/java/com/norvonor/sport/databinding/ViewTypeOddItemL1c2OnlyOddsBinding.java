/*
 * Declares the typed binding for the view_type_odd_item_l1c2_only_odds layout. Its root is an
 * OddItemViewL1C2OnlyOdds, and it holds one bindable Market.Odd. Every inflate and bind overload
 * ends in a ViewDataBinding call with this layout id and casts the result. The non-deprecated
 * overloads fill in DataBindingUtil's default component.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2OnlyOdds;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c2OnlyOddsBinding extends ViewDataBinding {
  /**
   * The root view of the layout, fixed when the binding is built.
   */
  @NonNull
  public final OddItemViewL1C2OnlyOdds root;

  /**
   * Protected so the subclass's setM can store it; getM reads it back.
   */
  @Bindable
  protected Market.Odd mM;

  public ViewTypeOddItemL1c2OnlyOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemViewL1C2OnlyOdds root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * Abstract here; the implementation stores the odd, marks it dirty and requests a rebind.
   */
  public abstract void setM(@Nullable Market.Odd M);

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  @NonNull
  public static ViewTypeOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTypeOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root when one is given and casts the resulting binding.
    return (ViewTypeOddItemL1c2OnlyOddsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_only_odds, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTypeOddItemL1c2OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewTypeOddItemL1c2OnlyOddsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c2_only_odds, null, false, component);
  }

  public static ViewTypeOddItemL1c2OnlyOddsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, not a fresh inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTypeOddItemL1c2OnlyOddsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it.
    return (ViewTypeOddItemL1c2OnlyOddsBinding)bind(component, view, R.layout.view_type_odd_item_l1c2_only_odds);
  }
}
