/*
 * Gives callers typed references to the views of the bind-email screen: the llAccount and
 * llVerifyCode LoginItemLayouts, btnNext, tvNotReceive, tvTopTip, the statusBar view, and the
 * included toolbar as title. The inflate overloads create the tree from
 * R.layout.activity_bind_email, and the bind overloads attach to a tree that already exists. Both
 * hand off to ViewDataBinding, which builds the concrete class for the layout. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent().
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.mt.jxf.ui.widget.LoginItemLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of activity_bind_email. Every field is final and set once in the constructor.
 */
public abstract class ActivityBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LoginItemLayout llAccount;

  @NonNull
  public final LoginItemLayout llVerifyCode;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvNotReceive;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Two parameters share the LoginItemLayout type, so only their position tells llAccount from
   * llVerifyCode. The subclass must pass them in this order.
   */
  protected ActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      LoginItemLayout llAccount,
      LoginItemLayout llVerifyCode,
      View statusBar,
      CommentHeaderToolbarBinding title,
      TextView tvNotReceive,
      TextView tvTopTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.llAccount = llAccount;
    this.llVerifyCode = llVerifyCode;
    this.statusBar = statusBar;
    this.title = title;
    this.tvNotReceive = tvNotReceive;
    this.tvTopTip = tvTopTip;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and no layout parameters, and uses the given component for
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, null, false, component);
  }

  public static ActivityBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding cast to this type. The component is passed on to the binding for its
   * adapters.
   */
  @Deprecated
  public static ActivityBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindEmailBinding)bind(component, view, R.layout.activity_bind_email);
  }
}
