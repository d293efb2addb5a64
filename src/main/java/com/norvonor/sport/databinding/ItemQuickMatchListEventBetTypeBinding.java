/*
 * Declares the binding for the item_quick_match_list_event_bet_type layout. It holds that layout's
 * views, among them three OddItemView cells and two included LayoutQuickOdds2xBinding children,
 * and two bindable variables: the EventUiModel m and a QuickSelectViewModel. The setters are
 * abstract, so a generated subclass turns each set into dirty flags and view updates, while the
 * getters only read the protected fields. Every static inflate and bind factory ends in
 * ViewDataBinding with this layout id, using the default DataBindingComponent unless one is
 * passed.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class ItemQuickMatchListEventBetTypeBinding extends ViewDataBinding {
  @NonNull
  public final OddItemView bottom;

  @NonNull
  public final ConstraintLayout llBetType1;

  @NonNull
  public final ConstraintLayout llBetType2;

  @NonNull
  public final ConstraintLayout llBetType3;

  @NonNull
  public final OddItemView mid;

  /**
   * Child bindings for the two included layouts. Each child has its own variables and binding
   * pass, which the parent binding feeds.
   */
  @NonNull
  public final LayoutQuickOdds2xBinding odds2;

  @NonNull
  public final LayoutQuickOdds2xBinding odds3;

  @NonNull
  public final OddItemView top;

  /**
   * Protected so the subclass setter can store it; it is null until a value is set.
   */
  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected QuickSelectViewModel mViewModel;

  /**
   * Every view field is final and assigned once here from views the subclass took from the mapped
   * layout, so a binding stays tied to one inflated view tree.
   */
  public ItemQuickMatchListEventBetTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemView bottom, ConstraintLayout llBetType1,
      ConstraintLayout llBetType2, ConstraintLayout llBetType3, OddItemView mid,
      LayoutQuickOdds2xBinding odds2, LayoutQuickOdds2xBinding odds3, OddItemView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.llBetType1 = llBetType1;
    this.llBetType2 = llBetType2;
    this.llBetType3 = llBetType3;
    this.mid = mid;
    this.odds2 = odds2;
    this.odds3 = odds3;
    this.top = top;
  }

  /**
   * Implementations must store the value in mM and schedule a rebind; the getter below only
   * returns the stored field.
   */
  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  public abstract void setViewModel(@Nullable QuickSelectViewModel viewModel);

  @Nullable
  public QuickSelectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ItemQuickMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuickMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuickMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it. When attachToRoot is false, root
    // only supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_quick_match_list_event_bet_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuickMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent, so the new view is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_quick_match_list_event_bet_type, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemQuickMatchListEventBetTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuickMatchListEventBetTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemQuickMatchListEventBetTypeBinding)bind(component, view, R.layout.item_quick_match_list_event_bet_type);
  }
}
