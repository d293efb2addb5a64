/*
 * Gives typed access to the views of a header layout and keeps a RecentTeamResults model in mM.
 * The header holds two FrameLayout actions, three TextView match-count actions and a plain tag
 * View. Instances come from the inflate overloads or from bind on an already inflated view, and
 * each passes the same layout resource to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default one. The subclass passes the located views to the constructor and
 * implements setM, and getM returns whatever that implementation stored.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemEventDataResultsTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionFilterByHomeAway;

  @NonNull
  public final FrameLayout actionFilterByLeague;

  @NonNull
  public final TextView actionLast10Matches;

  @NonNull
  public final TextView actionLast15Matches;

  @NonNull
  public final TextView actionLast5Matches;

  @NonNull
  public final View vTag;

  /**
   * Declared here but stored by the subclass's setM; getM returns it as is, null included.
   */
  @Bindable
  protected DataAnalysis.Fundamentals.RecentTeamResults mM;

  /**
   * Each field is final and receives a view already located by the subclass; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public ItemEventDataResultsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionFilterByHomeAway, FrameLayout actionFilterByLeague,
      TextView actionLast10Matches, TextView actionLast15Matches, TextView actionLast5Matches,
      View vTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFilterByHomeAway = actionFilterByHomeAway;
    this.actionFilterByLeague = actionFilterByLeague;
    this.actionLast10Matches = actionLast10Matches;
    this.actionLast15Matches = actionLast15Matches;
    this.actionLast5Matches = actionLast5Matches;
    this.vTag = vTag;
  }

  /**
   * Abstract, so each subclass decides whether a new model is only stored or also refreshes views.
   */
  public abstract void setM(@Nullable DataAnalysis.Fundamentals.RecentTeamResults m);

  @Nullable
  public DataAnalysis.Fundamentals.RecentTeamResults getM() {
    return mM;
  }

  @NonNull
  public static ItemEventDataResultsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDataResultsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends either here or in the two-argument form below, and both pass the
   * same layout resource to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemEventDataResultsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataResultsTitleBinding>inflateInternal(inflater, R.layout.item_event_data_results_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEventDataResultsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventDataResultsTitleBinding>inflateInternal(inflater, R.layout.item_event_data_results_title, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses DataBindingUtil's default component.
   */
  public static ItemEventDataResultsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventDataResultsTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemEventDataResultsTitleBinding)bind(component, view, R.layout.item_event_data_results_title);
  }
}
