/*
 * Exposes the RecyclerView, status-bar view and included header toolbar binding of
 * activity_customer_sub_problem, plus a bindable CustomerServiceViewModel property. Inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins. Those twins call ViewDataBinding with R.layout.activity_customer_sub_problem.
 * The subclass stores the view model through setViewModel, and getViewModel reads it back; the
 * generic setVariable path in the subclass reaches the same setter.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mt.jxf.ui.customerservice.CustomerServiceViewModel;
import com.mt.jxf.R;

/**
 * Binding for R.layout.activity_customer_sub_problem. The view fields are assigned once in the constructor and never
 * reassigned.
 */
public abstract class ActivityCustomerSubProblemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSubQuestion;

  @NonNull
  public final View statusBar;

  /**
   * Binding object for the included toolbar layout rather than a view.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  public ActivityCustomerSubProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSubQuestion, View statusBar, CommentHeaderToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSubQuestion = rvSubQuestion;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Bindable
  protected CustomerServiceViewModel mViewModel;

  /**
   * Abstract, so the concrete binding decides what storing the model involves.
   */
  public abstract void setViewModel(@Nullable CustomerServiceViewModel viewModel);

  /**
   * Null until setViewModel has been called, or after it was called with null.
   */
  @Nullable
  public CustomerServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomerSubProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root takes its layout params; attachToRoot decides whether it is also
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerSubProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCustomerSubProblemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerSubProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerSubProblemBinding>inflateInternal(inflater, R.layout.activity_customer_sub_problem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerSubProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerSubProblemBinding>inflateInternal(inflater, R.layout.activity_customer_sub_problem, null, false, component);
  }

  @Deprecated
  public static ActivityCustomerSubProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a general binding, hence the cast.
    return (ActivityCustomerSubProblemBinding)bind(component, view, R.layout.activity_customer_sub_problem);
  }
}
