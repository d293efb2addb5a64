/*
 * Defines the typed handle for the item_hot_leagues layout. It exposes the layout's checkbox,
 * container, logo and two text views as final fields, and it holds the league model that drives
 * them. Callers get an instance from one of the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with the same layout resource, or from bind for a view that is
 * already inflated. The concrete subclass fills the fields and implements setM.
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

public abstract class ItemHotLeaguesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbLeagueSelected;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Current league model. The subclass writes it in setM and reads it when rebinding; getM returns
   * null until a model is set.
   */
  @Bindable
  protected LeagueUiModel mM;

  public ItemHotLeaguesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbLeagueSelected, ConstraintLayout container, ImageView imgLogo,
      TextView tvName, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLeagueSelected = cbLeagueSelected;
    this.container = container;
    this.imgLogo = imgLogo;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating the
   * views at once.
   */
  public abstract void setM(@Nullable LeagueUiModel m);

  @Nullable
  public LeagueUiModel getM() {
    return mM;
  }

  @NonNull
  public static ItemHotLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates the root detached (parent null,
    // attachToRoot false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the inflater: true adds the new root to root, false uses
    // root only for layout parameters.
    return ViewDataBinding.<ItemHotLeaguesBinding>inflateInternal(inflater, R.layout.item_hot_leagues, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHotLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotLeaguesBinding>inflateInternal(inflater, R.layout.item_hot_leagues, null, false, component);
  }

  public static ItemHotLeaguesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotLeaguesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast is needed. The lookup is keyed on
    // item_hot_leagues, so the view must come from that layout.
    return (ItemHotLeaguesBinding)bind(component, view, R.layout.item_hot_leagues);
  }
}
