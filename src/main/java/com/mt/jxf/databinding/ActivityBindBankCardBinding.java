/*
 * Declares the typed holder for the bank-card binding screen: one final field per view that the
 * concrete binding finds, plus the bound AddBankCardViewModel. Instances come from the static
 * inflate and bind methods, which all resolve to R.layout.activity_bind_bank_card. Subclasses
 * supply setViewModel, which updates mViewModel and triggers a rebind.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel;
import com.mt.jxf.ui.widget.ClearableEditText;

public abstract class ActivityBindBankCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBankCardWithdrawalAccountHintTv;

  @NonNull
  public final ConstraintLayout bankLayout;

  @NonNull
  public final LinearLayout bankNumberLayout;

  @NonNull
  public final ImageButton btTip;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText etAddBankCard;

  @NonNull
  public final ClearableEditText etBankNumber;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final View statusBar;

  /**
   * Holds the binding of the included header toolbar rather than a plain view; the concrete
   * constructor passes null here when slot 7 was not mapped.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvBankSubName;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvError;

  /**
   * Read by getViewModel. The Bindable mark gives it the BR.viewModel id that setVariable matches.
   */
  @Bindable
  protected AddBankCardViewModel mViewModel;

  /**
   * _localFieldCount sizes the base binding's table of observable listeners; the concrete class
   * passes 4. Views are stored in the order given, so a reordered argument list would bind views
   * of matching types to the wrong fields.
   */
  public ActivityBindBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBankCardWithdrawalAccountHintTv, ConstraintLayout bankLayout,
      LinearLayout bankNumberLayout, ImageButton btTip, Button btnNext, View dividerLine,
      EditText etAddBankCard, ClearableEditText etBankNumber, ImageView ivBankLogo, View statusBar,
      CommentHeaderToolbarBinding title, TextView tvBankName, TextView tvBankNumber,
      TextView tvBankSubName, TextView tvBottomTip, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBankCardWithdrawalAccountHintTv = addBankCardWithdrawalAccountHintTv;
    this.bankLayout = bankLayout;
    this.bankNumberLayout = bankNumberLayout;
    this.btTip = btTip;
    this.btnNext = btnNext;
    this.dividerLine = dividerLine;
    this.etAddBankCard = etAddBankCard;
    this.etBankNumber = etBankNumber;
    this.ivBankLogo = ivBankLogo;
    this.statusBar = statusBar;
    this.title = title;
    this.tvBankName = tvBankName;
    this.tvBankNumber = tvBankNumber;
    this.tvBankSubName = tvBankSubName;
    this.tvBottomTip = tvBottomTip;
    this.tvError = tvError;
  }

  /**
   * The concrete binding registers the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AddBankCardViewModel viewModel);

  /**
   * Returns the last model passed to setViewModel, or null if none was set.
   */
  @Nullable
  public AddBankCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment, through the component
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for the inflated view.
    return ViewDataBinding.<ActivityBindBankCardBinding>inflateInternal(inflater, R.layout.activity_bind_bank_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindBankCardBinding>inflateInternal(inflater, R.layout.activity_bind_bank_card, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityBindBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_bind_bank_card.
    return (ActivityBindBankCardBinding)bind(component, view, R.layout.activity_bind_bank_card);
  }
}
