/*
 * Holds typed references to the four text views of a title row, with no bindable variables. The
 * inflate overloads pass this row's layout to ViewDataBinding.inflateInternal, and the bind
 * overloads pass it to ViewDataBinding.bind. Each uses the default binding component unless one is
 * given, and the library then creates the concrete binding.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemOddsAnalysisAsiaHandicapTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAwayOdds;

  @NonNull
  public final TextView tvHandicap;

  @NonNull
  public final TextView tvHomeOdds;

  @NonNull
  public final TextView tvSource;

  public ItemOddsAnalysisAsiaHandicapTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAwayOdds, TextView tvHandicap, TextView tvHomeOdds,
      TextView tvSource) {
    // The subclass in this package passes a local field count of 0, because there is no observed
    // model.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAwayOdds = tvAwayOdds;
    this.tvHandicap = tvHandicap;
    this.tvHomeOdds = tvHomeOdds;
    this.tvSource = tvSource;
  }

  @NonNull
  public static ItemOddsAnalysisAsiaHandicapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOddsAnalysisAsiaHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the parent-less overload, a non-null root lets the inflater resolve the row's layout
    // params against that container, and the row is attached only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisAsiaHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisAsiaHandicapTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_asia_handicap_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOddsAnalysisAsiaHandicapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisAsiaHandicapTitleBinding>inflateInternal(inflater, R.layout.item_odds_analysis_asia_handicap_title, null, false, component);
  }

  public static ItemOddsAnalysisAsiaHandicapTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOddsAnalysisAsiaHandicapTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library method returns the common ViewDataBinding type.
    return (ItemOddsAnalysisAsiaHandicapTitleBinding)bind(component, view, R.layout.item_odds_analysis_asia_handicap_title);
  }
}
