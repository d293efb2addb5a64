/*
 * Exposes typed references to the views of the activity_my_collection layout, plus a bindable
 * MyFavoriteViewModel, through the data binding library. The static inflate and bind factories all
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_my_collection. Those calls return a concrete subclass. That subclass finds the
 * views, passes them to the constructor and implements setViewModel. Callers read the public view
 * fields directly and use getViewModel to read back whatever view model was last set.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.mt.jxf.R;
import com.mt.jxf.ui.favorite.MyFavoriteViewModel;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flFinish;

  @NonNull
  public final FrameLayout flSidebarContainer;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ConstraintLayout homeAmountLayout;

  @NonNull
  public final ImageView homeAmountLogo;

  @NonNull
  public final ConstraintLayout homeTitleBar;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ViewPager2 navItemsViewPager;

  @NonNull
  public final ConstraintLayout sportSelectTitle;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvSportTitle;

  @NonNull
  public final ImageView withdrawDepositSwitch;

  /**
   * Holds the view model that the subclass's setViewModel last stored. It is null until a view
   * model is set, and getViewModel returns it unchanged.
   */
  @Bindable
  protected MyFavoriteViewModel mViewModel;

  /**
   * The subclass passes the views it has already looked up, in this parameter order.
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ActivityMyCollectionBindingImpl passes 2.
   */
  public ActivityMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout flFinish, FrameLayout flSidebarContainer,
      ImageView headerView, ConstraintLayout homeAmountLayout, ImageView homeAmountLogo,
      ConstraintLayout homeTitleBar, ImageView ivDown, ImageView ivFinish,
      ViewPager2 navItemsViewPager, ConstraintLayout sportSelectTitle, TextView tvAccountBalance,
      TextView tvSportTitle, ImageView withdrawDepositSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.flFinish = flFinish;
    this.flSidebarContainer = flSidebarContainer;
    this.headerView = headerView;
    this.homeAmountLayout = homeAmountLayout;
    this.homeAmountLogo = homeAmountLogo;
    this.homeTitleBar = homeTitleBar;
    this.ivDown = ivDown;
    this.ivFinish = ivFinish;
    this.navItemsViewPager = navItemsViewPager;
    this.sportSelectTitle = sportSelectTitle;
    this.tvAccountBalance = tvAccountBalance;
    this.tvSportTitle = tvSportTitle;
    this.withdrawDepositSwitch = withdrawDepositSwitch;
  }

  /**
   * Implementations store the view model in mViewModel and decide whether a rebind is scheduled.
   */
  public abstract void setViewModel(@Nullable MyFavoriteViewModel viewModel);

  @Nullable
  public MyFavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot false, root
    // only supplies layout parameters and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_collection and returns the binding that the data binding library
    // creates for that layout id.
    return ViewDataBinding.<ActivityMyCollectionBinding>inflateInternal(inflater, R.layout.activity_my_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the returned root view belongs to no
    // parent until the caller adds it.
    return ViewDataBinding.<ActivityMyCollectionBinding>inflateInternal(inflater, R.layout.activity_my_collection, null, false, component);
  }

  public static ActivityMyCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The view must be the root of activity_my_collection,
    // otherwise the lookup will not yield this binding type.
    return (ActivityMyCollectionBinding)bind(component, view, R.layout.activity_my_collection);
  }
}
