/*
 * Declares typed view fields for the update version dialog layout on top of the data binding
 * runtime, along with static methods to inflate or bind that layout. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward it to the deprecated
 * overloads. Those overloads hand R.layout.dialog_update_version to ViewDataBinding and cast the
 * binding it returns to this type.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class DialogUpdateVersionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llUpdateProgress;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView pbTv;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final ScrollView updateContent;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields; the nine views are stored as given.
   */
  public DialogUpdateVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomButton, LinearLayout llUpdateProgress, ProgressBar pb, TextView pbTv,
      TextView tvLeft, TextView tvNewVersion, TextView tvRight, TextView tvUpdateContent,
      ScrollView updateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomButton = llBottomButton;
    this.llUpdateProgress = llUpdateProgress;
    this.pb = pb;
    this.pbTv = pbTv;
    this.tvLeft = tvLeft;
    this.tvNewVersion = tvNewVersion;
    this.tvRight = tvRight;
    this.tvUpdateContent = tvUpdateContent;
    this.updateContent = updateContent;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component. When attachToRoot is true and root is non-null, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUpdateVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateVersionBinding>inflateInternal(inflater, R.layout.dialog_update_version, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the root view.
    return ViewDataBinding.<DialogUpdateVersionBinding>inflateInternal(inflater, R.layout.dialog_update_version, null, false, component);
  }

  @Deprecated
  public static DialogUpdateVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime bind resolves the binding for this view against the dialog_update_version layout
    // id. The cast throws ClassCastException if it yields another layout's binding class.
    return (DialogUpdateVersionBinding)bind(component, view, R.layout.dialog_update_version);
  }
}
