/*
 * Base for a data binding over the sport section layout, holding its title bar, search row,
 * platform selector, category view, list and shimmer placeholder. A concrete subclass supplies
 * setViewModel and passes each view into the constructor. The inflate overloads feed the layout id
 * and a binding component to ViewDataBinding.inflateInternal, and the bind overloads pass the same
 * layout id to ViewDataBinding.bind. The overloads without a component use DataBindingUtil's
 * default component. The @Bindable view model field is written by the subclass and read through
 * getViewModel.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.RealNameViewModel;
import com.mt.jxf.ui.sport.widget.MatchListView;
import com.mt.jxf.ui.sport.widget.SportCategoryView;

public abstract class ViewSportSectionBinding extends ViewDataBinding {
  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final MatchListView list;

  @NonNull
  public final LinearLayout llSearchInput;

  @NonNull
  public final LinearLayout platformSelector;

  @NonNull
  public final TextView searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SportCategoryView sportCategory;

  @NonNull
  public final SwitchButton switchBeginnerModel;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View top1;

  @NonNull
  public final View top2;

  @NonNull
  public final View top3;

  @NonNull
  public final View top4;

  @NonNull
  public final View top5;

  @NonNull
  public final View top6;

  @NonNull
  public final View top7;

  @NonNull
  public final TextView tvBeginnerModel;

  @NonNull
  public final TextView tvPlatformJixiang;

  @NonNull
  public final TextView tvPlatformPanda;

  @NonNull
  public final TextView tvTitleName;

  @Bindable
  protected RealNameViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the remaining views are
   * stored in field order with no null checks.
   */
  public ViewSportSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divide1, View divide2, ImageView ivTitleIcon, ConstraintLayout layoutTitle,
      MatchListView list, LinearLayout llSearchInput, LinearLayout platformSelector,
      TextView searchEditText, ImageView searchIcon, ShimmerFrameLayout shimmerLayout,
      SportCategoryView sportCategory, SwitchButton switchBeginnerModel,
      ConstraintLayout tabContainer, ConstraintLayout titleBar, View top1, View top2, View top3,
      View top4, View top5, View top6, View top7, TextView tvBeginnerModel,
      TextView tvPlatformJixiang, TextView tvPlatformPanda, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.ivTitleIcon = ivTitleIcon;
    this.layoutTitle = layoutTitle;
    this.list = list;
    this.llSearchInput = llSearchInput;
    this.platformSelector = platformSelector;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.shimmerLayout = shimmerLayout;
    this.sportCategory = sportCategory;
    this.switchBeginnerModel = switchBeginnerModel;
    this.tabContainer = tabContainer;
    this.titleBar = titleBar;
    this.top1 = top1;
    this.top2 = top2;
    this.top3 = top3;
    this.top4 = top4;
    this.top5 = top5;
    this.top6 = top6;
    this.top7 = top7;
    this.tvBeginnerModel = tvBeginnerModel;
    this.tvPlatformJixiang = tvPlatformJixiang;
    this.tvPlatformPanda = tvPlatformPanda;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Each concrete binding supplies this to store the model and refresh the bound expressions.
   */
  public abstract void setViewModel(@Nullable RealNameViewModel viewModel);

  @Nullable
  public RealNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSportSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal takes the layout id, so this class only ever builds bindings for
    // view_sport_section.
    return ViewDataBinding.<ViewSportSectionBinding>inflateInternal(inflater, R.layout.view_sport_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSportSectionBinding>inflateInternal(inflater, R.layout.view_sport_section, null, false, component);
  }

  public static ViewSportSectionBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSportSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows the result to this type; the
    // layout id tells it which layout the view comes from.
    return (ViewSportSectionBinding)bind(component, view, R.layout.view_sport_section);
  }
}
