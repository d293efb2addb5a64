/*
 * Exposes the four ViewStub placeholders of the view_handicap_item layout as ViewStubProxy fields
 * and provides static inflate and bind entry points for that layout. The overloads without a
 * component supply DataBindingUtil's default component and forward to the deprecated ones, which
 * call inflateInternal or bind with R.layout.view_handicap_item. No bindable variable is declared,
 * so callers reach the layout's content only through the stub proxies.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.norvonor.sport.R;

public abstract class ViewHandicapItemBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy stubOddItemL1c1;

  @NonNull
  public final ViewStubProxy stubOddItemL1c2;

  @NonNull
  public final ViewStubProxy stubOddItemL1c3;

  @NonNull
  public final ViewStubProxy stubOddItemL1c4;

  /**
   * The proxies wrap the stubs that the subclass found; each remains the handle to use after its
   * stub inflates, when getBinding returns the inflated layout's binding if it has one.
   */
  public ViewHandicapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy stubOddItemL1c1, ViewStubProxy stubOddItemL1c2, ViewStubProxy stubOddItemL1c3,
      ViewStubProxy stubOddItemL1c4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubOddItemL1c1 = stubOddItemL1c1;
    this.stubOddItemL1c2 = stubOddItemL1c2;
    this.stubOddItemL1c3 = stubOddItemL1c3;
    this.stubOddItemL1c4 = stubOddItemL1c4;
  }

  @NonNull
  public static ViewHandicapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHandicapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHandicapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHandicapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewHandicapItemBinding>inflateInternal(inflater, R.layout.view_handicap_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHandicapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no layout params are applied to the inflated root.
    return ViewDataBinding.<ViewHandicapItemBinding>inflateInternal(inflater, R.layout.view_handicap_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewHandicapItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because R.layout.view_handicap_item resolves to a binding of this type.
    return (ViewHandicapItemBinding)bind(component, view, R.layout.view_handicap_item);
  }
}
