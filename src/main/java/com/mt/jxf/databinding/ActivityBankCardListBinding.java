/*
 * Declares typed view references for the activity_bank_card_list layout and the ways to get them.
 * The inflate overloads build that layout into a new binding, and the bind overloads attach to a
 * view already inflated from it. A concrete subclass supplies every view through the constructor
 * and implements setViewModel, while getViewModel reads the shared mViewModel field. Most account
 * groups expose three views: a bound-count TextView, a maximum-count TextView and a RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel;

public abstract class ActivityBankCardListBinding extends ViewDataBinding {
  @NonNull
  public final TextView alipayBindingMaximumNumberTv;

  @NonNull
  public final TextView alipayBoundNumberTv;

  @NonNull
  public final RecyclerView alipayListRv;

  /**
   * The bank card group has a bound-count TextView and a list but no maximum-count TextView,
   * unlike the other groups.
   */
  @NonNull
  public final TextView bankCardBoundNumberTv;

  @NonNull
  public final RecyclerView bankCardListRv;

  @NonNull
  public final TextView digitalWalletBindingMaximumNumberTv;

  @NonNull
  public final TextView digitalWalletBoundNumberTv;

  @NonNull
  public final RecyclerView digitalWalletListRv;

  @NonNull
  public final TextView ebpayBindingMaximumNumberTv;

  @NonNull
  public final TextView ebpayBoundNumberTv;

  @NonNull
  public final RecyclerView ebpayListRv;

  @NonNull
  public final TextView kdpayBindingMaximumNumberTv;

  @NonNull
  public final TextView kdpayBoundNumberTv;

  @NonNull
  public final RecyclerView kdpayListRv;

  /**
   * These two containers wrap groups of the account views, so showing or hiding one affects the
   * whole group.
   */
  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final TextView okpayBindingMaximumNumberTv;

  @NonNull
  public final TextView okpayBoundNumberTv;

  @NonNull
  public final RecyclerView okpayListRv;

  @NonNull
  public final View statusBar;

  /**
   * Holds the binding of the included toolbar layout rather than a view, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView topayBindingMaximumNumberTv;

  @NonNull
  public final TextView topayBoundNumberTv;

  @NonNull
  public final RecyclerView topayListRv;

  @NonNull
  public final TextView ubitBindingMaximumNumberTv;

  @NonNull
  public final TextView ubitBoundNumberTv;

  @NonNull
  public final RecyclerView ubitListRv;

  /**
   * Protected so that a subclass's setViewModel can write it; it stays null until that happens.
   */
  @Bindable
  protected BankListViewModel mViewModel;

  public ActivityBankCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alipayBindingMaximumNumberTv, TextView alipayBoundNumberTv,
      RecyclerView alipayListRv, TextView bankCardBoundNumberTv, RecyclerView bankCardListRv,
      TextView digitalWalletBindingMaximumNumberTv, TextView digitalWalletBoundNumberTv,
      RecyclerView digitalWalletListRv, TextView ebpayBindingMaximumNumberTv,
      TextView ebpayBoundNumberTv, RecyclerView ebpayListRv,
      TextView kdpayBindingMaximumNumberTv, TextView kdpayBoundNumberTv,
      RecyclerView kdpayListRv, LinearLayout llAlipay, LinearLayout llBank,
      TextView okpayBindingMaximumNumberTv, TextView okpayBoundNumberTv,
      RecyclerView okpayListRv, View statusBar, CommentHeaderToolbarBinding title,
      TextView topayBindingMaximumNumberTv, TextView topayBoundNumberTv,
      RecyclerView topayListRv, TextView ubitBindingMaximumNumberTv, TextView ubitBoundNumberTv,
      RecyclerView ubitListRv) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Each
    // view argument is stored as given, with no null check. The parameters run alphabetically, so
    // callers must pass views in that order; two views of the same type can be swapped without a
    // compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayBindingMaximumNumberTv = alipayBindingMaximumNumberTv;
    this.alipayBoundNumberTv = alipayBoundNumberTv;
    this.alipayListRv = alipayListRv;
    this.bankCardBoundNumberTv = bankCardBoundNumberTv;
    this.bankCardListRv = bankCardListRv;
    this.digitalWalletBindingMaximumNumberTv = digitalWalletBindingMaximumNumberTv;
    this.digitalWalletBoundNumberTv = digitalWalletBoundNumberTv;
    this.digitalWalletListRv = digitalWalletListRv;
    this.ebpayBindingMaximumNumberTv = ebpayBindingMaximumNumberTv;
    this.ebpayBoundNumberTv = ebpayBoundNumberTv;
    this.ebpayListRv = ebpayListRv;
    this.kdpayBindingMaximumNumberTv = kdpayBindingMaximumNumberTv;
    this.kdpayBoundNumberTv = kdpayBoundNumberTv;
    this.kdpayListRv = kdpayListRv;
    this.llAlipay = llAlipay;
    this.llBank = llBank;
    this.okpayBindingMaximumNumberTv = okpayBindingMaximumNumberTv;
    this.okpayBoundNumberTv = okpayBoundNumberTv;
    this.okpayListRv = okpayListRv;
    this.statusBar = statusBar;
    this.title = title;
    this.topayBindingMaximumNumberTv = topayBindingMaximumNumberTv;
    this.topayBoundNumberTv = topayBoundNumberTv;
    this.topayListRv = topayListRv;
    this.ubitBindingMaximumNumberTv = ubitBindingMaximumNumberTv;
    this.ubitBoundNumberTv = ubitBoundNumberTv;
    this.ubitListRv = ubitListRv;
  }

  /**
   * Subclasses decide what storing the view model triggers; null is allowed.
   */
  public abstract void setViewModel(@Nullable BankListViewModel viewModel);

  @Nullable
  public BankListViewModel getViewModel() {
    // Returns null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
    // added to root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; inflateInternal inflates the fixed layout id and returns
    // the binding typed as this class.
    return ViewDataBinding.<ActivityBankCardListBinding>inflateInternal(inflater, R.layout.activity_bank_card_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityBankCardListBinding>inflateInternal(inflater, R.layout.activity_bank_card_list, null, false, component);
  }

  public static ActivityBankCardListBinding bind(@NonNull View view) {
    // The view must come from activity_bank_card_list, since the lookup below is keyed on that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankCardListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for the given layout id; the cast assumes that
    // binding belongs to this class.
    return (ActivityBankCardListBinding)bind(component, view, R.layout.activity_bank_card_list);
  }
}
