/*
 * Provides typed access to the views of the layout_odds_2x layout: two OddItemView children, top
 * and bottom, and a plain View named other. It also holds three binding variables, a bet-type
 * position, an EventUiModel and a MatchListViewModel. Subclasses implement the setters so that
 * assigning a variable can schedule a refresh, while the getters return the last stored value,
 * which may be null. Callers obtain an instance through inflate or bind, and each overload without
 * a component argument falls back to DataBindingUtil's default component.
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
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class LayoutOdds2xBinding extends ViewDataBinding {
  /**
   * The two odd views the layout stacks; the expressions feed them from the variables below.
   */
  @NonNull
  public final OddItemView bottom;

  @NonNull
  public final View other;

  @NonNull
  public final OddItemView top;

  /**
   * A boxed Integer, so it can be null until setBetTypePosition is called.
   */
  @Bindable
  protected Integer mBetTypePosition;

  @Bindable
  protected EventUiModel mM;

  @Bindable
  protected MatchListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers; this class
   * only passes it on.
   */
  public LayoutOdds2xBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OddItemView bottom, View other, OddItemView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.other = other;
    this.top = top;
  }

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

  public abstract void setViewModel(@Nullable MatchListViewModel viewModel);

  @Nullable
  public MatchListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_odds_2x through the given component and returns the binding
    // created for it.
    return ViewDataBinding.<LayoutOdds2xBinding>inflateInternal(inflater, R.layout.layout_odds_2x, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOdds2xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOdds2xBinding>inflateInternal(inflater, R.layout.layout_odds_2x, null, false, component);
  }

  public static LayoutOdds2xBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOdds2xBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view must be a root inflated from
    // layout_odds_2x.
    return (LayoutOdds2xBinding)bind(component, view, R.layout.layout_odds_2x);
  }
}
