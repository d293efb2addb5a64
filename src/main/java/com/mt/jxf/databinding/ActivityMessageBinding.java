/*
 * Declares the view references and the view-model slot for the activity_message layout, plus
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every inflate overload ends in inflateInternal, and every bind overload ends in the
 * component-taking bind. Callers therefore get a concrete subclass that implements setViewModel
 * and keeps the views in step with the model.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.help.MessageViewModel;

/**
 * Holds final references to seven views found in the layout; the constructor sets each one once
 * and nothing reassigns them.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageButton ibManager;

  @NonNull
  public final RadioButton rbAnnouncement;

  @NonNull
  public final RadioButton rbMessage;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Holds the current model, which only the subclass's setViewModel writes; getViewModel returns
   * it as is, so it is null until a model is set.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, ImageButton ibManager, RadioButton rbAnnouncement,
      RadioButton rbMessage, View statusBar, RadioGroup tabGroup, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.ibManager = ibManager;
    this.rbAnnouncement = rbAnnouncement;
    this.rbMessage = rbMessage;
    this.statusBar = statusBar;
    this.tabGroup = tabGroup;
    this.viewPager2 = viewPager2;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_message instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
