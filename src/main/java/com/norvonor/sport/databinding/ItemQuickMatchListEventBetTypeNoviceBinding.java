/*
 * Declares the binding for the item_quick_match_list_event_bet_type_novice layout. It exposes
 * three OddItemView cells (top, mid, bottom), the ConstraintLayout llBetType3, and the bindable
 * variables m (an EventUiModel) and viewModel (a QuickSelectViewModel). The setters are abstract,
 * so a generated subclass stores the values and schedules a rebind, while the getters only read
 * the protected fields. Every static inflate and bind factory ends in ViewDataBinding with this
 * layout id, falling back to the default DataBindingComponent.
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

public abstract class ItemQuickMatchListEventBetTypeNoviceBinding extends ViewDataBinding {
  @NonNull
  public final OddItemView bottom;

  /**
   * Final like the other view fields, and set once from the views that the subclass mapped.
   */
  @NonNull
  public final ConstraintLayout llBetType3;

  @NonNull
  public final OddItemView mid;

  @NonNull
  public final OddItemView top;

  /**
   * Protected so the subclass setter can store the event; it is null until set.
   */
  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected QuickSelectViewModel mViewModel;

  /**
   * The parameter order is the contract with the subclass, which passes each view from its mapped
   * slot in this order.
   */
  public ItemQuickMatchListEventBetTypeNoviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemView bottom, ConstraintLayout llBetType3, OddItemView mid,
      OddItemView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.llBetType3 = llBetType3;
    this.mid = mid;
    this.top = top;
  }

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
   * Fills in the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static ItemQuickMatchListEventBetTypeNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuickMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuickMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout; when attachToRoot is false, root only supplies layout parameters, as
    // LayoutInflater does.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_quick_match_list_event_bet_type_novice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuickMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Like the overload above, but with no parent, so the returned view is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_quick_match_list_event_bet_type_novice, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated.
   */
  public static ItemQuickMatchListEventBetTypeNoviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuickMatchListEventBetTypeNoviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemQuickMatchListEventBetTypeNoviceBinding)bind(component, view, R.layout.item_quick_match_list_event_bet_type_novice);
  }
}
