/*
 * Declares the data-binding holder for a customer-service common-problem row: six view references
 * set through the constructor and a bindable model mM that subclasses must fill in setM. Every
 * static inflate and bind overload goes through ViewDataBinding with the
 * item_customer_service_common_problem layout and casts the result to this type. Overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.mt.jxf.R;

public abstract class ItemCustomerServiceCommonProblemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * getM returns this field, and setM in a subclass is what writes it and schedules the views to
   * refresh.
   */
  @Bindable
  protected com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemModel mM;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sdvIcon;
  @NonNull
  public final android.widget.TextView tvFirstProblem;
  @NonNull
  public final android.widget.TextView tvQuestionName;
  @NonNull
  public final android.widget.TextView tvSecondProblem;
  @NonNull
  public final android.widget.TextView tvThirdProblem;
  /**
   * The name is spelled as it stands; this view only receives a reference and no data is bound to
   * it.
   */
  @NonNull
  public final android.view.View verDivier;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * concrete class passes 0.
   */
  public ItemCustomerServiceCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView sdvIcon
        , android.widget.TextView tvFirstProblem
        , android.widget.TextView tvQuestionName
        , android.widget.TextView tvSecondProblem
        , android.widget.TextView tvThirdProblem
        , android.view.View verDivier
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.sdvIcon = sdvIcon;
            this.tvFirstProblem = tvFirstProblem;
            this.tvQuestionName = tvQuestionName;
            this.tvSecondProblem = tvSecondProblem;
            this.tvThirdProblem = tvThirdProblem;
            this.verDivier = verDivier;
    }

    /**
     * Subclasses must store the model in mM and schedule a rebind; a null model is allowed.
     */
    public abstract void setM(@Nullable com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemModel M);

    @Nullable
    public com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemModel getM() {
        return mM;
    }

  @NonNull
  public static ItemCustomerServiceCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates to the component-taking overload with the default component, without attaching
      // to a parent.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCustomerServiceCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomerServiceCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the layout is bound to some other binding type.
    return (ItemCustomerServiceCommonProblemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_customer_service_common_problem, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCustomerServiceCommonProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemCustomerServiceCommonProblemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_customer_service_common_problem, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemCustomerServiceCommonProblemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerServiceCommonProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed so the library can check the view and choose the binding class for
    // it.
    return (ItemCustomerServiceCommonProblemBinding)bind(component, view, R.layout.item_customer_service_common_problem);
  }
}
