/*
 * Exposes typed references to the views of the match-list banner layout, together with one
 * bindable EventUiModel value. Instances come from the inflate overloads, which inflate the
 * layout, or from bind, which wraps a view already inflated from it. Each overload ends in the
 * four-argument inflate or the two-argument bind, using the default binding component. A subclass
 * receives every view through the constructor and implements setM, while getM returns the
 * protected field that setM fills. The view fields are final and annotated non-null, so they are
 * fixed once the binding is built.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class ItemMatchListBannnerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flAway;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivHt;

  @NonNull
  public final ImageView ivLeagueStatus;

  @NonNull
  public final LinearLayout llCorners;

  @NonNull
  public final LinearLayout llHt;

  @NonNull
  public final LinearLayout llLeague;

  @NonNull
  public final LinearLayout llMidScores;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayRed;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayYellow;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeRed;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeYellow;

  @NonNull
  public final TextView tvHt;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected EventUiModel mM;

  /**
   * Views arrive in alphabetical order of field name. Many parameters share a type, for example
   * all the TextView ones, so a caller that swaps two of them still compiles but wires the wrong
   * view to each field.
   */
  public ItemMatchListBannnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout flAway, FrameLayout flHome, FrameLayout flTime,
      ImageView ivAwayLogo, ImageView ivCorner, ImageView ivHomeLogo, ImageView ivHt,
      ImageView ivLeagueStatus, LinearLayout llCorners, LinearLayout llHt, LinearLayout llLeague,
      LinearLayout llMidScores, LinearLayout llScore, TextView tvAwayName, TextView tvAwayRed,
      TextView tvAwayScore, TextView tvAwayYellow, TextView tvCorner, TextView tvHomeName,
      TextView tvHomeRed, TextView tvHomeScore, TextView tvHomeYellow, TextView tvHt,
      TextView tvLeagueName, TextView tvTime) {
    // The base-class call must come before any field is assigned, and the local field count is
    // passed through to it unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flAway = flAway;
    this.flHome = flHome;
    this.flTime = flTime;
    this.ivAwayLogo = ivAwayLogo;
    this.ivCorner = ivCorner;
    this.ivHomeLogo = ivHomeLogo;
    this.ivHt = ivHt;
    this.ivLeagueStatus = ivLeagueStatus;
    this.llCorners = llCorners;
    this.llHt = llHt;
    this.llLeague = llLeague;
    this.llMidScores = llMidScores;
    this.llScore = llScore;
    this.tvAwayName = tvAwayName;
    this.tvAwayRed = tvAwayRed;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayYellow = tvAwayYellow;
    this.tvCorner = tvCorner;
    this.tvHomeName = tvHomeName;
    this.tvHomeRed = tvHomeRed;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeYellow = tvHomeYellow;
    this.tvHt = tvHt;
    this.tvLeagueName = tvLeagueName;
    this.tvTime = tvTime;
  }

  /**
   * The subclass decides whether setting a value schedules a rebind; in the handicap binding
   * above, setM only stores the value.
   */
  public abstract void setM(@Nullable EventUiModel m);

  @Nullable
  public EventUiModel getM() {
    return mM;
  }

  @NonNull
  public static ItemMatchListBannnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument form with the default component, which inflates
    // with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListBannnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout parameters, and a null root is accepted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListBannnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchListBannnerBinding>inflateInternal(inflater, R.layout.item_match_list_bannner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchListBannnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other overloads, so every overload yields the same view tree.
    return ViewDataBinding.<ItemMatchListBannnerBinding>inflateInternal(inflater, R.layout.item_match_list_bannner, null, false, component);
  }

  public static ItemMatchListBannnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchListBannnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for view; the cast matches the class
    // tied to that id.
    return (ItemMatchListBannnerBinding)bind(component, view, R.layout.item_match_list_bannner);
  }
}
