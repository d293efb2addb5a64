/*
 * Holds the views of the item_odds_analysis_eu_handicap_content layout as final fields, together
 * with one bindable OddsAnalysis.Handicap model, mM. The constructor receives every view already
 * located in the inflated tree and stores each in its field. Instances come from the inflate
 * overloads, which all end in ViewDataBinding.inflateInternal with that layout resource, or from
 * bind on a view already inflated from it. The model is written through setM, whose implementation
 * in the Impl subclass marks it dirty and schedules a rebind. That rebind copies the model's
 * strings into the text views and its lock flag into the icons and live texts.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis;

/**
 * Abstract so that the layout's concrete subclass supplies setM and the binding logic; the fields
 * here are references fixed for the life of the binding.
 */
public abstract class ItemOddsAnalysisEuHandicapContentBinding extends ViewDataBinding {
  /**
   * Present in the layout with an id only; no binding step writes to it, so code that needs it
   * reaches it through this field.
   */
  @NonNull
  public final ConstraintLayout clSource;

  /**
   * The twelve FrameLayout fields are also id-only containers: the subclass reads no model value
   * into them, so their state is changed only through these references.
   */
  @NonNull
  public final FrameLayout flAwayLiveOdds;

  @NonNull
  public final FrameLayout flAwayOpeningOdds;

  @NonNull
  public final FrameLayout flAwayOpeningWinRate;

  @NonNull
  public final FrameLayout flAwayWinRate;

  @NonNull
  public final FrameLayout flHandicapLiveOdds;

  @NonNull
  public final FrameLayout flHandicapOpeningOdds;

  @NonNull
  public final FrameLayout flHomeLiveOdds;

  @NonNull
  public final FrameLayout flHomeLiveWinRate;

  @NonNull
  public final FrameLayout flHomeOpeningOdds;

  @NonNull
  public final FrameLayout flHomeWinRate;

  @NonNull
  public final FrameLayout flLiveRestitutionRate;

  @NonNull
  public final FrameLayout flRestitutionRate;

  /**
   * Lock icon whose alpha follows the model's showLockedView flag: 1.0 when the flag is set or no
   * model is bound, 0.0 otherwise.
   */
  @NonNull
  public final ImageView ivAwayLiveOddsLocked;

  @NonNull
  public final ImageView ivAwayLiveWinRateLocked;

  @NonNull
  public final ImageView ivHandicapLiveOddsLocked;

  @NonNull
  public final ImageView ivHomeLiveOddsLocked;

  /**
   * Treated exactly like the Locked icons despite its name: it receives the same alpha as the
   * other five lock images.
   */
  @NonNull
  public final ImageView ivHomeLiveWinRate;

  @NonNull
  public final ImageView ivLiveRestitutionRateLocked;

  /**
   * Lottie view that bindOddsAnimation feeds with the away live odds string and the model's locked
   * flag whenever a new model is bound.
   */
  @NonNull
  public final LottieAnimationView lavAwayLiveOdds;

  @NonNull
  public final LottieAnimationView lavHandicapLiveOdds;

  /**
   * Fed the home live odds, so it pairs with tvHomeLiveOdds rather than tvLiveOdds.
   */
  @NonNull
  public final LottieAnimationView lavLiveOdds;

  /**
   * Live text views such as this one take their string from the model and are also passed to
   * setGoneWhen with the same flag that sets the icons' alpha.
   */
  @NonNull
  public final TextView tvAwayLiveOdds;

  @NonNull
  public final TextView tvAwayLiveWinRate;

  @NonNull
  public final TextView tvAwayOpeningOdds;

  @NonNull
  public final TextView tvAwayOpeningWinRate;

  @NonNull
  public final TextView tvHandicapLiveOdds;

  @NonNull
  public final TextView tvHandicapOpeningOdds;

  @NonNull
  public final TextView tvHomeLiveOdds;

  @NonNull
  public final TextView tvHomeLiveWinRate;

  @NonNull
  public final TextView tvHomeOpeningOdds;

  @NonNull
  public final TextView tvHomeWinRate;

  /**
   * Neither this nor tvOpeningOdds receives any model value; both keep whatever text the layout
   * gives them.
   */
  @NonNull
  public final TextView tvLiveOdds;

  @NonNull
  public final TextView tvLiveRestitutionRate;

  @NonNull
  public final TextView tvOpeningOdds;

  @NonNull
  public final TextView tvRestitutionRate;

  /**
   * Shows the model's company string.
   */
  @NonNull
  public final TextView tvSource;

  /**
   * Null is allowed; the subclass then binds null to every text and treats the content as locked.
   */
  @Bindable
  protected OddsAnalysis.Handicap mM;

  /**
   * The subclass passes views in exactly this parameter order, taken from its bindings array;
   * _localFieldCount sizes the observable slots the base class tracks.
   */
  public ItemOddsAnalysisEuHandicapContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSource, FrameLayout flAwayLiveOdds,
      FrameLayout flAwayOpeningOdds, FrameLayout flAwayOpeningWinRate, FrameLayout flAwayWinRate,
      FrameLayout flHandicapLiveOdds, FrameLayout flHandicapOpeningOdds,
      FrameLayout flHomeLiveOdds, FrameLayout flHomeLiveWinRate, FrameLayout flHomeOpeningOdds,
      FrameLayout flHomeWinRate, FrameLayout flLiveRestitutionRate, FrameLayout flRestitutionRate,
      ImageView ivAwayLiveOddsLocked, ImageView ivAwayLiveWinRateLocked,
      ImageView ivHandicapLiveOddsLocked, ImageView ivHomeLiveOddsLocked,
      ImageView ivHomeLiveWinRate, ImageView ivLiveRestitutionRateLocked,
      LottieAnimationView lavAwayLiveOdds, LottieAnimationView lavHandicapLiveOdds,
      LottieAnimationView lavLiveOdds, TextView tvAwayLiveOdds, TextView tvAwayLiveWinRate,
      TextView tvAwayOpeningOdds, TextView tvAwayOpeningWinRate, TextView tvHandicapLiveOdds,
      TextView tvHandicapOpeningOdds, TextView tvHomeLiveOdds, TextView tvHomeLiveWinRate,
      TextView tvHomeOpeningOdds, TextView tvHomeWinRate, TextView tvLiveOdds,
      TextView tvLiveRestitutionRate, TextView tvOpeningOdds, TextView tvRestitutionRate,
      TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSource = clSource;
    this.flAwayLiveOdds = flAwayLiveOdds;
    this.flAwayOpeningOdds = flAwayOpeningOdds;
    this.flAwayOpeningWinRate = flAwayOpeningWinRate;
    this.flAwayWinRate = flAwayWinRate;
    this.flHandicapLiveOdds = flHandicapLiveOdds;
    this.flHandicapOpeningOdds = flHandicapOpeningOdds;
    this.flHomeLiveOdds = flHomeLiveOdds;
    this.flHomeLiveWinRate = flHomeLiveWinRate;
    this.flHomeOpeningOdds = flHomeOpeningOdds;
    this.flHomeWinRate = flHomeWinRate;
    this.flLiveRestitutionRate = flLiveRestitutionRate;
    this.flRestitutionRate = flRestitutionRate;
    this.ivAwayLiveOddsLocked = ivAwayLiveOddsLocked;
    this.ivAwayLiveWinRateLocked = ivAwayLiveWinRateLocked;
    this.ivHandicapLiveOddsLocked = ivHandicapLiveOddsLocked;
    this.ivHomeLiveOddsLocked = ivHomeLiveOddsLocked;
    this.ivHomeLiveWinRate = ivHomeLiveWinRate;
    this.ivLiveRestitutionRateLocked = ivLiveRestitutionRateLocked;
    this.lavAwayLiveOdds = lavAwayLiveOdds;
    this.lavHandicapLiveOdds = lavHandicapLiveOdds;
    this.lavLiveOdds = lavLiveOdds;
    this.tvAwayLiveOdds = tvAwayLiveOdds;
    this.tvAwayLiveWinRate = tvAwayLiveWinRate;
    this.tvAwayOpeningOdds = tvAwayOpeningOdds;
    this.tvAwayOpeningWinRate = tvAwayOpeningWinRate;
    this.tvHandicapLiveOdds = tvHandicapLiveOdds;
    this.tvHandicapOpeningOdds = tvHandicapOpeningOdds;
    this.tvHomeLiveOdds = tvHomeLiveOdds;
    this.tvHomeLiveWinRate = tvHomeLiveWinRate;
    this.tvHomeOpeningOdds = tvHomeOpeningOdds;
    this.tvHomeWinRate = tvHomeWinRate;
    this.tvLiveOdds = tvLiveOdds;
    this.tvLiveRestitutionRate = tvLiveRestitutionRate;
    this.tvOpeningOdds = tvOpeningOdds;
    this.tvRestitutionRate = tvRestitutionRate;
    this.tvSource = tvSource;
  }

  /**
   * Implemented in the subclass, which stores the model, sets a dirty bit and schedules a rebind
   * instead of updating views at once.
   */
  public abstract void setM(@Nullable OddsAnalysis.Handicap m);

  @Nullable
  public OddsAnalysis.Handicap getM() {
    // Returns the last value given to setM, possibly null, whether or not the views have been
    // rebound yet.
    return mM;
  }

  @NonNull
  public static ItemOddsAnalysisEuHandicapContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters that a container would supply are not
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOddsAnalysisEuHandicapContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOddsAnalysisEuHandicapContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here, which ties the binding to the
    // item_odds_analysis_eu_handicap_content layout resource.
    return ViewDataBinding.<ItemOddsAnalysisEuHandicapContentBinding>inflateInternal(inflater, R.layout.item_odds_analysis_eu_handicap_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOddsAnalysisEuHandicapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOddsAnalysisEuHandicapContentBinding>inflateInternal(inflater, R.layout.item_odds_analysis_eu_handicap_content, null, false, component);
  }

  public static ItemOddsAnalysisEuHandicapContentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the view must be that layout's root for the
    // cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOddsAnalysisEuHandicapContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOddsAnalysisEuHandicapContentBinding)bind(component, view, R.layout.item_odds_analysis_eu_handicap_content);
  }
}
