/*
 * Exposes the three buttons, progress bar and two text views of the activity_demo layout, plus the
 * static factories that yield an instance. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Those twins call
 * ViewDataBinding with R.layout.activity_demo. bind wraps an existing view tree from that layout.
 * The six view fields are final and set in the public constructor in its parameter order.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Binding for R.layout.activity_demo (written by hand in the form of the committed bindings: no class
 * was committed for this layout).
 */
public abstract class ActivityDemoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnObToken;

  @NonNull
  public final Button btnObTryToken;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTimer;

  /**
   * Parameters follow field order, not the slot order of sViewsWithIds in ActivityDemoBindingImpl,
   * which reorders its slots to match.
   */
  public ActivityDemoBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button btnObToken,
      Button btnObTryToken,
      Button btnTest,
      ProgressBar progressBar,
      TextView tvResult,
      TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnObToken = btnObToken;
    this.btnObTryToken = btnObTryToken;
    this.btnTest = btnTest;
    this.progressBar = progressBar;
    this.tvResult = tvResult;
    this.tvTimer = tvTimer;
  }

  /**
   * With a parent, the root takes its layout params; attachToRoot decides whether it is also
   * added.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDemoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_demo.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, null, false, component);
  }

  @Deprecated
  public static ActivityDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a general binding, hence the cast.
    return (ActivityDemoBinding)bind(component, view, R.layout.activity_demo);
  }
}
