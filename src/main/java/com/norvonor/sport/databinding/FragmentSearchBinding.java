/*
 * Exposes the search field, the outer frame and the fragment frame of R.layout.fragment_search,
 * along with the search-and-filter view model bound to it. The concrete binding implements
 * setViewModel, writing the mViewModel that getViewModel returns. Every static inflate and bind
 * form reaches inflateInternal or bind with R.layout.fragment_search, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel;
import com.norvonor.sport.ui.widget.InputEditTextWithClear;

/**
 * Binding for R.layout.fragment_search: the search field above the frame that holds the content and result pages.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Custom edit text whose content, hint and focus handling the concrete binding sets from the
   * view model.
   */
  @NonNull
  public final InputEditTextWithClear inputEditText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Null until setViewModel is called; the binding reads the search content, hint and focus flag
   * through it.
   */
  @Bindable
  protected SearchAndFilterViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observer slots to reserve; the concrete binding
   * passes 3, one per observable read from the view model.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputEditTextWithClear inputEditText,
      FrameLayout container,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable SearchAndFilterViewModel viewModel);

  @Nullable
  public SearchAndFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root wherever
    // it is needed.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
