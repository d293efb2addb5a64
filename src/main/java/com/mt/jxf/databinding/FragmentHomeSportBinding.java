/*
 * Declares the typed binding for fragment_home_sport. It holds four view fields (a header, the
 * outer container, a sport-type tab view and a ViewPager2) and one bindable HomeSportViewModel.
 * Every inflate and bind factory ends in ViewDataBinding with R.layout.fragment_home_sport and
 * returns whatever concrete binding the data binding runtime creates for that layout.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mt.jxf.R;
import com.mt.jxf.ui.sport.HomeSportViewModel;
import com.mt.jxf.ui.sport.widget.SportTopTypeView;

public abstract class FragmentHomeSportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout homeSportFragmentContainer;

  @NonNull
  public final SportTopTypeView tabsSportType;

  @NonNull
  public final ViewPager2 viewpagerPlatforms;

  /**
   * Backing field read by getViewModel; only the subclass's setter writes it.
   */
  @Bindable
  protected HomeSportViewModel mViewModel;

  /**
   * Stores the views handed in by the subclass and passes _localFieldCount to the superclass
   * unchanged.
   */
  public FragmentHomeSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerContainer, ConstraintLayout homeSportFragmentContainer,
      SportTopTypeView tabsSportType, ViewPager2 viewpagerPlatforms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.homeSportFragmentContainer = homeSportFragmentContainer;
    this.tabsSportType = tabsSportType;
    this.viewpagerPlatforms = viewpagerPlatforms;
  }

  /**
   * The implementation for this layout only stores the model; it neither marks anything dirty nor
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable HomeSportViewModel viewModel);

  @Nullable
  public HomeSportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, using the default DataBindingComponent.
   */
  @NonNull
  public static FragmentHomeSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when a parent is known so that its layout params apply; attachToRoot controls whether
   * the view is added to root.
   */
  @NonNull
  public static FragmentHomeSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a parent ends here.
    return ViewDataBinding.<FragmentHomeSportBinding>inflateInternal(inflater, R.layout.fragment_home_sport, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeSportBinding>inflateInternal(inflater, R.layout.fragment_home_sport, null, false, component);
  }

  /**
   * Binds a view that is already the root of fragment_home_sport.
   */
  public static FragmentHomeSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the runtime mapping this layout id to a FragmentHomeSportBinding.
   */
  @Deprecated
  public static FragmentHomeSportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeSportBinding)bind(component, view, R.layout.fragment_home_sport);
  }
}
