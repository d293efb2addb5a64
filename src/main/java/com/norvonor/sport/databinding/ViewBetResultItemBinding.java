/*
 * Declares the binding contract for the bet-result item layout. It exposes four views (corner
 * marker, bet-option frame, match-result image and overlay mask) and one bindable bet-option
 * model. The setter is abstract, so the concrete binding can mark the model dirty and schedule a
 * rebind. Static helpers either inflate R.layout.view_bet_result_item or wrap a view already
 * inflated from it, defaulting to the app-wide binding component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;

public abstract class ViewBetResultItemBinding extends ViewDataBinding {
  @NonNull
  public final View cornerMarker;

  @NonNull
  public final FrameLayout flBetOption;

  @NonNull
  public final ImageView ivMatchResult;

  @NonNull
  public final View overlayMask;

  /**
   * The concrete binding reads this model when it binds; getM only returns this field, so it stays
   * null until setM or setVariable assigns it.
   */
  @Bindable
  protected RecommendedBetOption.BetOption mM;

  /**
   * Views arrive already resolved from the layout; the local field count tells the base class how
   * many observables a subclass may register.
   */
  public ViewBetResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cornerMarker, FrameLayout flBetOption, ImageView ivMatchResult, View overlayMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerMarker = cornerMarker;
    this.flBetOption = flBetOption;
    this.ivMatchResult = ivMatchResult;
    this.overlayMask = overlayMask;
  }

  public abstract void setM(@Nullable RecommendedBetOption.BetOption m);

  @Nullable
  public RecommendedBetOption.BetOption getM() {
    return mM;
  }

  @NonNull
  public static ViewBetResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBetResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBetResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBetResultItemBinding>inflateInternal(inflater, R.layout.view_bet_result_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBetResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root has no parent yet.
    return ViewDataBinding.<ViewBetResultItemBinding>inflateInternal(inflater, R.layout.view_bet_result_item, null, false, component);
  }

  public static ViewBetResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBetResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_bet_result_item.
    return (ViewBetResultItemBinding)bind(component, view, R.layout.view_bet_result_item);
  }
}
