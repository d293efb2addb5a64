/*
 * Defines the binding for the item_seach_league_title layout. It holds the tvLeagueName text view
 * and the LeagueUiModel stored in mM. The static inflate and bind overloads build an instance
 * either by inflating that layout or from a view already inflated from it. The concrete subclass
 * supplies setM and the code that writes the model into the view.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

public abstract class ItemSeachLeagueTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeagueName;

  /**
   * Set only through setM in the subclass; getM returns this same reference, and it is null until
   * a model is set.
   */
  @Bindable
  protected LeagueUiModel mM;

  public ItemSeachLeagueTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeagueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeagueName = tvLeagueName;
  }

  public abstract void setM(@Nullable LeagueUiModel m);

  @Nullable
  public LeagueUiModel getM() {
    return mM;
  }

  /**
   * Same as the four-argument form, with the default component from DataBindingUtil filled in.
   */
  @NonNull
  public static ItemSeachLeagueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a view
   * tree itself.
   */
  @NonNull
  public static ItemSeachLeagueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeachLeagueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSeachLeagueTitleBinding>inflateInternal(inflater, R.layout.item_seach_league_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSeachLeagueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSeachLeagueTitleBinding>inflateInternal(inflater, R.layout.item_seach_league_title, null, false, component);
  }

  public static ItemSeachLeagueTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type; the view is expected to come from
   * item_seach_league_title.
   */
  @Deprecated
  public static ItemSeachLeagueTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeachLeagueTitleBinding)bind(component, view, R.layout.item_seach_league_title);
  }
}
