/*
 * Declares the typed handle for the item_history layout: a FrameLayout container holding a
 * RippleTextView label, bound to a plain String rather than a model object. Every static inflate
 * and bind method ends in ViewDataBinding with R.layout.item_history. setM, implemented by the
 * subclass, supplies the text that the next binding pass puts on tvLabel.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.ripple.RippleTextView;

public abstract class ItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RippleTextView tvLabel;

  /**
   * The label text; null until setM is called.
   */
  @Bindable
  protected String mM;

  public ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RippleTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvLabel = tvLabel;
  }

  public abstract void setM(@Nullable String m);

  @Nullable
  public String getM() {
    return mM;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the Object-component overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, bindingComponent);
  }

  /**
   * Expects the root view of an item_history layout; the cast in the overload below returns it as
   * this type.
   */
  public static ItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemHistoryBinding)bind(bindingComponent, view, R.layout.item_history);
  }
}
