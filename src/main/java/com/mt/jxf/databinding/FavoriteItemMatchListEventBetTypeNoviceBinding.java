/*
 * Abstract binding for the favorite_item_match_list_event_bet_type_novice layout. It holds the
 * root container, three OddItemView cells, and the EventUiModel and MyFavoriteViewModel variables
 * that a subclass binds. The inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Those
 * overloads call the ViewDataBinding helpers with this layout id.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.R;
import com.mt.jxf.ui.favorite.MyFavoriteViewModel;

public abstract class FavoriteItemMatchListEventBetTypeNoviceBinding extends ViewDataBinding {
  @NonNull
  public final OddItemView bottom;

  @NonNull
  public final ConstraintLayout llBetType3;

  @NonNull
  public final OddItemView mid;

  @NonNull
  public final OddItemView top;

  /**
   * These bindable fields are written by the subclass setters; the getters below just return them.
   */
  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected MyFavoriteViewModel mViewModel;

  /**
   * Stores the views that a subclass picked out of its mapped bindings array. _localFieldCount is
   * how many observable objects that subclass registers.
   */
  public FavoriteItemMatchListEventBetTypeNoviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemView bottom, ConstraintLayout llBetType3, OddItemView mid,
      OddItemView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.llBetType3 = llBetType3;
    this.mid = mid;
    this.top = top;
  }

  /**
   * In NoviceBindingImpl this registers the model, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  public abstract void setViewModel(@Nullable MyFavoriteViewModel viewModel);

  @Nullable
  public MyFavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FavoriteItemMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteItemMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteItemMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached.
    return ViewDataBinding.<FavoriteItemMatchListEventBetTypeNoviceBinding>inflateInternal(inflater, R.layout.favorite_item_match_list_event_bet_type_novice, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FavoriteItemMatchListEventBetTypeNoviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FavoriteItemMatchListEventBetTypeNoviceBinding>inflateInternal(inflater, R.layout.favorite_item_match_list_event_bet_type_novice, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated. The cast below assumes the view came from this layout.
   */
  public static FavoriteItemMatchListEventBetTypeNoviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteItemMatchListEventBetTypeNoviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FavoriteItemMatchListEventBetTypeNoviceBinding)bind(component, view, R.layout.favorite_item_match_list_event_bet_type_novice);
  }
}
