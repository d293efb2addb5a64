/*
 * Typed handle for the activity_slot_machine_search layout. It has a final field for each view
 * with an id, filled once by the subclass constructor, and static inflate and bind overloads that
 * resolve that layout with the default component when none is passed. The layout has no bindable
 * variable, so the class offers view access only. The RecyclerViews rvHistory and rvGames get no
 * adapter or layout manager here.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.mt.jxf.R;

public abstract class ActivitySlotMachineSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btSearch;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed. Each view argument is
   * stored as given.
   */
  public ActivitySlotMachineSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSearch, ConstraintLayout clSearchHistory, View divider,
      EditText etSearch, ImageButton ibBack, ImageButton ibDelete, RecyclerView rvGames,
      RecyclerView rvHistory, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSearch = btSearch;
    this.clSearchHistory = clSearchHistory;
    this.divider = divider;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
    this.rvGames = rvGames;
    this.rvHistory = rvHistory;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySlotMachineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySlotMachineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and attachToRoot true also adds the new tree to it, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySlotMachineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id that selects this binding type.
    return ViewDataBinding.<ActivitySlotMachineSearchBinding>inflateInternal(inflater, R.layout.activity_slot_machine_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySlotMachineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the tree detached and without parent layout params.
    return ViewDataBinding.<ActivitySlotMachineSearchBinding>inflateInternal(inflater, R.layout.activity_slot_machine_search, null, false, component);
  }

  public static ActivitySlotMachineSearchBinding bind(@NonNull View view) {
    // Binds an existing view tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySlotMachineSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the result that ViewDataBinding.bind resolves from the layout id.
    return (ActivitySlotMachineSearchBinding)bind(component, view, R.layout.activity_slot_machine_search);
  }
}
