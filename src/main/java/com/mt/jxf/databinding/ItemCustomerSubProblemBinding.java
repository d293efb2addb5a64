/*
 * Declares the binding for a sub-problem list row: a LinearLayout container holding one TextView
 * for the question. The only bindable value is the sub-model. Its setter is left to the concrete
 * subclass, which records the change and schedules a rebind. inflate builds the
 * item_customer_sub_problem layout, and bind wraps a view already inflated from it. Both go
 * through ViewDataBinding, and the overloads without a component fall back to the default one.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemSubModel;

public abstract class ItemCustomerSubProblemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvQuestion;

  /**
   * The subclass setter writes this field and marks it dirty. getM only reads it back, so it can
   * return null before anything is set.
   */
  @Bindable
  protected CustomerServiceCommonProblemSubModel mM;

  public ItemCustomerSubProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemView, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.tvQuestion = tvQuestion;
  }

  public abstract void setM(@Nullable CustomerServiceCommonProblemSubModel m);

  @Nullable
  public CustomerServiceCommonProblemSubModel getM() {
    return mM;
  }

  @NonNull
  public static ItemCustomerSubProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here. The root and the attach flag pass through
    // untouched.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerSubProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomerSubProblemBinding>inflateInternal(inflater, R.layout.item_customer_sub_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerSubProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerSubProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the row with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<ItemCustomerSubProblemBinding>inflateInternal(inflater, R.layout.item_customer_sub_problem, null, false, component);
  }

  public static ItemCustomerSubProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerSubProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result, so the view must come from item_customer_sub_problem.
    return (ItemCustomerSubProblemBinding)bind(component, view, R.layout.item_customer_sub_problem);
  }
}
