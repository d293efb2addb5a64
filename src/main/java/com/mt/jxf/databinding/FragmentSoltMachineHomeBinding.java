/*
 * Provides typed access to the fragment_solt_machine_home layout through ten final view
 * references, filled in once by the constructor. These are a search ImageButton, a
 * ConstraintLayout menu, a RadioGroup, five RadioButtons, a RecyclerView and a StateLayout.
 * Instances come from the static inflate overloads, which build the tree from
 * R.layout.fragment_solt_machine_home, or from bind, which wraps an existing tree. The short
 * overloads insert DataBindingUtil's default component and forward to the deprecated ones. No
 * bindable variable is declared, so the class only exposes views.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.mt.jxf.R;

public abstract class FragmentSoltMachineHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ConstraintLayout llMenu;

  @NonNull
  public final RadioButton rbCollect;

  @NonNull
  public final RadioButton rbHighest;

  @NonNull
  public final RadioButton rbHighestReturns;

  @NonNull
  public final RadioButton rbMostWinning;

  @NonNull
  public final RadioButton rbPopular;

  @NonNull
  public final RecyclerView recyclerGameCategories;

  @NonNull
  public final RadioGroup rgMenu;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Each argument is stored as is. Five parameters share the RadioButton type, so a reordered call
   * would compile and silently swap rbCollect, rbHighest, rbHighestReturns, rbMostWinning and
   * rbPopular.
   */
  public FragmentSoltMachineHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibSearch, ConstraintLayout llMenu, RadioButton rbCollect,
      RadioButton rbHighest, RadioButton rbHighestReturns, RadioButton rbMostWinning,
      RadioButton rbPopular, RecyclerView recyclerGameCategories, RadioGroup rgMenu,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibSearch = ibSearch;
    this.llMenu = llMenu;
    this.rbCollect = rbCollect;
    this.rbHighest = rbHighest;
    this.rbHighestReturns = rbHighestReturns;
    this.rbMostWinning = rbMostWinning;
    this.rbPopular = rbPopular;
    this.recyclerGameCategories = recyclerGameCategories;
    this.rgMenu = rgMenu;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentSoltMachineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSoltMachineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoltMachineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload; with attachToRoot false a non-null
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentSoltMachineHomeBinding>inflateInternal(inflater, R.layout.fragment_solt_machine_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSoltMachineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSoltMachineHomeBinding>inflateInternal(inflater, R.layout.fragment_solt_machine_home, null, false, component);
  }

  /**
   * Use on a view already inflated from fragment_solt_machine_home; the cast in the two-argument
   * bind relies on that.
   */
  public static FragmentSoltMachineHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoltMachineHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSoltMachineHomeBinding)bind(component, view, R.layout.fragment_solt_machine_home);
  }
}
