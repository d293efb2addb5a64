/*
 * Declares the binding for a search-result row whose one TextView shows a question alongside a
 * search keyword. It holds the view reference and two bindable values: the keyword and the
 * sub-model. The concrete subclass supplies the setters that store those values and schedule a
 * rebind. Callers get an instance either from inflate, which builds the
 * item_customer_service_search_result layout, or from bind, which wraps a view already inflated
 * from it. Both paths end in ViewDataBinding.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemSubModel;

public abstract class ItemCustomerServiceSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvQuestion;

  /**
   * The subclass setter stores this value and also flags it dirty. Assigning the field directly
   * changes what getKeyword returns but requests no rebind.
   */
  @Bindable
  protected String mKeyword;

  @Bindable
  protected CustomerServiceCommonProblemSubModel mM;

  public ItemCustomerServiceSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestion = tvQuestion;
  }

  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  public abstract void setM(@Nullable CustomerServiceCommonProblemSubModel m);

  @Nullable
  public CustomerServiceCommonProblemSubModel getM() {
    return mM;
  }

  @NonNull
  public static ItemCustomerServiceSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. The attachToRoot flag
    // is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerServiceSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomerServiceSearchResultBinding>inflateInternal(inflater, R.layout.item_customer_service_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerServiceSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerServiceSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the row is built detached, and the caller adds it to a parent
    // later.
    return ViewDataBinding.<ItemCustomerServiceSearchResultBinding>inflateInternal(inflater, R.layout.item_customer_service_search_result, null, false, component);
  }

  public static ItemCustomerServiceSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerServiceSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (ItemCustomerServiceSearchResultBinding)bind(component, view, R.layout.item_customer_service_search_result);
  }
}
