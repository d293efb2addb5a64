/*
 * Declares the typed view handles for the activity_sport_setting layout and the static entry
 * points that produce them. The inflate overloads inflate that layout and the bind overloads wrap
 * a view already inflated from it; both reach this type through ViewDataBinding, which creates the
 * concrete subclass that fills the final fields through this constructor. The view model is held
 * in mViewModel, read through getViewModel and set only through the abstract setViewModel.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel;

public abstract class ActivitySportSettingBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAnyOdds;

  @NonNull
  public final RadioButton rbBetterOdds;

  @NonNull
  public final RadioButton rbNeverOdds;

  @NonNull
  public final View statusBar;

  /**
   * A binding for the included toolbar layout rather than a plain view, so its own views are
   * reached through this object.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BankListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; every view argument
   * is stored as given.
   */
  public ActivitySportSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, RadioButton rbAnyOdds, RadioButton rbBetterOdds,
      RadioButton rbNeverOdds, View statusBar, CommentHeaderToolbarBinding title,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.rbAnyOdds = rbAnyOdds;
    this.rbBetterOdds = rbBetterOdds;
    this.rbNeverOdds = rbNeverOdds;
    this.statusBar = statusBar;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable BankListViewModel viewModel);

  @Nullable
  public BankListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportSettingBinding>inflateInternal(inflater, R.layout.activity_sport_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and its
    // XML layout params are not resolved against any parent.
    return ViewDataBinding.<ActivitySportSettingBinding>inflateInternal(inflater, R.layout.activity_sport_setting, null, false, component);
  }

  public static ActivitySportSettingBinding bind(@NonNull View view) {
    // Uses the default component, as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_sport_setting.
    return (ActivitySportSettingBinding)bind(component, view, R.layout.activity_sport_setting);
  }
}
