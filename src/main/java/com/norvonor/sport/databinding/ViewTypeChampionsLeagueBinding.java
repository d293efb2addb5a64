/*
 * Abstract binding for a list item whose only view is a ChampionsLeagueItemView root. It is driven
 * by a BetItem variable m and a MatchListFragment host. The setters are implemented in
 * ViewTypeChampionsLeagueBindingImpl, which pushes both values into the root view on rebind; the
 * getters return the last values stored. The inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_type_champions_league, and default to DataBindingUtil's component.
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
import com.norvonor.sport.ui.pages.detail.widget.ChampionsLeagueItemView;
import com.norvonor.sport.ui.pages.matches.MatchListFragment;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

public abstract class ViewTypeChampionsLeagueBinding extends ViewDataBinding {
  @NonNull
  public final ChampionsLeagueItemView root;

  /**
   * Item data for the row; null until setM is called.
   */
  @Bindable
  protected BetItem mM;

  /**
   * The host from which the odd-click callback is read during each binding pass.
   */
  @Bindable
  protected MatchListFragment mHost;

  public ViewTypeChampionsLeagueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChampionsLeagueItemView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * Stores the item and schedules a rebind. m and host set separate dirty bits, so they may be set
   * in either order.
   */
  public abstract void setM(@Nullable BetItem m);

  @Nullable
  public BetItem getM() {
    return mM;
  }

  public abstract void setHost(@Nullable MatchListFragment host);

  @Nullable
  public MatchListFragment getHost() {
    return mHost;
  }

  @NonNull
  public static ViewTypeChampionsLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTypeChampionsLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTypeChampionsLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to inflateInternal.
    return ViewDataBinding.<ViewTypeChampionsLeagueBinding>inflateInternal(inflater, R.layout.view_type_champions_league, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTypeChampionsLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<ViewTypeChampionsLeagueBinding>inflateInternal(inflater, R.layout.view_type_champions_league, null, false, component);
  }

  public static ViewTypeChampionsLeagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTypeChampionsLeagueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (ViewTypeChampionsLeagueBinding)bind(component, view, R.layout.view_type_champions_league);
  }
}
