/*
 * Declares the data-bound holder for the item_league_list layout: six view fields set once in the
 * constructor, plus the bindable LeagueType variable mM. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setM is abstract; ItemLeagueListBindingImpl supplies it
 * together with the code that copies the variable into the views.
 */
package com.mt.jxf.databinding;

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
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.data.LeagueType;
import com.mt.jxf.R;

public abstract class ItemLeagueListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLogoContainer;

  @NonNull
  public final ConstraintLayout itemLeagueContainer;

  @NonNull
  public final ImageView ivFootball;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvLeagueName;

  @Bindable
  protected LeagueType mM;

  /**
   * Passes the component, root and _localFieldCount to ViewDataBinding and keeps the view
   * arguments exactly as given.
   */
  public ItemLeagueListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLogoContainer, ConstraintLayout itemLeagueContainer, ImageView ivFootball,
      ImageView ivLeagueLogo, LinearLayout llContainer, TextView tvLeagueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLogoContainer = flLogoContainer;
    this.itemLeagueContainer = itemLeagueContainer;
    this.ivFootball = ivFootball;
    this.ivLeagueLogo = ivLeagueLogo;
    this.llContainer = llContainer;
    this.tvLeagueName = tvLeagueName;
  }

  public abstract void setM(@Nullable LeagueType m);

  @Nullable
  public LeagueType getM() {
    return mM;
  }

  @NonNull
  public static ItemLeagueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with the default component, so every inflation path reaches
    // inflateInternal.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeagueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLeagueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Attaching is handled by inflateInternal with attachToRoot as given, not by a separate
    // addView call.
    return (ItemLeagueListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_league_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLeagueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLeagueListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_league_list, null, false, component);
  }

  public static ItemLeagueListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeagueListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the view from the layout id; the cast assumes
    // the result is an ItemLeagueListBinding.
    return (ItemLeagueListBinding)ViewDataBinding.bind(component, view, R.layout.item_league_list);
  }
}
