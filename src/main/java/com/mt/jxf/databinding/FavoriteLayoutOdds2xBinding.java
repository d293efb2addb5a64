/*
 * Declares the binding for the favorite_layout_odds_2x layout. It exposes the top and bottom
 * OddItemView and the view named other, and holds three bindable values: an Integer position, an
 * EventUiModel and a MyFavoriteViewModel. Their setters are abstract and left to a subclass.
 * Static inflate and bind factories build or attach the binding, and the forms without a component
 * pass DataBindingUtil's default component.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.mt.jxf.R;
import com.mt.jxf.ui.favorite.MyFavoriteViewModel;

public abstract class FavoriteLayoutOdds2xBinding extends ViewDataBinding {
  @NonNull
  public final OddItemView bottom;

  @NonNull
  public final View other;

  @NonNull
  public final OddItemView top;

  @Bindable
  protected Integer mBetTypePosition;

  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected MyFavoriteViewModel mViewModel;

  /**
   * Keeps the views the subclass resolved from the layout. _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  public FavoriteLayoutOdds2xBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OddItemView bottom, View other, OddItemView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.other = other;
    this.top = top;
  }

  /**
   * Each getter returns its field as last stored, while the abstract setter is where a subclass
   * updates that field.
   */
  public abstract void setBetTypePosition(@Nullable Integer betTypePosition);

  @Nullable
  public Integer getBetTypePosition() {
    return mBetTypePosition;
  }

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
  public static FavoriteLayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteLayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteLayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates favorite_layout_odds_2x under root, attaching it only when
    // attachToRoot is true, and returns the layout's binding.
    return ViewDataBinding.<FavoriteLayoutOdds2xBinding>inflateInternal(inflater, R.layout.favorite_layout_odds_2x, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FavoriteLayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is left unattached.
    return ViewDataBinding.<FavoriteLayoutOdds2xBinding>inflateInternal(inflater, R.layout.favorite_layout_odds_2x, null, false, component);
  }

  public static FavoriteLayoutOdds2xBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static FavoriteLayoutOdds2xBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from favorite_layout_odds_2x. The cast relies on the
    // view coming from that layout.
    return (FavoriteLayoutOdds2xBinding)bind(component, view, R.layout.favorite_layout_odds_2x);
  }
}
