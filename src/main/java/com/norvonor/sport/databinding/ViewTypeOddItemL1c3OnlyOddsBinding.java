/*
 * Declares the typed binding for the view_type_odd_item_l1c3_only_odds layout. It carries an
 * OddItemViewL1C3OnlyOdds root and a @Bindable Market.Odd. Callers obtain it from the inflate
 * overloads, which create the view tree, or from the bind overloads, which wrap an existing one.
 * All of them cast the ViewDataBinding result for this layout id, and the abstract setM is
 * implemented elsewhere.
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
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C3OnlyOdds;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ViewTypeOddItemL1c3OnlyOddsBinding extends ViewDataBinding {
  /**
   * Final root view of the three-column layout, supplied by the subclass constructor.
   */
  @NonNull
  public final OddItemViewL1C3OnlyOdds root;

  /**
   * Stored for getM; changes reach the view only through the subclass's setM and rebind.
   */
  @Bindable
  protected Market.Odd mM;

  public ViewTypeOddItemL1c3OnlyOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemViewL1C3OnlyOdds root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * Must store the odd and request a rebind for the view to reflect it.
   */
  public abstract void setM(@Nullable Market.Odd M);

  @Nullable
  public Market.Odd getM() {
    return mM;
  }

  @NonNull
  public static ViewTypeOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTypeOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the l1c3_only_odds layout id; the cast assumes the binding returned for it is of this
    // type.
    return (ViewTypeOddItemL1c3OnlyOddsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c3_only_odds, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTypeOddItemL1c3OnlyOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewTypeOddItemL1c3OnlyOddsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_type_odd_item_l1c3_only_odds, null, false, component);
  }

  public static ViewTypeOddItemL1c3OnlyOddsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTypeOddItemL1c3OnlyOddsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view under this layout id and casts it.
    return (ViewTypeOddItemL1c3OnlyOddsBinding)bind(component, view, R.layout.view_type_odd_item_l1c3_only_odds);
  }
}
