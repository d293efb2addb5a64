/*
 * Holds the six child views of dialog_recommend_bonus as final fields of an abstract
 * ViewDataBinding: a confirm Button, two LinearLayout rows and three TextViews. The subclass
 * constructor sets them once. Creation goes through the static overloads: inflate(inflater, root,
 * attach) and inflate(inflater) add DataBindingUtil's default component and forward to the
 * deprecated component-taking forms. Those hand R.layout.dialog_recommend_bonus to
 * inflateInternal, and bind does the same through ViewDataBinding.bind for a view that is already
 * inflated.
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

public abstract class DialogRecommendBonusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.LinearLayout llOriginal;

  @NonNull
  public final android.widget.LinearLayout llRecommend;

  @NonNull
  public final android.widget.TextView tvBonusLabel;

  @NonNull
  public final android.widget.TextView tvOriginalAmount;

  @NonNull
  public final android.widget.TextView tvRecommendAmount;

  /**
   * Parameters follow field-name order rather than layout order, so the subclass passes
   * bindings[6], [2], [4], [1], [3], [5]. Swapping two arguments of the same type, such as two of
   * the TextViews, would compile but wire the wrong view.
   */
  protected DialogRecommendBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.widget.LinearLayout llOriginal,
      android.widget.LinearLayout llRecommend,
      android.widget.TextView tvBonusLabel,
      android.widget.TextView tvOriginalAmount,
      android.widget.TextView tvRecommendAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.llOriginal = llOriginal;
    this.llRecommend = llRecommend;
    this.tvBonusLabel = tvBonusLabel;
    this.tvOriginalAmount = tvOriginalAmount;
    this.tvRecommendAmount = tvRecommendAmount;
  }

  @NonNull
  public static DialogRecommendBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the deprecated overload below does the actual inflation for this
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecommendBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecommendBonusBinding>inflateInternal(inflater, R.layout.dialog_recommend_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecommendBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecommendBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach false, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<DialogRecommendBonusBinding>inflateInternal(inflater, R.layout.dialog_recommend_bonus, null, false, component);
  }

  public static DialogRecommendBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecommendBonusBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRecommendBonusBinding)bind(component, view, R.layout.dialog_recommend_bonus);
  }
}
