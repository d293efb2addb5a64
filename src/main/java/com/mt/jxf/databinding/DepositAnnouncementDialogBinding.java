/*
 * Declares the data-binding type for the deposit_announcement_dialog layout and exposes its title,
 * content and two bottom text views as fields. Every static inflate and bind overload passes this
 * layout id to the ViewDataBinding internals, which create the concrete subclass. The overloads
 * that take no component use DataBindingUtil's default component.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * A data binding class for the layout {@code deposit_announcement_dialog.xml}.
 */
public abstract class DepositAnnouncementDialogBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView popAnnouncementBottomCancel;
  @NonNull
  public final TextView popAnnouncementBottomNext;
  @NonNull
  public final TextView popAnnouncementContent;
  @NonNull
  public final TextView popAnnouncementTopTitleTv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The four views are
   * assigned once and never change.
   */
  public DepositAnnouncementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView popAnnouncementBottomCancel, TextView popAnnouncementBottomNext,
      TextView popAnnouncementContent, TextView popAnnouncementTopTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popAnnouncementBottomCancel = popAnnouncementBottomCancel;
    this.popAnnouncementBottomNext = popAnnouncementBottomNext;
    this.popAnnouncementContent = popAnnouncementContent;
    this.popAnnouncementTopTitleTv = popAnnouncementTopTitleTv;
  }

  @NonNull
  public static DepositAnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DepositAnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and when attachToRoot is true the inflated view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DepositAnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DepositAnnouncementDialogBinding>inflateInternal(inflater, R.layout.deposit_announcement_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DepositAnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DepositAnnouncementDialogBinding>inflateInternal(inflater, R.layout.deposit_announcement_dialog, null, false, component);
  }

  public static DepositAnnouncementDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositAnnouncementDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view that was already inflated from deposit_announcement_dialog.
    return (DepositAnnouncementDialogBinding)bind(component, view, R.layout.deposit_announcement_dialog);
  }
}
