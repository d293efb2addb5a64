/*
 * Declares the typed view fields and the bindable event model for a match row, and leaves the
 * model setter and the actual binding logic to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this row's layout, and both bind overloads end in
 * ViewDataBinding.bind. Each uses the default binding component unless one is passed in, and the
 * library then creates the concrete binding for that layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class ItemMatchesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final LinearLayout llFunctions;

  @NonNull
  public final ConstraintLayout llMid;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvScoreSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeNotStarted;

  @NonNull
  public final TextView tvVs;

  @NonNull
  public final View vBaseLine;

  /**
   * Current event model. It is null until setM stores a model, and getM returns the field itself.
   */
  @Bindable
  protected EventUiModel mM;

  public ItemMatchesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivAwayTeamLogo, ImageView ivHomeTeamLogo,
      LinearLayout llFunctions, ConstraintLayout llMid, LinearLayout llTime, TextView tvAwayTeam,
      TextView tvAwayTeamScore, TextView tvHomeTeam, TextView tvHomeTeamScore,
      TextView tvScoreSign, TextView tvTime, TextView tvTimeNotStarted, TextView tvVs,
      View vBaseLine) {
    // The local field count tells the base class how many observable objects this binding can
    // track; the subclass in this package passes 1, for the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.llFunctions = llFunctions;
    this.llMid = llMid;
    this.llTime = llTime;
    this.tvAwayTeam = tvAwayTeam;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvHomeTeam = tvHomeTeam;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvScoreSign = tvScoreSign;
    this.tvTime = tvTime;
    this.tvTimeNotStarted = tvTimeNotStarted;
    this.tvVs = tvVs;
    this.vBaseLine = vBaseLine;
  }

  /**
   * The implementation in this package stores the model in mM, marks it dirty and schedules a
   * rebind. Null is accepted: every text is then set to null and every visibility flag to false.
   */
  public abstract void setM(@Nullable EventUiModel model);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  @NonNull
  public static ItemMatchesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the row's root are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding row, attaching is left to the inflater itself, which honours
    // attachToRoot directly.
    return ViewDataBinding.<ItemMatchesBottomSheetBinding>inflateInternal(inflater, R.layout.item_matches_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchesBottomSheetBinding>inflateInternal(inflater, R.layout.item_matches_bottom_sheet, null, false, component);
  }

  public static ItemMatchesBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchesBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library method returns the common ViewDataBinding type.
    return (ItemMatchesBottomSheetBinding)bind(component, view, R.layout.item_matches_bottom_sheet);
  }
}
