/*
 * Abstract binding for the game record layout. It holds the fragment container, the status bar
 * view and the included toolbar's binding. The static inflate and bind overloads that take no
 * component fetch DataBindingUtil's default one and pass it to the deprecated overloads, which
 * call ViewDataBinding with R.layout.activity_game_record. The layout has no variable, so there is
 * no view model accessor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mt.jxf.R;

/**
 * Binding for R.layout.activity_game_record. The view fields are assigned once in the constructor and never
 * reassigned.
 */
public abstract class ActivityGameRecordBinding extends ViewDataBinding {
  /**
   * An empty container; nothing in this binding adds content to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View statusBar;

  /**
   * Binding of the included toolbar layout; the subclass passes null when no included view with
   * that id is found.
   */
  @NonNull
  public final CommentHeaderToolbarBinding title;

  /**
   * The views arrive already resolved; they are stored after the base class is set up and never
   * reassigned.
   */
  public ActivityGameRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, View statusBar, CommentHeaderToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.statusBar = statusBar;
    this.title = title;
  }

  @NonNull
  public static ActivityGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameRecordBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_game_record and returns the binding for it.
    return ViewDataBinding.<ActivityGameRecordBinding>inflateInternal(inflater, R.layout.activity_game_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameRecordBinding>inflateInternal(inflater, R.layout.activity_game_record, null, false, component);
  }

  @Deprecated
  public static ActivityGameRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding belongs to this layout.
    return (ActivityGameRecordBinding)bind(component, view, R.layout.activity_game_record);
  }
}
