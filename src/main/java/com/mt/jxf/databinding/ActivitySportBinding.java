/*
 * Typed handle for the activity_sport layout. It has final fields for the drawer, its sidebar
 * container, the tab indicator and the pager, plus a bindable SportViewModel slot that is set
 * through the abstract setViewModel and read through getViewModel. Every static inflate and bind
 * overload resolves R.layout.activity_sport, using the default component when none is given. The
 * concrete subclass those calls return fills the fields through the constructor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mt.jxf.R;
import com.mt.jxf.ui.main.SportViewModel;
import com.mt.jxf.ui.widget.NoHorScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySportBinding extends ViewDataBinding {
  @NonNull
  public final View blurBackground;

  @NonNull
  public final FrameLayout flSidebarContainer;

  @NonNull
  public final DrawerLayout sportDrawerLayout;

  @NonNull
  public final ImageView switchToEntertainment;

  @NonNull
  public final MagicIndicator tab;

  /**
   * No link between tab and viewPager is made in this class.
   */
  @NonNull
  public final NoHorScrollViewPager viewPager;

  @Bindable
  protected SportViewModel mViewModel;

  public ActivitySportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blurBackground, FrameLayout flSidebarContainer, DrawerLayout sportDrawerLayout,
      ImageView switchToEntertainment, MagicIndicator tab, NoHorScrollViewPager viewPager) {
    // _localFieldCount comes from the subclass and sizes the superclass's table of observed
    // objects. Each view argument is kept as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBackground = blurBackground;
    this.flSidebarContainer = flSidebarContainer;
    this.sportDrawerLayout = sportDrawerLayout;
    this.switchToEntertainment = switchToEntertainment;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable SportViewModel viewModel);

  @Nullable
  public SportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload: no parent, attachToRoot false, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and attachToRoot true also adds the inflated tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id picks the binding type.
    return ViewDataBinding.<ActivitySportBinding>inflateInternal(inflater, R.layout.activity_sport, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySportBinding>inflateInternal(inflater, R.layout.activity_sport, null, false, component);
  }

  public static ActivitySportBinding bind(@NonNull View view) {
    // Binds an already inflated activity_sport tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result that ViewDataBinding.bind resolves for this layout id.
    return (ActivitySportBinding)bind(component, view, R.layout.activity_sport);
  }
}
