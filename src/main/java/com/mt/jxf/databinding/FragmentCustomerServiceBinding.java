/*
 * Declares the typed view fields and the viewModel variable for the customer-service layout under
 * the data binding library. A concrete subclass supplies the views and implements setViewModel.
 * The static inflate and bind overloads all route to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_customer_service. That lets the library pick the concrete class registered for
 * that layout. Overloads without a component argument use DataBindingUtil.getDefaultComponent.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mt.jxf.R;
import com.mt.jxf.ui.customerservice.CustomerServiceViewModel;

/**
 * Abstract so the change tracking and view updates can live in the subclass, while callers only
 * see fields and the viewModel accessors.
 */
public abstract class FragmentCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout complaintLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Despite its iv prefix this is a ConstraintLayout, as are ivSpecialSetvice and the other layout
   * containers here.
   */
  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final ImageView ivCs;

  @NonNull
  public final ImageView ivSpecialHeader;

  @NonNull
  public final ConstraintLayout ivSpecialSetvice;

  /**
   * In the subclass this field is slot 0 of the bindings array, which is the layout's root view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout onlineService;

  @NonNull
  public final RecyclerView rvAccountSelfService;

  @NonNull
  public final RecyclerView rvCommonQuestion;

  @NonNull
  public final RecyclerView rvUsualQuestion;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout serviceLayout;

  @NonNull
  public final ConstraintLayout tabBottomContainer;

  @NonNull
  public final TextView tvAccountSelfService;

  @NonNull
  public final TextView tvComplaintName;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvEmail1;

  @NonNull
  public final TextView tvEmail2;

  @NonNull
  public final TextView tvEmailName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected CustomerServiceViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects. The subclass passes 1, for
   * the single observed view model.
   */
  public FragmentCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout complaintLayout, Guideline guideline, ConstraintLayout ivBg, ImageView ivCs,
      ImageView ivSpecialHeader, ConstraintLayout ivSpecialSetvice,
      NestedScrollView nestedScrollView, ConstraintLayout onlineService,
      RecyclerView rvAccountSelfService, RecyclerView rvCommonQuestion,
      RecyclerView rvUsualQuestion, EditText searchEditText, ImageView searchIcon,
      ConstraintLayout serviceLayout, ConstraintLayout tabBottomContainer,
      TextView tvAccountSelfService, TextView tvComplaintName, TextView tvContactService,
      TextView tvEmail1, TextView tvEmail2, TextView tvEmailName, TextView tvQuestion,
      TextView tvSearch, TextView tvTime, TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complaintLayout = complaintLayout;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivCs = ivCs;
    this.ivSpecialHeader = ivSpecialHeader;
    this.ivSpecialSetvice = ivSpecialSetvice;
    this.nestedScrollView = nestedScrollView;
    this.onlineService = onlineService;
    this.rvAccountSelfService = rvAccountSelfService;
    this.rvCommonQuestion = rvCommonQuestion;
    this.rvUsualQuestion = rvUsualQuestion;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.serviceLayout = serviceLayout;
    this.tabBottomContainer = tabBottomContainer;
    this.tvAccountSelfService = tvAccountSelfService;
    this.tvComplaintName = tvComplaintName;
    this.tvContactService = tvContactService;
    this.tvEmail1 = tvEmail1;
    this.tvEmail2 = tvEmail2;
    this.tvEmailName = tvEmailName;
    this.tvQuestion = tvQuestion;
    this.tvSearch = tvSearch;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * The shown implementation swaps the change listener to the new model and schedules a rebind.
   * Views show the model's values only after the scheduled bindings run, not on return.
   */
  public abstract void setViewModel(@Nullable CustomerServiceViewModel viewModel);

  @Nullable
  public CustomerServiceViewModel getViewModel() {
    // Returns whatever was last passed to setViewModel, or null before any call or after setting
    // null.
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, then builds the binding class mapped to it. With
    // attachToRoot true the new tree is added to root, which must then be non-null.
    return ViewDataBinding.<FragmentCustomerServiceBinding>inflateInternal(inflater, R.layout.fragment_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching, so the root's layout_ attributes are not applied until a
    // caller adds it to a container.
    return ViewDataBinding.<FragmentCustomerServiceBinding>inflateInternal(inflater, R.layout.fragment_customer_service, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_customer_service layout, since the library
   * finds the binding class by that layout ID.
   */
  public static FragmentCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout ID; the cast depends on that
    // layout being mapped to this class.
    return (FragmentCustomerServiceBinding)bind(component, view, R.layout.fragment_customer_service);
  }
}
