/*
 * Declares the typed handle for the preferred content row layout. It holds five view references
 * found at construction and one bindable lineup entry, mM, which a concrete subclass pushes into
 * those views. Static factories either inflate the layout resource or attach to an already
 * inflated view. The overloads without a component fall back to DataBindingUtil's default
 * component, and every route ends in ViewDataBinding's inflate or bind, keyed on this layout
 * resource.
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

public abstract class ItemLineupAnalysisPreferredContentBinding extends ViewDataBinding {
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
   * Written by the subclass's setM and returned as is by getM, so it stays null until the first
   * set and can be set back to null.
   */
  @Bindable
  protected LineupAnalysis.Team.Lineup mM;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy and stores
   * them; the field count is passed to ViewDataBinding unchanged.
   */
  public ItemLineupAnalysisPreferredContentBinding(Object _bindingComponent, View _root,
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
   * Implementations must store the entry and schedule a rebind; this type only provides the
   * getter.
   */
  public abstract void setM(@Nullable LineupAnalysis.Team.Lineup m);

  @Nullable
  public LineupAnalysis.Team.Lineup getM() {
    return mM;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated row is not
   * added to it.
   */
  @NonNull
  public static ItemLineupAnalysisPreferredContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineupAnalysisPreferredContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineupAnalysisPreferredContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLineupAnalysisPreferredContentBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLineupAnalysisPreferredContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLineupAnalysisPreferredContentBinding>inflateInternal(inflater, R.layout.item_lineup_analysis_preferred_content, null, false, component);
  }

  /**
   * The view must be the root of this layout resource, because the lookup is keyed on it.
   */
  public static ItemLineupAnalysisPreferredContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLineupAnalysisPreferredContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLineupAnalysisPreferredContentBinding)bind(component, view, R.layout.item_lineup_analysis_preferred_content);
  }
}
