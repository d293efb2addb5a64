/*
 * Declares the typed views of the activity_scanner layout for a data-binding class and offers
 * static factories that either inflate the layout or bind an already inflated root. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one. Those overloads call ViewDataBinding with R.layout.activity_scanner and return the
 * result as this type.
 */
package com.mt.jxf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.shouzhong.scanner.ScannerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.R;

/**
 * Views of activity_scanner. Every field is final and set once in the constructor.
 */
public abstract class ActivityScannerBinding extends ViewDataBinding {
  @NonNull
  public final View bankCardTip;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView flashSwitchIv;

  @NonNull
  public final ImageView scannerFromAlbumIv;

  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final View statusBar;

  /**
   * A subclass calls this with the views it mapped from the layout; _localFieldCount is the number
   * of observed fields handed on to ViewDataBinding. Views are positional, so the three ImageViews
   * must arrive in exactly this order.
   */
  protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bankCardTip,
      ImageView closeIv,
      ImageView flashSwitchIv,
      ImageView scannerFromAlbumIv,
      ScannerView scannerView,
      View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardTip = bankCardTip;
    this.closeIv = closeIv;
    this.flashSwitchIv = flashSwitchIv;
    this.scannerFromAlbumIv = scannerFromAlbumIv;
    this.scannerView = scannerView;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view detached, without layout params from any parent.
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, null, false, component);
  }

  public static ActivityScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_scanner layout; the generic result is cast
    // to this type.
    return (ActivityScannerBinding)bind(component, view, R.layout.activity_scanner);
  }
}
