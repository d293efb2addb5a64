/*
 * Holds the view references and the bound LeagueUiModel for the item_match_list_league_title
 * layout, and offers static factories that produce them. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, while bind attaches to a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Subclasses
 * implement setM; getM returns whatever mM holds.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

public abstract class ItemMatchListLeagueTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionExpandOrCollapse;

  @NonNull
  public final ConstraintLayout actionLeagueTitle;

  @NonNull
  public final ConstraintLayout betContainer;

  @NonNull
  public final ConstraintLayout betTypeContainer;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final ImageView ivSportRight;

  @NonNull
  public final ConstraintLayout leagueCount;

  @NonNull
  public final LinearLayout llLeagueTitle;

  @NonNull
  public final TextView tvBetType1;

  @NonNull
  public final TextView tvBetType2;

  @NonNull
  public final TextView tvBetType3;

  @NonNull
  public final TextView tvLeagueCount;

  @NonNull
  public final TextView tvTeamName;

  @Bindable
  protected LeagueUiModel mM;

  /**
   * Stores each view as passed; _localFieldCount is handed to ViewDataBinding as the number of
   * observed local fields.
   */
  public ItemMatchListLeagueTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionExpandOrCollapse, ConstraintLayout actionLeagueTitle,
      ConstraintLayout betContainer, ConstraintLayout betTypeContainer, ImageView ivLeagueLogo,
      ImageView ivSportRight, ConstraintLayout leagueCount, LinearLayout llLeagueTitle,
      TextView tvBetType1, TextView tvBetType2, TextView tvBetType3, TextView tvLeagueCount,
      TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionExpandOrCollapse = actionExpandOrCollapse;
    this.actionLeagueTitle = actionLeagueTitle;
    this.betContainer = betContainer;
    this.betTypeContainer = betTypeContainer;
    this.ivLeagueLogo = ivLeagueLogo;
    this.ivSportRight = ivSportRight;
    this.leagueCount = leagueCount;
    this.llLeagueTitle = llLeagueTitle;
    this.tvBetType1 = tvBetType1;
    this.tvBetType2 = tvBetType2;
    this.tvBetType3 = tvBetType3;
    this.tvLeagueCount = tvLeagueCount;
    this.tvTeamName = tvTeamName;
  }

  public abstract void setM(@Nullable LeagueUiModel M);

  @Nullable
  public LeagueUiModel getM() {
    return mM;
  }

  @NonNull
  public static ItemMatchListLeagueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListLeagueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchListLeagueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchListLeagueTitleBinding>inflateInternal(inflater, R.layout.item_match_list_league_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchListLeagueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from one.
    return ViewDataBinding.<ItemMatchListLeagueTitleBinding>inflateInternal(inflater, R.layout.item_match_list_league_title, null, false, component);
  }

  /**
   * For a view already inflated from item_match_list_league_title, using the default component.
   */
  public static ItemMatchListLeagueTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchListLeagueTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (ItemMatchListLeagueTitleBinding)bind(component, view, R.layout.item_match_list_league_title);
  }
}
