/*
 * Exposes typed references to the views of the activity_personal_data layout, plus a bindable
 * PersonalDataViewModel. Most rows are a ConstraintLayout container with a TextView for its value.
 * There are also an avatar drawn by Fresco's SimpleDraweeView, edit and level icons, and the
 * binding of an included header toolbar. The inflate and bind factories resolve to the concrete
 * subclass through ViewDataBinding, using R.layout.activity_personal_data. That subclass supplies
 * the views to the constructor and implements setViewModel.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.PersonalDataViewModel;

public abstract class ActivityPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout birthdayLayout;

  @NonNull
  public final ConstraintLayout countryOfResidenceLayout;

  @NonNull
  public final ConstraintLayout emailAddressLayout;

  @NonNull
  public final ConstraintLayout genderLayout;

  @NonNull
  public final ConstraintLayout headerTopLayout;

  @NonNull
  public final FrameLayout ivAvarLayout;

  /**
   * This is a Fresco SimpleDraweeView, so images are loaded through Fresco's image pipeline rather
   * than set as a plain bitmap.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ConstraintLayout loginPasswordLayout;

  @NonNull
  public final ConstraintLayout nickNameLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout realNameLayout;

  @NonNull
  public final ConstraintLayout residentialAddressLayout;

  @NonNull
  public final View statusBar;

  /**
   * This is the nested binding of the included toolbar layout, not a plain View.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCountryOfResidence;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLoginPassword;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvResidentialAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWithdrawAccount;

  @NonNull
  public final TextView tvWithdrawPassword;

  @NonNull
  public final ConstraintLayout withdrawAccountLayout;

  @NonNull
  public final ConstraintLayout withdrawPasswordLayout;

  /**
   * Holds the view model last given to the subclass's setViewModel. getViewModel returns it, and
   * it is null before any set.
   */
  @Bindable
  protected PersonalDataViewModel mViewModel;

  /**
   * The parameters are in alphabetical order of field name. Many neighbours share a type, such as
   * the ConstraintLayouts and TextViews, so passing them out of order would still compile but
   * would wire the wrong views.
   */
  public ActivityPersonalDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout birthdayLayout,
      ConstraintLayout countryOfResidenceLayout, ConstraintLayout emailAddressLayout,
      ConstraintLayout genderLayout, ConstraintLayout headerTopLayout, FrameLayout ivAvarLayout,
      SimpleDraweeView ivAvatar, ImageView ivEdit, ImageView ivVipLevel,
      ConstraintLayout loginPasswordLayout, ConstraintLayout nickNameLayout,
      ConstraintLayout phoneLayout, ConstraintLayout realNameLayout,
      ConstraintLayout residentialAddressLayout, View statusBar,
      CommentHeaderToolbarBinding title, TextView tvBirthday, TextView tvCountryOfResidence,
      TextView tvEmailAddress, TextView tvGender, TextView tvLoginPassword, TextView tvLoginTime,
      TextView tvNickName, TextView tvPhone, TextView tvRealName, TextView tvResidentialAddress,
      TextView tvUserName, TextView tvWithdrawAccount, TextView tvWithdrawPassword,
      ConstraintLayout withdrawAccountLayout, ConstraintLayout withdrawPasswordLayout) {
    // _localFieldCount is the number of observable slots the concrete subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayLayout = birthdayLayout;
    this.countryOfResidenceLayout = countryOfResidenceLayout;
    this.emailAddressLayout = emailAddressLayout;
    this.genderLayout = genderLayout;
    this.headerTopLayout = headerTopLayout;
    this.ivAvarLayout = ivAvarLayout;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivVipLevel = ivVipLevel;
    this.loginPasswordLayout = loginPasswordLayout;
    this.nickNameLayout = nickNameLayout;
    this.phoneLayout = phoneLayout;
    this.realNameLayout = realNameLayout;
    this.residentialAddressLayout = residentialAddressLayout;
    this.statusBar = statusBar;
    this.title = title;
    this.tvBirthday = tvBirthday;
    this.tvCountryOfResidence = tvCountryOfResidence;
    this.tvEmailAddress = tvEmailAddress;
    this.tvGender = tvGender;
    this.tvLoginPassword = tvLoginPassword;
    this.tvLoginTime = tvLoginTime;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvResidentialAddress = tvResidentialAddress;
    this.tvUserName = tvUserName;
    this.tvWithdrawAccount = tvWithdrawAccount;
    this.tvWithdrawPassword = tvWithdrawPassword;
    this.withdrawAccountLayout = withdrawAccountLayout;
    this.withdrawPasswordLayout = withdrawPasswordLayout;
  }

  /**
   * The concrete subclass decides whether setting the view model also registers observation and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable PersonalDataViewModel viewModel);

  @Nullable
  public PersonalDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater.inflate. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_personal_data through the data binding library, which returns the subclass
    // registered for that layout id.
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root has no parent until the caller
    // adds it.
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, null, false, component);
  }

  public static ActivityPersonalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_personal_data for the cast to this binding type to
    // hold.
    return (ActivityPersonalDataBinding)bind(component, view, R.layout.activity_personal_data);
  }
}
