/*
 * Declares the views and bindable variables of the favorite_item_match_list_event_bet_type layout
 * for a concrete subclass to fill. It holds three OddItemView rows, three ConstraintLayout
 * bet-type containers and two FavoriteLayoutOdds2xBinding includes, plus an EventUiModel in mM and
 * a MyFavoriteViewModel. setM and setViewModel are left abstract, and the getters return the
 * protected fields those setters write. The static inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to ViewDataBinding with this layout's id.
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

public abstract class FavoriteItemMatchListEventBetTypeBinding extends ViewDataBinding {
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
   * odds2 and odds3 are bindings of included layouts, not views, so their inner views are reached
   * through these objects.
   */
  @NonNull
  public final FavoriteLayoutOdds2xBinding odds2;

  @NonNull
  public final FavoriteLayoutOdds2xBinding odds3;

  @NonNull
  public final OddItemView top;

  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected MyFavoriteViewModel mViewModel;

  /**
   * _localFieldCount is forwarded unchanged and sizes the observed-field slots the subclass
   * registers.
   */
  public FavoriteItemMatchListEventBetTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OddItemView bottom, ConstraintLayout llBetType1,
      ConstraintLayout llBetType2, ConstraintLayout llBetType3, OddItemView mid,
      FavoriteLayoutOdds2xBinding odds2, FavoriteLayoutOdds2xBinding odds3, OddItemView top) {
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

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public MyFavoriteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MyFavoriteViewModel viewModel);

  @NonNull
  public static FavoriteItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorthand overloads pass DataBindingUtil's default component, and the deprecated ones
    // take an explicit component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FavoriteItemMatchListEventBetTypeBinding>inflateInternal(inflater, R.layout.favorite_item_match_list_event_bet_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FavoriteItemMatchListEventBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavoriteItemMatchListEventBetTypeBinding>inflateInternal(inflater, R.layout.favorite_item_match_list_event_bet_type, null, false, component);
  }

  @NonNull
  public static FavoriteItemMatchListEventBetTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteItemMatchListEventBetTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for an already inflated view,
    // and the result is cast to this type.
    return (FavoriteItemMatchListEventBetTypeBinding)bind(component, view, R.layout.favorite_item_match_list_event_bet_type);
  }
}
