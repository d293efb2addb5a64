/*
 * Declares the data-binding base for the item_match_list_event_bet_type layout. It holds three
 * OddItemView cells (top, mid, bottom), three ConstraintLayout rows and two bindings of the
 * included layout_odds_2x layout. It also holds two bound variables, an EventUiModel and a
 * MatchListViewModel, which are written only through the abstract setters so the implementation
 * can mark them dirty. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, using the default binding component when the caller passes none.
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

public abstract class ItemMatchListEventBetTypeBinding extends ViewDataBinding {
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
   * Binding of an included layout; it has its own variables and dirty flags, which the owning
   * binding sets and runs during its own binding pass.
   */
  @NonNull
  public final LayoutOdds2xBinding odds2;

  @NonNull
  public final LayoutOdds2xBinding odds3;

  @NonNull
  public final OddItemView top;

  /**
   * Last value passed to setM; the getter returns it as is, and it may be null.
   */
  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected MatchListViewModel mViewModel;

  public ItemMatchListEventBetTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemView bottom, ConstraintLayout llBetType1,
      ConstraintLayout llBetType2, ConstraintLayout llBetType3, OddItemView mid,
      LayoutOdds2xBinding odds2, LayoutOdds2xBinding odds3, OddItemView top) {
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
   * Implementations must record the model and schedule a rebind; writing mM directly would skip
   * both.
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
  public static ItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component argument is passed through as is, so a null component is allowed.
    return ViewDataBinding.<ItemMatchListEventBetTypeBinding>inflateInternal(inflater, R.layout.item_match_list_event_bet_type, parent, attachToParent, component);
  }

  public static ItemMatchListEventBetTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchListEventBetTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout and casts the result to this type.
    return (ItemMatchListEventBetTypeBinding)bind(component, view, R.layout.item_match_list_event_bet_type);
  }

  @Deprecated
  @NonNull
  public static ItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching, using the given component.
    return ViewDataBinding.<ItemMatchListEventBetTypeBinding>inflateInternal(inflater, R.layout.item_match_list_event_bet_type, null, false, component);
  }
}
