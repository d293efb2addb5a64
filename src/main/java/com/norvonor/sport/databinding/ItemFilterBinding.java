/*
 * Declares the typed handle for the item_filter layout, one league row: six public view references
 * plus a bindable FilterLeagueItem kept in mM. Every static inflate and bind method ends in
 * ViewDataBinding with R.layout.item_filter. Callers then hand a league item to setM, and the
 * subclass copies its name, event count and logo into the views. getM returns only what setM last
 * stored, so it is null before the first call.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.searchfilter.filter.FilterLeagueItem;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbLeagueSelected;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final TextView tvEventCount;

  @NonNull
  public final TextView tvLeagueName;

  /**
   * Written by the subclass's setM and read during its binding pass.
   */
  @Bindable
  protected FilterLeagueItem mM;

  public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbLeagueSelected, ConstraintLayout clContainer,
      ConstraintLayout container, ImageView ivLeagueLogo, TextView tvEventCount,
      TextView tvLeagueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLeagueSelected = cbLeagueSelected;
    this.clContainer = clContainer;
    this.container = container;
    this.ivLeagueLogo = ivLeagueLogo;
    this.tvEventCount = tvEventCount;
    this.tvLeagueName = tvLeagueName;
  }

  /**
   * A null item binds a null name, a null logo and an event count of 0.
   */
  public abstract void setM(@Nullable FilterLeagueItem m);

  @Nullable
  public FilterLeagueItem getM() {
    return mM;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the overload taking an Object component, so the view is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, bindingComponent);
  }

  /**
   * Expects the root view of an item_filter layout.
   */
  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemFilterBinding)bind(bindingComponent, view, R.layout.item_filter);
  }
}
