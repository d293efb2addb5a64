/*
 * Exposes the title, date and content text views, the status bar view and the included header
 * binding of activity_read_message, and supplies static inflate and bind entry points. The shorter
 * overloads add DataBindingUtil.getDefaultComponent() and call the ones that take a component,
 * which pass R.layout.activity_read_message to ViewDataBinding. The protected constructor assigns
 * the five final fields after the superclass is set up.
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

public abstract class ActivityReadMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView readMessageContentTv;

  @NonNull
  public final android.widget.TextView readMessageDateTv;

  @NonNull
  public final android.widget.TextView readMessageTitleTv;

  @NonNull
  public final android.view.View statusBar;

  /**
   * This is the binding of the included header layout; its views are reached through this object.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  protected ActivityReadMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView readMessageContentTv,
      android.widget.TextView readMessageDateTv,
      android.widget.TextView readMessageTitleTv,
      android.view.View statusBar,
      CommentHeaderToolbarBinding title) {
    // The superclass goes first, so the root and the tracking for _localFieldCount observed fields
    // exist before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.readMessageContentTv = readMessageContentTv;
    this.readMessageDateTv = readMessageDateTv;
    this.readMessageTitleTv = readMessageTitleTv;
    this.statusBar = statusBar;
    this.title = title;
  }

  @NonNull
  public static ActivityReadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityReadMessageBinding>inflateInternal(inflater, R.layout.activity_read_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityReadMessageBinding>inflateInternal(inflater, R.layout.activity_read_message, null, false, component);
  }

  public static ActivityReadMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that is already inflated; the cast assumes that view
    // comes from activity_read_message.
    return (ActivityReadMessageBinding)bind(component, view, R.layout.activity_read_message);
  }
}
