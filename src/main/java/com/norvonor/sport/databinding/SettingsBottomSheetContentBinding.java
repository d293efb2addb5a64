/*
 * Holds typed references to the views of the settings bottom sheet layout and the
 * SettingsViewModel variable it binds, and gives static factories that inflate that layout or
 * attach to a view already inflated from it. Each inflate and bind overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one. That
 * overload hands the layout id to ViewDataBinding, which builds the concrete binding. setViewModel
 * is abstract, so a subclass decides how a new model reaches the views, while getViewModel only
 * returns mViewModel.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.norvonor.runtime.widget.SwitchTextView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.settings.SettingsViewModel;

/**
 * Binding for R.layout.settings_bottom_sheet_content: the settings sheet with its sorting, handicap and betting preference switches and the betting tutorial action.
 */
public abstract class SettingsBottomSheetContentBinding extends ViewDataBinding {
  /**
   * Clickable row for the betting tutorial entry. It is a ConstraintLayout rather than a button,
   * so a click handler goes on the whole row.
   */
  @NonNull
  public final ConstraintLayout actionBettingTutorial;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final ConstraintLayout standardBottomSheet;

  /**
   * A plain ToggleButton, unlike the two SwitchTextView switches for handicap and sorting.
   */
  @NonNull
  public final ToggleButton switchBettingPreference;

  @NonNull
  public final SwitchTextView switchHandicapSettings;

  @NonNull
  public final SwitchTextView switchSortingRoles;

  @NonNull
  public final TextView tvBettingPreference;

  @NonNull
  public final TextView tvBettingTutorial;

  @NonNull
  public final TextView tvHandicapSettings;

  @NonNull
  public final TextView tvSortingRoles;

  @NonNull
  public final Guideline vGuideLine;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks and is passed straight to
   * ViewDataBinding. The view arguments arrive in the same order as the public fields and are
   * stored once, so the fields never change afterwards.
   */
  protected SettingsBottomSheetContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBettingTutorial,
      BottomSheetDragHandleView dragHandle,
      ConstraintLayout standardBottomSheet,
      ToggleButton switchBettingPreference,
      SwitchTextView switchHandicapSettings,
      SwitchTextView switchSortingRoles,
      TextView tvBettingPreference,
      TextView tvBettingTutorial,
      TextView tvHandicapSettings,
      TextView tvSortingRoles,
      Guideline vGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBettingTutorial = actionBettingTutorial;
    this.dragHandle = dragHandle;
    this.standardBottomSheet = standardBottomSheet;
    this.switchBettingPreference = switchBettingPreference;
    this.switchHandicapSettings = switchHandicapSettings;
    this.switchSortingRoles = switchSortingRoles;
    this.tvBettingPreference = tvBettingPreference;
    this.tvBettingTutorial = tvBettingTutorial;
    this.tvHandicapSettings = tvHandicapSettings;
    this.tvSortingRoles = tvSortingRoles;
    this.vGuideLine = vGuideLine;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies the layout params for the inflated view and, when attachToRoot is true, becomes
   * its parent.
   */
  @NonNull
  public static SettingsBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsBottomSheetContentBinding>inflateInternal(inflater, R.layout.settings_bottom_sheet_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the binding's root view
   * itself.
   */
  @NonNull
  public static SettingsBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsBottomSheetContentBinding>inflateInternal(inflater, R.layout.settings_bottom_sheet_content, null, false, component);
  }

  /**
   * Expects a view that was inflated from settings_bottom_sheet_content; the cast assumes the
   * binding found for it is of this type.
   */
  public static SettingsBottomSheetContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBottomSheetContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsBottomSheetContentBinding)bind(component, view, R.layout.settings_bottom_sheet_content);
  }
}
