/*
 * Declares the live-status header binding: two public view references, the bindable
 * EventsAndMarketsExpandItem and MatchListViewModel fields, and the inflate and bind entry points.
 * The setters are abstract, so a concrete subclass decides how setting either variable registers
 * observers and schedules a rebind; the getters only return the stored field. Every inflate and
 * bind overload ends in the library's inflateInternal or bind with layout
 * item_match_list_live_status, using the default binding component when none is passed.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem;

public abstract class ItemMatchListLiveStatusBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RelativeLayout actionLiveStatusTitle;

  @NonNull
  public final ImageView ivItemCollapsed;

  @Bindable
  protected EventsAndMarketsExpandItem mM;

  @Bindable
  protected MatchListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public ItemMatchListLiveStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionLiveStatusTitle, ImageView ivItemCollapsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLiveStatusTitle = actionLiveStatusTitle;
    this.ivItemCollapsed = ivItemCollapsed;
  }

  public abstract void setM(@Nullable EventsAndMarketsExpandItem m);

  @Nullable
  public EventsAndMarketsExpandItem getM() {
    return mM;
  }

  public abstract void setViewModel(@Nullable MatchListViewModel viewModel);

  @Nullable
  public MatchListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMatchListLiveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchListLiveStatusBinding>inflateInternal(inflater, R.layout.item_match_list_live_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchListLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchListLiveStatusBinding>inflateInternal(inflater, R.layout.item_match_list_live_status, null, false, component);
  }

  public static ItemMatchListLiveStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchListLiveStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from item_match_list_live_status, so that
    // the library returns this binding type.
    return (ItemMatchListLiveStatusBinding)bind(component, view, R.layout.item_match_list_live_status);
  }
}
