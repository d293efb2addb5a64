/*
 * Declares the typed fields for the custom tab dialog layout on top of ViewDataBinding instead of
 * plain view binding. The class is abstract, so every bind and inflate overload returns a concrete
 * subclass that ViewDataBinding creates for R.layout.dialog_custom_tab. Each non-deprecated
 * overload forwards to a deprecated one, passing DataBindingUtil's default component. The
 * deprecated overloads then call ViewDataBinding.bind or inflateInternal with this layout id. The
 * constructor stores its view arguments unchecked, so whether they are non-null depends on the
 * subclass that calls it.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class DialogCustomTabBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox ckHelpCheck;

  @NonNull
  public final CheckBox ckRecordCheck;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivHelpIcon;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The thirteen
   * views after them are assigned to fields in the same order.
   */
  public DialogCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, CheckBox ckHelpCheck, CheckBox ckRecordCheck, ConstraintLayout content,
      View divide, ImageView ivHelpIcon, ImageView ivRecordIcon, LinearLayout llHelp,
      LinearLayout llRecord, TextView tvCancel, TextView tvHelpText, TextView tvRecordText,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ckHelpCheck = ckHelpCheck;
    this.ckRecordCheck = ckRecordCheck;
    this.content = content;
    this.divide = divide;
    this.ivHelpIcon = ivHelpIcon;
    this.ivRecordIcon = ivRecordIcon;
    this.llHelp = llHelp;
    this.llRecord = llRecord;
    this.tvCancel = tvCancel;
    this.tvHelpText = tvHelpText;
    this.tvRecordText = tvRecordText;
    this.tvTitle = tvTitle;
  }

  public static DialogCustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_custom_tab, so that the binding
    // ViewDataBinding returns is a subclass of this class.
    return (DialogCustomTabBinding)ViewDataBinding.bind(component, view, R.layout.dialog_custom_tab);
  }

  @NonNull
  public static DialogCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A single call handles inflating, attaching to root when attachToRoot is true, and creating
    // the binding, with no separate addView step.
    return (DialogCustomTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so the result is detached and has no container
    // layout params.
    return (DialogCustomTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_tab, null, false, component);
  }
}
