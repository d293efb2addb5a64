/*
 * Typed handle for the substitute content row layout, holding five view references and one
 * bindable lineup entry, mM. Its shape matches the preferred content row; only the layout resource
 * differs. Static factories inflate that resource or attach to an existing view, using
 * DataBindingUtil's default component when none is passed, and each route ends in
 * ViewDataBinding's inflate or bind, keyed on this layout resource. A concrete subclass decides
 * how the entry fills the views.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public abstract class ItemLineupAnalysisSubstituteContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPosition;

  /**
   * Set only through the subclass's setM, and null before that.
   */
  @Bindable
  protected LineupAnalysis.Team.Lineup mM;

  /**
   * The subclass supplies the views in this order after locating them in the inflated tree.
   */
  public ItemLineupAnalysisSubstituteContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, LinearLayout llPosition, TextView tvName,
      TextView tvNumber, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llPosition = llPosition;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPosition = tvPosition;
  }

  /**
   * Implementations record the entry and request a rebind.
   */
  public abstract void setM(@Nullable LineupAnalysis.Team.Lineup m);

  @Nullable
  public LineupAnalysis.Team.Lineup getM() {
    return mM;
  }

  /**
   * With attachToRoot false the row stays out of root, and root is used only for layout
   * parameters.
   */
  @NonNull
  public static ItemLineupAnalysisSubstituteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineupAnalysisSubstituteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineupAnalysisSubstituteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLineupAnalysisSubstituteContentBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLineupAnalysisSubstituteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLineupAnalysisSubstituteContentBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_substitute_content, null, false, component);
  }

  /**
   * The view must be the root of the substitute content layout.
   */
  public static ItemLineupAnalysisSubstituteContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLineupAnalysisSubstituteContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLineupAnalysisSubstituteContentBinding)bind(component, view, R.layout.item_lineup_analysis_substitute_content);
  }
}
