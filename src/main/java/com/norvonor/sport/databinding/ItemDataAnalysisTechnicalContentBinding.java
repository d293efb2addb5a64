/*
 * Gives typed access to a technical-content row showing a coach's name, age and preferred
 * formation, and holds the Technical model that fills them. The subclass implements setM to store
 * the model, mark it dirty and schedule a pass. That pass reads the three values through the
 * model's coach. getM returns the last value stored. The static inflate and bind methods go
 * through ViewDataBinding with this layout.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Technical;

/**
 * Binding for R.layout.item_data_analysis_technical_content: a coach's name, age and preferred formation.
 */
public abstract class ItemDataAnalysisTechnicalContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvCoachAge;

  @NonNull
  public final TextView tvPreferredFormation;

  @Bindable
  protected Technical mM;

  /**
   * Views arrive in slot order 1 to 3; the subclass passes 0 local fields.
   */
  protected ItemDataAnalysisTechnicalContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCoachName,
      TextView tvCoachAge,
      TextView tvPreferredFormation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoachName = tvCoachName;
    this.tvCoachAge = tvCoachAge;
    this.tvPreferredFormation = tvPreferredFormation;
  }

  /**
   * A null model sets all three labels to null text on the next pass.
   */
  public abstract void setM(@Nullable Technical m);

  /**
   * Returns the stored field as is, null until setM is called.
   */
  @Nullable
  public Technical getM() {
    return mM;
  }

  @NonNull
  public static ItemDataAnalysisTechnicalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisTechnicalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout; the type parameter casts the result, so the id must match this class.
    return ViewDataBinding.<ItemDataAnalysisTechnicalContentBinding>inflateInternal(inflater, R.layout.item_data_analysis_technical_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataAnalysisTechnicalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisTechnicalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment are fixed here.
    return ViewDataBinding.<ItemDataAnalysisTechnicalContentBinding>inflateInternal(inflater, R.layout.item_data_analysis_technical_content, null, false, component);
  }

  public static ItemDataAnalysisTechnicalContentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the model must still be given through setM.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataAnalysisTechnicalContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (ItemDataAnalysisTechnicalContentBinding)bind(component, view, R.layout.item_data_analysis_technical_content);
  }
}
