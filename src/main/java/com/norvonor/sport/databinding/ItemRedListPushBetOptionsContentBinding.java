/*
 * Declares the binding type for the item_red_list_push_bet_options_content layout. It holds a
 * bindable RecommendedBetOption.Handicap in mM and offers static factories that either inflate
 * that layout or wrap a view already inflated from it. Callers get an instance from inflate or
 * bind, set the handicap with setM and read it back with getM, while
 * ItemRedListPushBetOptionsContentBindingImpl supplies setM and the view updates. Each factory
 * without a component argument forwards to the overload that takes one, passing
 * DataBindingUtil.getDefaultComponent().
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;

public abstract class ItemRedListPushBetOptionsContentBinding extends ViewDataBinding {
  @Bindable
  protected RecommendedBetOption.Handicap mM;

  public ItemRedListPushBetOptionsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setM(@Nullable RecommendedBetOption.Handicap handicap);

  @Nullable
  public RecommendedBetOption.Handicap getM() {
    return mM;
  }

  @NonNull
  public static ItemRedListPushBetOptionsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
      ) {
    // DataBindingUtil.getDefaultComponent() is null unless a default component has been
    // registered, and the component overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedListPushBetOptionsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding built for its root view.
    return ViewDataBinding.<ItemRedListPushBetOptionsContentBinding>inflateInternal(inflater, R.layout.item_red_list_push_bet_options_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedListPushBetOptionsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedListPushBetOptionsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attachment the view is created without a parent, so the caller must
    // add it to a container.
    return ViewDataBinding.<ItemRedListPushBetOptionsContentBinding>inflateInternal(inflater, R.layout.item_red_list_push_bet_options_content, null, false, component);
  }

  public static ItemRedListPushBetOptionsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedListPushBetOptionsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against this layout's id, so the view is expected to be the root inflated from that
    // layout, which is what makes the cast hold.
    return (ItemRedListPushBetOptionsContentBinding)bind(component, view, R.layout.item_red_list_push_bet_options_content);
  }
}
