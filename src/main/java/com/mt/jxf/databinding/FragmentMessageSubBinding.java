/*
 * Declares the typed view fields for the message sub-page layout and the static factories that
 * create a binding for it. Every factory ends in ViewDataBinding, which either inflates
 * R.layout.fragment_message_sub or binds an existing view. The binding it returns fills the six
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil's default component, and the deprecated ones take the component explicitly.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

public abstract class FragmentMessageSubBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commonPagingRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout commonSwipe;

  @NonNull
  public final android.widget.TextView messagesSubDeleteTv;

  @NonNull
  public final android.widget.LinearLayout messagesSubManageMessagesLl;

  @NonNull
  public final android.widget.TextView messagesSubMarkReadTv;

  @NonNull
  public final android.widget.TextView messagesSubSelectAllMessagesTv;

  /**
   * Fields are final and set once here; _localFieldCount goes to ViewDataBinding, and
   * FragmentMessageSubBindingImpl passes 0.
   */
  protected FragmentMessageSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView commonPagingRv,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout commonSwipe,
      android.widget.TextView messagesSubDeleteTv,
      android.widget.LinearLayout messagesSubManageMessagesLl,
      android.widget.TextView messagesSubMarkReadTv,
      android.widget.TextView messagesSubSelectAllMessagesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonPagingRv = commonPagingRv;
    this.commonSwipe = commonSwipe;
    this.messagesSubDeleteTv = messagesSubDeleteTv;
    this.messagesSubManageMessagesLl = messagesSubManageMessagesLl;
    this.messagesSubMarkReadTv = messagesSubMarkReadTv;
    this.messagesSubSelectAllMessagesTv = messagesSubSelectAllMessagesTv;
  }

  @NonNull
  public static FragmentMessageSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding for fragment_message_sub and attaches the inflated view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentMessageSubBinding>inflateInternal(inflater, R.layout.fragment_message_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentMessageSubBinding>inflateInternal(inflater, R.layout.fragment_message_sub, null, false, component);
  }

  public static FragmentMessageSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_message_sub layout; bind(Object, View, int)
    // is the ViewDataBinding lookup by layout ID.
    return (FragmentMessageSubBinding)bind(component, view, R.layout.fragment_message_sub);
  }
}
