/*
 * Defines the binding for the item_seach_match layout. It holds nine views: the
 * actionNavMatchDetail container, a divider, home and away logos and names, the date, the league
 * name and tvVs, plus the EventUiModel kept in mM. Instances come from the static inflate
 * overloads, which inflate that layout, or from bind, which wraps a view already inflated from it.
 * The concrete subclass implements setM and writes the model into the views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class ItemSeachMatchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionNavMatchDetail;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imgAwayLogo;

  @NonNull
  public final ImageView imgHomeLogo;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvVs;

  /**
   * Null until setM runs; getM returns this reference directly.
   */
  @Bindable
  protected EventUiModel mM;

  /**
   * Only stores the views it is given; the concrete subclass passes them in the order declared
   * here, so a change to this parameter order must be matched there.
   */
  public ItemSeachMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionNavMatchDetail, View dividerLine, ImageView imgAwayLogo,
      ImageView imgHomeLogo, TextView tvAwayName, TextView tvDate, TextView tvHomeName,
      TextView tvLeagueName, TextView tvVs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNavMatchDetail = actionNavMatchDetail;
    this.dividerLine = dividerLine;
    this.imgAwayLogo = imgAwayLogo;
    this.imgHomeLogo = imgHomeLogo;
    this.tvAwayName = tvAwayName;
    this.tvDate = tvDate;
    this.tvHomeName = tvHomeName;
    this.tvLeagueName = tvLeagueName;
    this.tvVs = tvVs;
  }

  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  @NonNull
  public static ItemSeachMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSeachMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeachMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSeachMatchBinding>inflateInternal(inflater, R.layout.item_seach_match, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSeachMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSeachMatchBinding>inflateInternal(inflater, R.layout.item_seach_match, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_seach_match, using the default component, and casts
   * the result to this type.
   */
  public static ItemSeachMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeachMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeachMatchBinding)bind(component, view, R.layout.item_seach_match);
  }
}
