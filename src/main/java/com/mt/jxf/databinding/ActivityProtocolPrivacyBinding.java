/*
 * Gives typed access to the status bar view, the included header binding and the agreement text
 * view of activity_protocol_privacy, plus static factories. The inflate and bind calls without a
 * component add DataBindingUtil.getDefaultComponent() and forward to the overloads that take one.
 * Those overloads hand R.layout.activity_protocol_privacy to ViewDataBinding. The constructor is
 * public and assigns the three fields once, after the superclass is initialised.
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
 * Binding for R.layout.activity_protocol_privacy (written by hand in the form of the committed bindings: no class
 * was committed for this layout).
 */
public abstract class ActivityProtocolPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final CommentHeaderToolbarBinding title;

  @NonNull
  public final TextView tvAgreement;

  public ActivityProtocolPrivacyBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      View statusBar,
      CommentHeaderToolbarBinding title,
      TextView tvAgreement) {
    // The superclass goes first: it records the root and sets up tracking for _localFieldCount
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.title = title;
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static ActivityProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProtocolPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityProtocolPrivacyBinding>inflateInternal(inflater, R.layout.activity_protocol_privacy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the caller must still attach the returned root view.
    return ViewDataBinding.<ActivityProtocolPrivacyBinding>inflateInternal(inflater, R.layout.activity_protocol_privacy, null, false, component);
  }

  @Deprecated
  public static ActivityProtocolPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_protocol_privacy.
    return (ActivityProtocolPrivacyBinding)bind(component, view, R.layout.activity_protocol_privacy);
  }
}
