/*
 * Declares the data-binding base for the item_match_list_event_bet_type_novice layout. It is a
 * reduced bet row with three OddItemView cells inside a ConstraintLayout and no included odds
 * layouts. The EventUiModel and MatchListViewModel variables can be changed only through the
 * abstract setters, which the implementation uses to set dirty flags. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with this layout id, using the default component when
 * none is given.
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
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class ItemMatchListEventBetTypeNoviceBinding extends ViewDataBinding {
  @NonNull
  public final OddItemView bottom;

  /**
   * The implementation fills this from slot 0, the layout root.
   */
  @NonNull
  public final ConstraintLayout llBetType3;

  @NonNull
  public final OddItemView mid;

  @NonNull
  public final OddItemView top;

  /**
   * The model last passed to setM; it may be null, and getM returns it unchanged.
   */
  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected MatchListViewModel mViewModel;

  public ItemMatchListEventBetTypeNoviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemView bottom, ConstraintLayout llBetType3, OddItemView mid,
      OddItemView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.llBetType3 = llBetType3;
    this.mid = mid;
    this.top = top;
  }

  /**
   * Implementations must mark the model dirty and request a rebind.
   */
  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  public abstract void setViewModel(@Nullable MatchListViewModel viewModel);

  @Nullable
  public MatchListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMatchListEventBetTypeNoviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListEventBetTypeNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchListEventBetTypeNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The given component and parent go to inflateInternal unchanged.
    return ViewDataBinding.<ItemMatchListEventBetTypeNoviceBinding>inflateInternal(inflater, R.layout.item_match_list_event_bet_type_novice, parent, attachToParent, component);
  }

  public static ItemMatchListEventBetTypeNoviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchListEventBetTypeNoviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ItemMatchListEventBetTypeNoviceBinding)bind(component, view, R.layout.item_match_list_event_bet_type_novice);
  }

  @Deprecated
  @NonNull
  public static ItemMatchListEventBetTypeNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches the result.
    return ViewDataBinding.<ItemMatchListEventBetTypeNoviceBinding>inflateInternal(inflater, R.layout.item_match_list_event_bet_type_novice, null, false, component);
  }
}
