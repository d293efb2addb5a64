/*
 * Declares the view holder for the item_event_data_future_schedule_title layout, exposing a single
 * located view, vTag, and a bindable FutureSchedule value m. Every inflate and bind overload
 * forwards to ViewDataBinding with that one layout id, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemEventDataFutureScheduleTitleBinding extends ViewDataBinding {
  @NonNull
  public final View vTag;

  /**
   * Holds whatever the subclass stores through setM; getM returns it as is, and it is null before
   * any set.
   */
  @Bindable
  protected DataAnalysis.Fundamentals.FutureSchedule mM;

  /**
   * Only stores vTag; the subclass locates the view and passes it in.
   */
  public ItemEventDataFutureScheduleTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View vTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTag = vTag;
  }

  /**
   * Left to the subclass, which decides whether storing a new model also schedules a rebind.
   */
  public abstract void setM(@Nullable DataAnalysis.Fundamentals.FutureSchedule m);

  @Nullable
  public DataAnalysis.Fundamentals.FutureSchedule getM() {
    return mM;
  }

  @NonNull
  public static ItemEventDataFutureScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataFutureScheduleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventDataFutureScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is the only link between this class and its layout.
    return ViewDataBinding.<ItemEventDataFutureScheduleTitleBinding>inflateInternal(inflater, R.layout.item_event_data_future_schedule_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEventDataFutureScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataFutureScheduleTitleBinding>inflateInternal(inflater, R.layout.item_event_data_future_schedule_title, null, false, component);
  }

  public static ItemEventDataFutureScheduleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventDataFutureScheduleTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the lookup by this layout id yields this binding type for the view.
    return (ItemEventDataFutureScheduleTitleBinding)bind(component, view, R.layout.item_event_data_future_schedule_title);
  }
}
