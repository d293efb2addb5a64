/*
 * Exposes the back button, tab strip and ViewPager2 of the search-and-filter screen as typed,
 * non-null fields, and offers static factories that either inflate
 * R.layout.activity_search_and_filter or attach to a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, and the library returns the
 * concrete subclass, which fills the three fields from the view tree.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.norvonor.sport.R;

/**
 * Binding for R.layout.activity_search_and_filter: the back action, the search/filter tabs and their pager.
 */
public abstract class ActivitySearchAndFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views the subclass has already located by id; _localFieldCount tells the base class
   * how many observable fields it must track for this layout.
   */
  protected ActivitySearchAndFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack,
      TabLayout tabs,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySearchAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom
    // DataBindingComponent go through the deprecated overload below with the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchAndFilterBinding>inflateInternal(inflater, R.layout.activity_search_and_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and
    // the caller must add it to a hierarchy, for example via setContentView.
    return ViewDataBinding.<ActivitySearchAndFilterBinding>inflateInternal(inflater, R.layout.activity_search_and_filter, null, false, component);
  }

  public static ActivitySearchAndFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchAndFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library bind returns a general ViewDataBinding chosen by the
    // layout id given here.
    return (ActivitySearchAndFilterBinding)bind(component, view, R.layout.activity_search_and_filter);
  }
}
