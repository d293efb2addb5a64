/*
 * Exposes the filter dialog's views as final fields of an abstract ViewDataBinding: confirm and
 * reset Buttons, a cancel TextView, status and type FlexboxLayouts, and a ConstraintLayout Group.
 * The three short factory methods add DataBindingUtil's default component and delegate to the
 * deprecated overloads below them. Those pass R.layout.dialog_record_query_filter to
 * inflateInternal or to ViewDataBinding.bind. The concrete subclass supplies the view references
 * through the constructor.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Group;

import com.mt.jxf.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for R.layout.dialog_record_query_filter (written by hand in the form of the committed bindings: no class
 * was committed for this layout).
 */
public abstract class DialogRecordQueryFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FlexboxLayout flStatus;

  @NonNull
  public final FlexboxLayout flType;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group groupStatus;

  /**
   * Arguments follow field-name order, not layout order, so the subclass passes bindings slots 6,
   * 5, 1, 3, 4 and 2. The two Buttons, or the two FlexboxLayouts, would still compile in swapped
   * positions.
   */
  public DialogRecordQueryFilterBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button btnConfirm,
      Button btnReset,
      TextView cancel,
      FlexboxLayout flStatus,
      FlexboxLayout flType,
      Group groupStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.cancel = cancel;
    this.flStatus = flStatus;
    this.flType = flType;
    this.groupStatus = groupStatus;
  }

  @NonNull
  public static DialogRecordQueryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecordQueryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRecordQueryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordQueryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate resolves here; inflation and view mapping happen inside
    // inflateInternal, which constructs the concrete binding for this layout id.
    return ViewDataBinding.<DialogRecordQueryFilterBinding>inflateInternal(inflater, R.layout.dialog_record_query_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRecordQueryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecordQueryFilterBinding>inflateInternal(inflater, R.layout.dialog_record_query_filter, null, false, component);
  }

  @Deprecated
  public static DialogRecordQueryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRecordQueryFilterBinding)bind(component, view, R.layout.dialog_record_query_filter);
  }
}
