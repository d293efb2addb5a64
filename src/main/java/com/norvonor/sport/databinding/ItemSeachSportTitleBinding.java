/*
 * Defines the binding for the item_seach_sport_title layout. It holds an icon image view, the
 * tvLeagueName text view and the EventsAndMarketsExpandItem kept in mM. The static inflate
 * overloads inflate that layout, and bind wraps a view already inflated from it. The concrete
 * subclass implements setM and writes the model into the views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem;

public abstract class ItemSeachSportTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeagueIcon;

  @NonNull
  public final TextView tvLeagueName;

  /**
   * Null until setM runs; getM returns this reference directly.
   */
  @Bindable
  protected EventsAndMarketsExpandItem mM;

  /**
   * Only stores the two views; the subclass passes the icon first and the text view second.
   */
  public ItemSeachSportTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeagueIcon, TextView tvLeagueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeagueIcon = ivLeagueIcon;
    this.tvLeagueName = tvLeagueName;
  }

  public abstract void setM(@Nullable EventsAndMarketsExpandItem m);

  @Nullable
  public EventsAndMarketsExpandItem getM() {
    return mM;
  }

  @NonNull
  public static ItemSeachSportTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSeachSportTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeachSportTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSeachSportTitleBinding>inflateInternal(inflater, R.layout.item_seach_sport_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSeachSportTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSeachSportTitleBinding>inflateInternal(inflater, R.layout.item_seach_sport_title, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_seach_sport_title with the default component and
   * casts the result to this type.
   */
  public static ItemSeachSportTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeachSportTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeachSportTitleBinding)bind(component, view, R.layout.item_seach_sport_title);
  }
}
