/*
 * Declares the views and the bindable model for a league-section row with a title, an item count,
 * a header layout and a recycler list, and offers static inflate and bind entry points. A subclass
 * supplies setM and the binding work. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the item_match_list_champions_league layout. bind goes
 * through the base-class bind with the same layout, and each result is cast to this type.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel;

public abstract class ItemMatchListChampionsLeagueBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RoundRecyclerView list;
    @NonNull
    public final ConstraintLayout llBetTypeTitle;
    @NonNull
    public final TextView tvLeagueCount;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Bindable
    protected ChampionsLeagueUiModel mM;

    /**
     * Stores the views that the subclass found for this layout; _localFieldCount is the number of
     * observed fields that the subclass registers.
     */
    public ItemMatchListChampionsLeagueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , RoundRecyclerView list
        , ConstraintLayout llBetTypeTitle
        , TextView tvLeagueCount
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.list = list;
        this.llBetTypeTitle = llBetTypeTitle;
        this.tvLeagueCount = tvLeagueCount;
        this.tvTitle = tvTitle;
    }
    public abstract void setM(@Nullable ChampionsLeagueUiModel M);
    @Nullable
    public ChampionsLeagueUiModel getM() {
        return mM;
    }

  /**
   * Uses the default component. The two overloads here differ only in whether a parent and an
   * attach flag are given.
   */
  @NonNull
  public static ItemMatchListChampionsLeagueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMatchListChampionsLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching, using the component passed in.
   */
  @Deprecated
  @NonNull
  public static ItemMatchListChampionsLeagueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemMatchListChampionsLeagueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_champions_league, null, false, component);
  }
  @Deprecated
  @NonNull
  public static ItemMatchListChampionsLeagueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMatchListChampionsLeagueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_champions_league, root, attachToRoot, component);
  }
  /**
   * Binds a view that already exists and was inflated from this layout, using the default
   * component.
   */
  public static ItemMatchListChampionsLeagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemMatchListChampionsLeagueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchListChampionsLeagueBinding)bind(component, view, com.norvonor.sport.R.layout.item_match_list_champions_league);
  }
}
